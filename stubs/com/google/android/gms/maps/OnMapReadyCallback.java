/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback, which needs Google Play services: the
 * map fragments implement it and SupportMapFragment.getMapAsync calls it with the map.
 */
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    /** Called on the main thread once the map can be used. */
    void onMapReady(@NonNull GoogleMap googleMap);
}
