/*
 * Because the callback method onMapLoaded() takes no arguments, everything its handler needs, a LatLngBounds
 * and two latitude and longitude pairs, is captured at construction and replayed to a
 * DriverTripConfirmationFragment or TripConfirmationFragment handler.
 */
package com.example.rideshare;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/** Callback that passes captured route bounds and coordinates to a trip confirmation fragment. */
public final class CameraBoundsCallback implements GoogleMap.OnMapLoadedCallback {
    public final int kind;
    public final Fragment fragment;
    public final LatLngBounds bounds;
    public final double lat1;
    public final double lng1;
    public final double lat2;
    public final double lng2;

    /**
     * The four doubles are passed on in the same order, lat1, lng1, lat2, lng2; since all share
     * one type, swapping arguments would compile and silently swap the coordinates.
     */
    public CameraBoundsCallback(Fragment fragment, LatLngBounds latLngBounds, double lat1, double lng1, double lat2, double lng2, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bounds = latLngBounds;
        this.lat1 = lat1;
        this.lng1 = lng1;
        this.lat2 = lat2;
        this.lng2 = lng2;
    }

    @Override
    public final void onMapLoaded() {
        // Kind 0 requires a DriverTripConfirmationFragment; any other kind a
        // TripConfirmationFragment.
        switch (this.kind) {
            case 0:
                DriverTripConfirmationFragment.onMapLoadedShowRoute((DriverTripConfirmationFragment) this.fragment, this.bounds, this.lat1, this.lng1, this.lat2, this.lng2);
                return;
            default:
                TripConfirmationFragment.onMapLoadedShowRoute((TripConfirmationFragment) this.fragment, this.bounds, this.lat1, this.lng1, this.lat2, this.lng2);
                return;
        }
    }
}
