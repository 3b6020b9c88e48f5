/*
 * Holds one dispatch user as a string key plus a display name, both set in one step by the
 * constructor.
 */
package io.dcloud.inspect.bean;

public class DipatchUserPkIdList {
    /**
     * DispatchUserPkId : 5d6d7cd1-115e-4bb2-8278-7eca2d8a0f22
     */

    private String DispatchUserPkId;
    private String DispatchUserName;

    /**
     * The key comes first and the name second; both are stored exactly as given, including null.
     */
    public DipatchUserPkIdList(String DispatchUserPkId, String DispatchUserName) {
        this.DispatchUserPkId = DispatchUserPkId;
        this.DispatchUserName = DispatchUserName;
    }

    public String getDispatchUserPkId() {
        return DispatchUserPkId;
    }

    public void setDispatchUserPkId(String DispatchUserPkId) {
        this.DispatchUserPkId = DispatchUserPkId;
    }

    public String getDispatchUserName() {
        return DispatchUserName;
    }

    public void setDispatchUserName(String DispatchUserName) {
        this.DispatchUserName = DispatchUserName;
    }
}
