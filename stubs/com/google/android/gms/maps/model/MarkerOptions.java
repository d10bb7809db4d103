/*
 * Stand-in for the Google Maps SDK's MarkerOptions, which needs Google Play services: what a
 * marker is made with (position, title, snippet, icon), set fluently and read by
 * GoogleMap.addMarker.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;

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
        this.icon = icon;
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

    @Nullable
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
