/*
 * Holds one material entry as an int id, a URL String and an int type, all filled through setters.
 * PublicComplaintInfo keeps a list of these.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

public class QueryMatericalListDtoInfo implements Serializable {

    private int MaterialId;
    private String MatericalUrl;
    /**
     * The type is an unchecked int, and its values are not defined in this class.
     */
    private int MatericalType;

    public int getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(int MaterialId) {
        this.MaterialId = MaterialId;
    }

    public String getMatericalUrl() {
        return MatericalUrl;
    }

    public void setMatericalUrl(String MatericalUrl) {
        this.MatericalUrl = MatericalUrl;
    }

    public int getMatericalType() {
        return MatericalType;
    }

    public void setMatericalType(int MatericalType) {
        this.MatericalType = MatericalType;
    }
}
