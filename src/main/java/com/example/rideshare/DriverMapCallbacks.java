/*
 * One object serves as three callbacks for a DriverMapFragment, each forwarding its argument
 * unchanged to a fixed static handler on that fragment; with no kind index, the routing never
 * varies.
 */
package com.example.rideshare;

import android.location.Location;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

public final class DriverMapCallbacks implements ActivityResultCallback<Map<String, Boolean>>, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationChangeListener {
    public final DriverMapFragment fragment;

    public DriverMapCallbacks(DriverMapFragment driverMapFragment) {
        this.fragment = driverMapFragment;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        DriverMapFragment.onFirstLocationFix(this.fragment, location);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        DriverMapFragment.onMapClickSetDestination(this.fragment, latLng);
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> permissions) {
        DriverMapFragment.onLocationPermissionsResult(this.fragment, permissions);
    }
}
