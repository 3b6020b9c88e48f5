package cn.ixlevia.code.media.utils;

import java.util.Locale;

public class StringUtil {

    /**
     * The time left of a recording as mm:ss, e.g. 65 s recorded of 10 minutes gives "08:55".
     */
    public static String formatRecordTime(long recordTime, long maxTime) {
        long left = Math.max(0, maxTime - recordTime) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", left / 60, left % 60);
    }
}
