/*
 * Stand-in for the Google Maps SDK's Polyline, which needs Google Play services: a line on the
 * stand-in GoogleMap, made by GoogleMap.addPolyline from its options.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mapPolylines;
    private final List<LatLng> points;

    /** Called by GoogleMap.addPolyline; mapPolylines is the map's list of lines. */
    public Polyline(@NonNull List<Polyline> mapPolylines, @NonNull PolylineOptions options) {
        this.mapPolylines = mapPolylines;
        this.points = new ArrayList<>(options.getPoints());
    }

    @NonNull
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** Takes the line off its map. */
    public void remove() {
        mapPolylines.remove(this);
    }
}
