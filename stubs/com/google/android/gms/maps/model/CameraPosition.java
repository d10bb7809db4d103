/*
 * Stand-in for the Google Maps SDK's CameraPosition, which needs Google Play services: where the
 * stand-in GoogleMap's camera points (the centre) and its zoom level.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class CameraPosition {
    @NonNull
    public final LatLng target;
    public final float zoom;

    public CameraPosition(@NonNull LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
