/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.utils;

public class BgUtils {
}
