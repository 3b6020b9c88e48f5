/*
 * Holds one person tied to a river: the river's int id and name, the person in charge, their post
 * and two phone numbers. It is also the element type of LakeWaterInfo's member list.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;

public class CorrelationUserInfo implements Serializable {

    private int RiverId;
    private String River_Name;
    private String PersonInCharge;
    private String River_Post;
    private String OfficeTel;
    private String River_Tel;

    /**
     * This is the only constructor and it takes all six values in field order, so there is no
     * no-arg constructor and every caller must supply each value, passing null for unknown
     * strings. Each setter can still change a single field afterwards.
     */
    public CorrelationUserInfo(int riverId, String river_Name, String personInCharge, String river_Post, String officeTel, String river_Tel) {
        RiverId = riverId;
        River_Name = river_Name;
        PersonInCharge = personInCharge;
        River_Post = river_Post;
        OfficeTel = officeTel;
        River_Tel = river_Tel;
    }

    public int getRiverId() {
        return RiverId;
    }

    public void setRiverId(int riverId) {
        RiverId = riverId;
    }

    public String getRiver_Name() {
        return River_Name;
    }

    public void setRiver_Name(String river_Name) {
        River_Name = river_Name;
    }

    public String getPersonInCharge() {
        return PersonInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        PersonInCharge = personInCharge;
    }

    public String getRiver_Post() {
        return River_Post;
    }

    public void setRiver_Post(String river_Post) {
        River_Post = river_Post;
    }

    public String getOfficeTel() {
        return OfficeTel;
    }

    public void setOfficeTel(String officeTel) {
        OfficeTel = officeTel;
    }

    public String getRiver_Tel() {
        return River_Tel;
    }

    public void setRiver_Tel(String river_Tel) {
        River_Tel = river_Tel;
    }
}
