/*
 * Stand-in for the Google Maps SDK's Polyline, which needs Google Play services: a line on the
 * stand-in GoogleMap, made by GoogleMap.addPolyline from its options.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    /** Called by GoogleMap.addPolyline. */
    public Polyline(@NonNull PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    @NonNull
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
