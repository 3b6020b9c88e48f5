package io.dcloud.inspect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * QueryDepartmentByRiverOwnerList 的返回: the departments a supervision matter can go to.
 */
public class SuperviseDepartMentBase implements Serializable {

    private boolean IsSuccess;
    private List<SuperviseDepartMentInfo> DepartmentList;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public List<SuperviseDepartMentInfo> getDepartmentList() {
        return DepartmentList;
    }
}
