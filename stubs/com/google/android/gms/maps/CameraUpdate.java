/*
 * Stand-in for the Google Maps SDK's CameraUpdate, which needs Google Play services: a camera
 * move made by CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera. It holds
 * either a target with a zoom, or bounds with a padding in pixels.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
