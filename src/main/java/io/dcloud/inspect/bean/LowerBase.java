package io.dcloud.inspect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * QueryUserListByAdCode 的返回: the areas below the user, each with its users (UserList).
 */
public class LowerBase implements Serializable {

    private boolean IsSuccess;
    private List<RiverBelongsCitryInfo> AreaList;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public List<RiverBelongsCitryInfo> getAreaList() {
        return AreaList;
    }
}
