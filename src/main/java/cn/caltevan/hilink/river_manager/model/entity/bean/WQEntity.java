/*
 * Holds a flat record of fourteen values as a plain bean: twelve Strings and two doubles, LGTD and
 * LTTD. Each value has a getter and setter that store and return it unchanged, with no validation
 * or link between fields.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class WQEntity {

    /**
     * The Strings are null until set and are never trimmed or length-checked. Because the names
     * are all capitals, java.beans keeps them as is: getSTCD yields property STCD, not sTCD.
     */
    private String STCD;
    private String STNM;
    private String STGRD;
    private String STLC;
    private String BSNM;
    private String HNNM;
    private String RVNM;
    /**
     * LGTD and LTTD are primitive doubles that default to 0.0, so an unset value cannot be told
     * from a real 0.0. Neither is range-checked.
     */
    private double LGTD;
    private double LTTD;
    private String ADDVCD;
    private String WRRCD;
    private String WFRCD;
    private String ADAG;
    private String MNAG;

    public String getSTCD() {
        return STCD;
    }

    /**
     * Each setter uses this. because its parameter shadows the field. Dropping it would assign the
     * parameter to itself and leave the field null or 0.0.
     */
    public void setSTCD(String STCD) {
        this.STCD = STCD;
    }

    public String getSTNM() {
        return STNM;
    }

    public void setSTNM(String STNM) {
        this.STNM = STNM;
    }

    public String getSTGRD() {
        return STGRD;
    }

    public void setSTGRD(String STGRD) {
        this.STGRD = STGRD;
    }

    public String getSTLC() {
        return STLC;
    }

    public void setSTLC(String STLC) {
        this.STLC = STLC;
    }

    public String getBSNM() {
        return BSNM;
    }

    public void setBSNM(String BSNM) {
        this.BSNM = BSNM;
    }

    public String getHNNM() {
        return HNNM;
    }

    public void setHNNM(String HNNM) {
        this.HNNM = HNNM;
    }

    public String getRVNM() {
        return RVNM;
    }

    public void setRVNM(String RVNM) {
        this.RVNM = RVNM;
    }

    public double getLGTD() {
        return LGTD;
    }

    public void setLGTD(double LGTD) {
        this.LGTD = LGTD;
    }

    public double getLTTD() {
        return LTTD;
    }

    public void setLTTD(double LTTD) {
        this.LTTD = LTTD;
    }

    public String getADDVCD() {
        return ADDVCD;
    }

    public void setADDVCD(String ADDVCD) {
        this.ADDVCD = ADDVCD;
    }

    public String getWRRCD() {
        return WRRCD;
    }

    public void setWRRCD(String WRRCD) {
        this.WRRCD = WRRCD;
    }

    public String getWFRCD() {
        return WFRCD;
    }

    public void setWFRCD(String WFRCD) {
        this.WFRCD = WFRCD;
    }

    public String getADAG() {
        return ADAG;
    }

    public void setADAG(String ADAG) {
        this.ADAG = ADAG;
    }

    public String getMNAG() {
        return MNAG;
    }

    public void setMNAG(String MNAG) {
        this.MNAG = MNAG;
    }
}
