/*
 * Stand-in for the Google Maps SDK's MarkerOptions, which needs Google Play services: what a
 * marker is made with (position, title, snippet), set fluently and read by GoogleMap.addMarker.
 * Nothing is drawn, so the icon is taken and not kept.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;

    public MarkerOptions() {
    }

    @NonNull
    public MarkerOptions position(@NonNull LatLng latLng) {
        position = latLng;
        return this;
    }

    @NonNull
    public MarkerOptions title(@Nullable String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public MarkerOptions snippet(@Nullable String snippet) {
        this.snippet = snippet;
        return this;
    }

    @NonNull
    public MarkerOptions icon(@Nullable BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSnippet() {
        return snippet;
    }
}
