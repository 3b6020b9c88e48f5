/*
 * Groups what belongs to one area: an area code and name, the rivers in that area and the users
 * attached to it. Every river and user entry type is itself Serializable, so an instance can be
 * serialized with its nested lists, provided the List implementations used are serializable too.
 * An ischange flag, absent from the sample payload, sits beside the data and starts false. The
 * getters return the stored list references rather than copies, so edits made through them change
 * this object.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;
import java.util.List;

public class RiverBelongsCitryInfo implements Serializable{


    /**
     * AreaList : [{"AreaCodeRiverList":[{"DateChange_CreatTime":"/Date(1483848936727)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":1.0E-4,"RiverLength":10.0,"RiverCode":"1","RiverName":"高一级","StartPositionName":"1","RiverWidth":10.0,"EndPositiomName":"1","DateChange_LastTime":"/Date(1483848936727)/","HasRiverOwner":false,"RiverSpaceData":"33010000,33052000,33052040","AreaName":"西塘街道,温岭市经济开发区,南洁街道","RiverLevel":"大江大河大湖","RiverCoastType":"123","RiverAlias":"1","IsMountainOrIsland":true,"IsActive":true,"RiverId":332},{"DateChange_CreatTime":"/Date(1483848552573)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":1.0E-4,"RiverLength":10.0,"RiverCode":"2","RiverName":"高一级","StartPositionName":"1","RiverWidth":10.0,"EndPositiomName":"2","DateChange_LastTime":"/Date(1483848552573)/","HasRiverOwner":false,"RiverSpaceData":"33010000,33052000,33052040","AreaName":"西塘街道,温岭市经济开发区,南洁街道,馀段镇","RiverLevel":"大江大河大湖","RiverCoastType":"12","RiverAlias":"2","IsMountainOrIsland":false,"IsActive":false,"RiverId":333}],"AreaCode":"330600","AreaName":"绍兴市","UserList":[{"Sys_UserId":100239},{"Sys_UserId":100124}]},{"AreaCodeRiverList":[{"DateChange_CreatTime":"/Date(1488858522720)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":0.1981,"RiverLength":65.0,"RiverCode":"SL_APP_ID201702067202","RiverName":"测试河道2","StartPositionName":"设印区","RiverWidth":15.0,"EndPositiomName":"设印区","DateChange_LastTime":"/Date(1488858522720)/","HasRiverOwner":false,"RiverSpaceData":"330603,330681,330681007","AreaName":"皤滨街道,风情小镇,风情小镇/皤滨农场","RiverLevel":"","RiverCoastType":"000","RiverAlias":"测试河道2","IsMountainOrIsland":false,"IsActive":false,"RiverId":26886}],"AreaCode":"330603","AreaName":"龙湾区","UserList":[{"Sys_UserId":100239},{"Sys_UserId":100124}]}]
     */
    private boolean ischange = false;
    /**
     * May be null if never set; the getter does not put an empty list in its place, so iterate
     * only after a null check.
     */
    private List<RiverListInfo> AreaCodeRiverList;
    private String AreaCode;
    private String AreaName;
    /**
     * In the sample, the user entries carry only ids, so their names may be null, and their choice
     * flags start false.
     */
    private List<LowerUserInfo> UserList;

    /**
     * Named without the usual is-prefix; it returns the flag as last set, which is false by
     * default.
     */
    public boolean ischange() {
        return ischange;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public List<RiverListInfo> getAreaCodeRiverList() {
        return AreaCodeRiverList;
    }

    public void setAreaCodeRiverList(List<RiverListInfo> AreaCodeRiverList) {
        this.AreaCodeRiverList = AreaCodeRiverList;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public List<LowerUserInfo> getUserList() {
        return UserList;
    }

    public void setUserList(List<LowerUserInfo> UserList) {
        this.UserList = UserList;
    }

}
