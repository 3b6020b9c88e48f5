/*
 * Holds one supervised matter: its ID, type, title, dispatch user and dispatch IDs, reply ID,
 * dispatch time, expiry date, a user key, and the source user's key and name. The IDs are
 * primitive ints that read 0 when unset, the dates are strings, and the class is not Serializable.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class SuperviseMatterEntity {
    private int SuperviseMatterId;
    /**
     * The type codes listed on its setter are documented only, and any int can be stored here.
     */
    private int SuperviseMatterType;
    private String MatterTitle;
    private int SuperviseMatter_DispatchUserId;
    private int SuperviseMatter_DispatchId;
    /**
     * Zero means unreplied per the setter note. Because an unset int is also 0, an instance whose
     * reply ID was never set reads as unreplied too.
     */
    private int SuperviseMatter_ReplyId;
    /**
     * DispatchTime and ExpireDate are kept as strings, so checks such as whether the matter is
     * past its expiry are left to callers.
     */
    private String DispatchTime;
    private String ExpireDate;
    private int UserPKId;
    /**
     * The spelling Srouce is used in this field and in its accessors, so anything that maps
     * properties by name must use it exactly.
     */
    private int DispatchSrouceUserPKId;
    private String DispatchSrouceUserName;


    //返回事项ID
    public void setSuperviseMatterId(int SuperviseMatterId) {
        this.SuperviseMatterId = SuperviseMatterId;
    }

    public int getSuperviseMatterId() {
        return SuperviseMatterId;
    }

    //返回事项类型ID：1为交办任务，2为接收任务,3为经办任务
    public void setSuperviseMatterType(int SuperviseMatterType) {
        this.SuperviseMatterType = SuperviseMatterType;
    }

    public int getSuperviseMatterType() {
        return SuperviseMatterType;
    }

    public void setMatterTitle(String MatterTitle) {
        this.MatterTitle = MatterTitle;
    }

    public String getMatterTitle() {
        return MatterTitle;
    }

    //事项转派中，转派用户的ID
    public void setSuperviseMatter_DispatchUserId(int SuperviseMatter_DispatchUserId) {
        this.SuperviseMatter_DispatchUserId = SuperviseMatter_DispatchUserId;
    }

    public int getSuperviseMatter_DispatchUserId() {
        return SuperviseMatter_DispatchUserId;
    }

    public void setSuperviseMatter_DispatchId(int SuperviseMatter_DispatchId) {
        this.SuperviseMatter_DispatchId = SuperviseMatter_DispatchId;
    }

    public int getSuperviseMatter_DispatchId() {
        return SuperviseMatter_DispatchId;
    }

    //1，未回复事项，则返回0；2，已回复事项，则返回回复ID
    public void setSuperviseMatter_ReplyId(int SuperviseMatter_ReplyId) {
        this.SuperviseMatter_ReplyId = SuperviseMatter_ReplyId;
    }

    public int getSuperviseMatter_ReplyId() {
        return SuperviseMatter_ReplyId;
    }

    public void setDispatchTime(String DispatchTime) {
        this.DispatchTime = DispatchTime;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setUserPKId(int UserPKId) {
        this.UserPKId = UserPKId;
    }

    public int getUserPKId() {
        return UserPKId;
    }

    //接收任务ID
    public void setDispatchSrouceUserPKId(int DispatchSrouceUserPKId) {
        this.DispatchSrouceUserPKId = DispatchSrouceUserPKId;
    }

    public int getDispatchSrouceUserPKId() {
        return DispatchSrouceUserPKId;
    }

    //接收任务人姓名
    public void setDispatchSrouceUserName(String DispatchSrouceUserName) {
        this.DispatchSrouceUserName = DispatchSrouceUserName;
    }

    public String getDispatchSrouceUserName() {
        return DispatchSrouceUserName;
    }

}
