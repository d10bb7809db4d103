/*
 * Stand-in for the Google Maps SDK's Marker, which needs Google Play services: a marker on the
 * stand-in GoogleMap, made by GoogleMap.addMarker. It keeps its position, title, snippet and tag;
 * remove() takes it off the map, and at most one marker of a map shows its info window at a time.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private LatLng position;
    private final String title;
    private String snippet;
    private Object tag;
    private boolean infoWindowShown;

    /** Called by GoogleMap.addMarker; mapMarkers is the map's list of markers. */
    public Marker(@NonNull List<Marker> mapMarkers, @NonNull MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(@NonNull LatLng position) {
        this.position = position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(@Nullable String snippet) {
        this.snippet = snippet;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    /** Takes the marker off its map. */
    public void remove() {
        infoWindowShown = false;
        mapMarkers.remove(this);
    }

    /** Opens this marker's info window, closing any other open one on the map. */
    public void showInfoWindow() {
        if (!mapMarkers.contains(this)) {
            return;
        }
        for (Marker other : mapMarkers) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
