/*
 * Flat form of the inspection trend. One instance holds an area's code and name together with a
 * single month's count, month and year. ICTrendEntity spreads these same values across an area
 * bean and its nested per-month beans. This class has a setter and getter for each field and two
 * constructors, and its toString prints all five values.
 */
package cn.caltevan.hilink.river_manager.model.entity;

/**
 * 处理后的巡查趋势对象
 */
public class ICTrendEntityFormat {
    private String AreaCode;
    private String AreaName;
    private int InspectRecordCount;
    private int Month;
    private int Year;

    @Override
    public String toString() {
        return "ICTrendEntityFormat{" +
                "AreaCode='" + AreaCode + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", InspectRecordCount=" + InspectRecordCount +
                ", Month=" + Month +
                ", Year=" + Year +
                '}';
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setInspectRecordCount(int inspectRecordCount) {
        InspectRecordCount = inspectRecordCount;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public void setYear(int year) {
        Year = year;
    }

    public ICTrendEntityFormat() {
    }

    /**
     * Argument order matches the field order. The three trailing ints are count, month and year,
     * so a swapped pair still compiles.
     */
    public ICTrendEntityFormat(String AreaCode, String AreaName, int InspectRecordCount, int Month, int Year) {
        this.AreaCode = AreaCode;
        this.AreaName = AreaName;
        this.InspectRecordCount = InspectRecordCount;
        this.Month = Month;
        this.Year = Year;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getInspectRecordCount() {
        return InspectRecordCount;
    }

    public int getMonth() {
        return Month;
    }

    public int getYear() {
        return Year;
    }
}
