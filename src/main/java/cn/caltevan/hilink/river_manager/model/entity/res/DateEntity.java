/*
 * Mutable holder for a statistics date range. Both ends are plain strings set independently, so
 * nothing here checks their format or their order.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

/**
 * 统计的起止日期，格式 yyyy-MM-dd；未选择时为 null
 */
public class DateEntity {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
