/*
 * Bundles four strings about one supervised matter: JBName, JBID, the matter's name and a close
 * time, all supplied by one constructor in that order.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class SuperviseMatterInfo implements Serializable {
    private String JBName;
    private String JBID;
    private String SuperviseMatterName;
    /**
     * The close time is stored as text; nothing here parses or checks its format, so comparisons
     * on it are textual.
     */
    private String CloseTime;

    /**
     * The parameter order is JBName, JBID, matter name, close time. All four are Strings, so a
     * call with the arguments swapped still compiles.
     */
    public SuperviseMatterInfo(String JBName, String JBID, String superviseMatterName, String closeTime) {
        this.JBName = JBName;
        this.JBID = JBID;
        SuperviseMatterName = superviseMatterName;
        CloseTime = closeTime;
    }

    public String getJBName() {
        return JBName;
    }

    public void setJBName(String JBName) {
        this.JBName = JBName;
    }

    public String getJBID() {
        return JBID;
    }

    public void setJBID(String JBID) {
        this.JBID = JBID;
    }

    public String getSuperviseMatterName() {
        return SuperviseMatterName;
    }

    public void setSuperviseMatterName(String superviseMatterName) {
        SuperviseMatterName = superviseMatterName;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }
}
