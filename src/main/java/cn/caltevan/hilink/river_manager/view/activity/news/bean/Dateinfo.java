package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" part of the news feed's answer: its list of items.
 */
public class Dateinfo implements Serializable {

    private List<ValueInfo> value;

    public List<ValueInfo> getValue() {
        return value;
    }

    public void setValue(List<ValueInfo> value) {
        this.value = value;
    }
}
