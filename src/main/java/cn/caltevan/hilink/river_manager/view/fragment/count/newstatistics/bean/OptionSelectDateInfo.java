/*
 * Holds two private int fields, both zero by default, with no accessors.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

public class OptionSelectDateInfo implements Serializable {

    private int number;
    private int Option;
}
