// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, not served):
// a marker image, here the default marker in a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
