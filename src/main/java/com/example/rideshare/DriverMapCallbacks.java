/*
 * One object serves as three callbacks for a DriverMapFragment, each forwarding its argument
 * unchanged to a fixed static handler on that fragment; with no kind index, the routing never
 * varies.
 */
package com.example.rideshare;

import android.location.Location;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

public final class DriverMapCallbacks implements ActivityResultCallback, e4.b_2, e4.d_2 {
    public final DriverMapFragment fragment;

    public DriverMapCallbacks(DriverMapFragment driverMapFragment) {
        this.fragment = driverMapFragment;
    }

    @Override
    public final void b(Location location) {
        DriverMapFragment.onFirstLocationFix(this.fragment, location);
    }

    @Override
    public final void c(LatLng latLng) {
        DriverMapFragment.onMapClickSetDestination(this.fragment, latLng);
    }

    /**
     * The result arrives untyped and is cast to Map, so a result of any other type throws
     * ClassCastException.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object t) {
        DriverMapFragment.onLocationPermissionsResult(this.fragment, (Map) t);
    }
}
