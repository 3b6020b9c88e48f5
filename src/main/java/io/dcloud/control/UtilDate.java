package io.dcloud.control;

import java.util.Date;

/**
 * 时间差: the parts of endDate minus startDate that InspectRiverActivity adds up as hour * 60 + min.
 */
public class UtilDate {

    private static final long nd = 24 * 60 * 60 * 1000;
    private static final long nh = 60 * 60 * 1000;
    private static final long nm = 60 * 1000;

    /**
     * 相差几小时: the hour part (0-23) of the difference.
     */
    public static Long getDatePoor(Date endDate, Date startDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return diff % nd / nh;
    }

    /**
     * 相差几分钟: the minute part (0-59) of the difference.
     */
    public static long getDateMin(Date endDate, Date startDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return diff % nd % nh / nm;
    }
}
