package io.dcloud.inspect.bean;

/**
 * Wraps a single name string, set by the constructor and replaceable later; null is stored as
 * given.
 */
public class YdsznameInfo {
    private String ydszname;

    public YdsznameInfo(String ydszname) {
        this.ydszname = ydszname;
    }

    public String getYdszname() {
        return ydszname;
    }

    public void setYdszname(String ydszname) {
        this.ydszname = ydszname;
    }
}
