/*
 * Supplies fixed palettes of opaque chart colors, built with Android's Color.argb and returned as
 * a new list on every call. The class extends the hellocharts ChartUtils helper, so that helper's
 * static members are also reachable through this type. pickerMyColor picks one entry from the
 * multi-series palette, and getPieColors offers a separate, shorter palette for pie slices. No
 * state is kept between calls, so a caller may change a returned list without affecting later
 * results.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.util.ChartUtils;

public class ChartColorUtils extends ChartUtils {

    /**
     * A list of colors, should be used when displaying sets of data with more than one color.
     */
    public static List<Integer> getColorList() {
        // A new list is built on each call, and every entry uses alpha 255, so all colors are
        // fully opaque.
        List<Integer> colors = new ArrayList<>();

        colors.add(Color.argb(255, 255, 204, 51));
        colors.add(Color.argb(255, 0, 153, 0));
        colors.add(Color.argb(255, 204, 51, 102));
        colors.add(Color.argb(255, 153, 255, 153));
        colors.add(Color.argb(255, 102, 102, 0));
        colors.add(Color.argb(255, 0, 153, 240));
        colors.add(Color.argb(255, 102, 0, 255));
        colors.add(Color.argb(255, 204, 102, 204));
        colors.add(Color.argb(255, 204, 51, 153));
        colors.add(Color.argb(255, 153, 51, 255));
        colors.add(Color.argb(255, 204, 153, 51));
        colors.add(Color.argb(255, 255, 102, 204));
        colors.add(Color.argb(255, 153, 102, 204));
        colors.add(Color.argb(255, 153, 204, 153));
        colors.add(Color.argb(255, 153, 153, 204));
        colors.add(Color.argb(255, 0, 102, 102));
        colors.add(Color.argb(255, 0, 102, 153));
        colors.add(Color.argb(255, 0, 102, 204));
        colors.add(Color.argb(255, 0, 153, 102));
        colors.add(Color.argb(255, 0, 204, 153));
        colors.add(Color.argb(255, 0, 204, 255));
        colors.add(Color.argb(255, 51, 153, 51));
        colors.add(Color.argb(255, 51, 153, 204));
        colors.add(Color.argb(255, 51, 255, 255));
        colors.add(Color.argb(255, 102, 204, 204));

        // This block repeats the first 25 colors in the same order, giving 50 entries. Index i and
        // index i + 25 therefore return the same color; for example, positions 0 and 25 both give
        // the first color.
        colors.add(Color.argb(255, 255, 204, 51));
        colors.add(Color.argb(255, 0, 153, 0));
        colors.add(Color.argb(255, 204, 51, 102));
        colors.add(Color.argb(255, 153, 255, 153));
        colors.add(Color.argb(255, 102, 102, 0));
        colors.add(Color.argb(255, 0, 153, 240));
        colors.add(Color.argb(255, 102, 0, 255));
        colors.add(Color.argb(255, 204, 102, 204));
        colors.add(Color.argb(255, 204, 51, 153));
        colors.add(Color.argb(255, 153, 51, 255));
        colors.add(Color.argb(255, 204, 153, 51));
        colors.add(Color.argb(255, 255, 102, 204));
        colors.add(Color.argb(255, 153, 102, 204));
        colors.add(Color.argb(255, 153, 204, 153));
        colors.add(Color.argb(255, 153, 153, 204));
        colors.add(Color.argb(255, 0, 102, 102));
        colors.add(Color.argb(255, 0, 102, 153));
        colors.add(Color.argb(255, 0, 102, 204));
        colors.add(Color.argb(255, 0, 153, 102));
        colors.add(Color.argb(255, 0, 204, 153));
        colors.add(Color.argb(255, 0, 204, 255));
        colors.add(Color.argb(255, 51, 153, 51));
        colors.add(Color.argb(255, 51, 153, 204));
        colors.add(Color.argb(255, 51, 255, 255));
        colors.add(Color.argb(255, 102, 204, 204));

        return colors;
    }

    /**
     * Rebuilds the whole 50-entry list on every call and reads one element, so valid positions are
     * 0 to 49. A negative or larger position makes List.get throw IndexOutOfBoundsException.
     */
    public final static int pickerMyColor(int position) {
        return getColorList().get(position);
    }

    public static List<Integer> getPieColors() {
        // Holds 20 opaque colors. The last seven entries repeat the entries at indices 5 to 7 and
        // 9 to 12, so a pie with more than 13 slices shows repeated colors.
        List<Integer> colors = new ArrayList<>();

        colors.add(Color.argb(255, 204, 102, 204));
        colors.add(Color.argb(255, 255, 204, 51));
        colors.add(Color.argb(255, 0, 153, 0));
        colors.add(Color.argb(255, 204, 51, 102));
        colors.add(Color.argb(255, 102, 102, 0));
        colors.add(Color.argb(255, 65, 152, 175));
        colors.add(Color.argb(255, 113, 88, 143));
        colors.add(Color.argb(255, 137, 165, 78));
        colors.add(Color.argb(255, 0, 153, 240));
        colors.add(Color.argb(255, 170, 70, 67));
        colors.add(Color.argb(255, 69, 114, 167));
        colors.add(Color.argb(255, 219, 132, 61));
        colors.add(Color.argb(255, 209, 147, 146));
        colors.add(Color.argb(255, 65, 152, 175));
        colors.add(Color.argb(255, 113, 88, 143));
        colors.add(Color.argb(255, 137, 165, 78));
        colors.add(Color.argb(255, 170, 70, 67));
        colors.add(Color.argb(255, 69, 114, 167));
        colors.add(Color.argb(255, 219, 132, 61));
        colors.add(Color.argb(255, 209, 147, 146));

        return colors;
    }
}
