package com.jalleto.android.lib.base.core.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类name：DateUtil<br>
 * 类description：日期工具类<br>
 */
public class DateUtil {

    /**
     * 将日期按格式转换为字符串
     *
     * @param date   日期，为null时返回null
     * @param format 格式，如"yyyy-MM-dd HH:mm:ss"
     */
    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 将字符串按格式转换为日期
     *
     * @param strDate 日期字符串
     * @param format  格式，如"yyyy-MM-dd HH:mm:ss"
     * @return 日期，字符串为null或不符合格式时返回null
     */
    public static Date getDateByFormat(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }
}
