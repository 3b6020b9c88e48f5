/*
 * Static helpers that turn a wrapped millisecond string into formatted text, a weekday name or a
 * relative day label. Every public string-input method goes through toLong, so a string that fails
 * to parse is treated as millisecond 0.
 */
package cn.caltevan.hilink.river_manager.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Strips the "/Date(" prefix and the "-0000)/" suffix, then parses what is left as
     * milliseconds; for example, "/Date(1500000000000-0000)/" becomes 1500000000000. Any
     * exception, including a null input, is caught and gives 0.
     */
    public static long toLong(String date) {
        long d = 0;
        try {
            date=date.replace("/Date(", "").replace("-0000)/", "");
            Log.e("date", date + "");
            d = Long.parseLong(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String dateForMat(String date, String form) {
        SimpleDateFormat sdf = new SimpleDateFormat(form);
        return sdf.format(new Date(toLong(date)));
    }

    public static String dateForMat(Date date, String form) {
        SimpleDateFormat sdf = new SimpleDateFormat(form);
        return sdf.format(date);
    }

    /**
     * Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives index 0 to
     * 6 into the array, which starts with Sunday.
     */
    public static String getWeekOfDate(String date) {
        Date d = new Date(toLong(date));
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * Compares the value with today at the "yyyy-MM-dd" granularity, and falls back to the
     * formatted date when it is not today, tomorrow or yesterday.
     */
    public static String getDate(String date) {
        long dateL = toLong(date);
        String strTody;
        String strDate;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        strTody = f.format(new Date());
        strDate = f.format(dateL);
        long tody = 0;
        try {
            // Parsing today's formatted string gives the millisecond value of today's midnight,
            // and the checks below measure from that.
            tody = f.parse(strTody).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strDate.equals(strTody)) {
            strDate = "今天";
        } else {
            // For example, a time 30 hours after today's midnight gives a cha of minus 30 hours,
            // which is in the 24 to 48 hour window, so "明天". A time 5 hours before midnight gives
            // a cha of plus 5 hours, so "昨天".
            long cha = tody - dateL;
            if (cha < 0 && -cha >= 24 * 3600 * 1000l && -cha < 48 * 3600 * 1000l) {
                strDate = "明天";
            } else if (cha > 0 && cha <= 24 * 3600 * 1000l) {
                strDate = "昨天";
            }
        }
        return strDate;
    }

    private long getLong(String time) {
        Date d = new Date(time);
        return d.getTime();
    }

    /**
     * Returns 0 when the string is not an int.
     */
    private static int value(String v) {
        int i = 0;
        try {
            i = Integer.parseInt(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }


}
