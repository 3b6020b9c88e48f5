/*
 * Read-only record of a user on a running patrol: the last synced latitude and longitude as
 * doubles, plus phone, department, name and patrol start time, all kept as the server's strings.
 * Nothing here checks or converts them.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

/**
 * A user on a running patrol, with the last point synced for it (QueryInspectingUserLocationList).
 */
public class UserLocationEntity {

    private double UserLocationLat;
    private double UserLocationLng;
    private String MobilePhone;
    private String DepartmentName;
    private String UserName;
    private String StartInspectTime;

    public double getUserLocationLat() {
        return UserLocationLat;
    }

    public double getUserLocationLng() {
        return UserLocationLng;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getStartInspectTime() {
        return StartInspectTime;
    }
}
