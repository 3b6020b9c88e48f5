/*
 * Builds the date strings used as statistics ranges: today, and the first day of the current
 * month, week and ten-day period. Each method reads the clock through Calendar, moves to the
 * wanted day and formats it as yyyy-MM-dd.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 统计页面的日期：今天、本月/本周/本旬的第一天，均为 yyyy-MM-dd
 */
public class DateUtils {

    private static String format(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 今天
     */
    public static String getCurrentTime() {
        return format(new Date());
    }

    /**
     * 本月第一天
     */
    public static String getStartDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime());
    }

    /**
     * 本周第一天（周一）
     */
    public static String getCurrentWeekStartDate() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); Sunday belongs to the week that began
        // six days before.
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // On a Wednesday, DAY_OF_WEEK is 4, and (4+5)%7 = 2 steps back to Monday; add rolls into
        // the previous month when needed.
        c.add(Calendar.DAY_OF_MONTH, -back);
        return format(c.getTime());
    }

    /**
     * 本旬第一天：1日、11日或21日
     */
    public static String getCurrentTenday() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Day 15 falls in 11-20 and moves to the 11th; day 31 moves to the 21st, so the last
        // period runs to the end of the month.
        c.set(Calendar.DAY_OF_MONTH, day <= 10 ? 1 : day <= 20 ? 11 : 21);
        return format(c.getTime());
    }
}
