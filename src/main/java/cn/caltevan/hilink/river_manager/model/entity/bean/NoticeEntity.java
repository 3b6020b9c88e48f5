/*
 * A Serializable notice record, built through a six-argument constructor that assigns every field.
 * The class declares no no-argument constructor, so code that needs one to create instances cannot
 * use it. The setters allow fields to be changed after construction.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.io.Serializable;

/**
 * Description:通知公告实体类
 */
public class NoticeEntity implements Serializable{

    private int SYH;
    private String BIAOT;
    private String FBSJ;
    private String FBDW;
    private String UserName;
    private String BTTP;

    /**
     * The arguments are assigned in the order SYH, BIAOT, FBSJ, FBDW, userName, BTTP. Because the
     * last five are all Strings, swapping two of them at a call site still compiles and silently
     * stores them in the wrong fields.
     */
    public NoticeEntity(int SYH, String BIAOT, String FBSJ, String FBDW, String userName, String BTTP) {
        this.SYH = SYH;
        this.BIAOT = BIAOT;
        this.FBSJ = FBSJ;
        this.FBDW = FBDW;
        // The parameter userName differs from the field UserName only by case, so the field is
        // assigned without this.
        UserName = userName;
        this.BTTP = BTTP;
    }

    public int getSYH() {
        return SYH;
    }

    public void setSYH(int SYH) {
        this.SYH = SYH;
    }

    public String getBIAOT() {
        return BIAOT;
    }

    public void setBIAOT(String BIAOT) {
        this.BIAOT = BIAOT;
    }

    public String getFBSJ() {
        return FBSJ;
    }

    public void setFBSJ(String FBSJ) {
        this.FBSJ = FBSJ;
    }

    public String getFBDW() {
        return FBDW;
    }

    public void setFBDW(String FBDW) {
        this.FBDW = FBDW;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBTTP() {
        return BTTP;
    }

    public void setBTTP(String BTTP) {
        this.BTTP = BTTP;
    }
}
