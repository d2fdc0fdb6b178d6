// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps, not served): only the members the app calls.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * The library rejects a null target; here a null target passes.
         */
        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
