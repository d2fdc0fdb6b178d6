// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps, not served): a
// marker's position, icon and title.
package com.google.android.gms.maps.model;

/**
 * Holds a marker's position, icon and title; each setter returns these same options for chaining.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
