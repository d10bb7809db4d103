/*
 * Stand-in for the Google Maps SDK's PolylineOptions, which needs Google Play services: the points
 * a line is made with, read by GoogleMap.addPolyline. Nothing is drawn, so width, colour and
 * geodesic are taken and not kept.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions() {
    }

    @NonNull
    public PolylineOptions addAll(@NonNull Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    @NonNull
    public PolylineOptions width(float width) {
        return this;
    }

    @NonNull
    public PolylineOptions color(int color) {
        return this;
    }

    @NonNull
    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    @NonNull
    public List<LatLng> getPoints() {
        return points;
    }
}
