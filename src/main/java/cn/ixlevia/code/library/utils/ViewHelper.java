package cn.ixlevia.code.library.utils;

import android.view.View;

/**
 * View查找辅助类
 */
public class ViewHelper {

    /**
     * Finds a child of view by id, cast to the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        return (T) view.findViewById(id);
    }

}
