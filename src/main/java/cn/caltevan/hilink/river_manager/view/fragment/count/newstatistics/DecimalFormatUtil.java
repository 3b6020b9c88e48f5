/*
 * Formats a numeric string with at most two decimals, for example "3.14159" gives "3.14" and
 * "2.50" gives "2.5".
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics;

import java.text.DecimalFormat;

/**
 * 数字字符串格式化，最多保留两位小数
 */

public class DecimalFormatUtil {
    public String getDecimalFormat(String dec) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Double.parseDouble throws NumberFormatException on non-numeric text.
        return df.format(Double.parseDouble(dec));
    }

}
