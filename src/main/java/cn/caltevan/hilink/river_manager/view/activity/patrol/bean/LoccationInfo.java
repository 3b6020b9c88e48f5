/*
 * Keeps a name, an AMap LatLng and two doubles, late and lote, together. Nothing ties the two
 * doubles to the LatLng, so they can disagree if set separately. Serialising an instance also
 * serialises the LatLng field, which fails unless that type is serializable itself.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class LoccationInfo implements Serializable {

    /**
     * Arguments are stored without checks; a null name or LatLng is kept as null.
     */
    public LoccationInfo(String name, LatLng lng, double late, double lote) {
        this.name = name;
        this.lng = lng;
        this.late = late;
        this.lote = lote;
    }

    private String name;
    private LatLng lng;
    private double late;
    private double lote;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLng() {
        return lng;
    }

    public void setLng(LatLng lng) {
        this.lng = lng;
    }

    public double getLate() {
        return late;
    }

    public void setLate(double late) {
        this.late = late;
    }

    public double getLote() {
        return lote;
    }

    public void setLote(double lote) {
        this.lote = lote;
    }
}
