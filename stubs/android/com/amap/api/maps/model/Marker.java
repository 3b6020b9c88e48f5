// Stand-in for the AMap map SDK class Marker (the AMap map renderer can't be had here): a marker
// kept in its map's list until remove(); nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean visible = true;

    /** Made by AMap.addMarker, which passes its marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        map.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** No info window is drawn. */
    public void showInfoWindow() {
    }

    public void remove() {
        map.remove(this);
    }
}
