package com.jalleto.android.lib.base.core.tool.util;

/**
 * 类name：StringUtil<br>
 * 类description：字符串工具类<br>
 */
public class StringUtil {

    /**
     * null, "" and text of blanks only all count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 查找字符串在数组中的位置
     *
     * @return 第一个相等(区分大小写)元素的位置，数组为null或找不到时返回-1
     */
    public static int indexOfStrings(String[] strings, String str) {
        if (strings == null) {
            return -1;
        }
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] == null ? str == null : strings[i].equals(str)) {
                return i;
            }
        }
        return -1;
    }
}
