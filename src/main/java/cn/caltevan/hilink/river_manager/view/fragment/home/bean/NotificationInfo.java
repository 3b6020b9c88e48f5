/*
 * Serializable notification record with title, publish date, publishing unit and user name as
 * strings, used as row data by NotificationAdapter. It is annotated for table T_NOT, and only
 * BIAOT carries a field annotation.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

@ATable(tableName = "T_NOT")
public class NotificationInfo implements Serializable {

    @AField(fieldName = "BIAOT")
    private String BIAOT;    //标题
    /**
     * Passed to DateUtils.dateForMat and shown as yyyy-MM-dd HH:mm.
     */
    private String FBSJ;    //发布日期
    private String FBDW;    //发布单位
    private String UserName;    //用户名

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
}
