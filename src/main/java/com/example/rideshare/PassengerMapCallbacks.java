/*
 * One object acts as three callbacks for a PassengerMapFragment, forwarding a Location, a LatLng
 * or an activity result unchanged to fixed static handlers; with no kind index the routing never
 * varies.
 */
package com.example.rideshare;

import android.location.Location;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

public final class PassengerMapCallbacks implements ActivityResultCallback<Map<String, Boolean>>, GoogleMap.OnMyLocationChangeListener, GoogleMap.OnMapClickListener {
    public final PassengerMapFragment fragment;

    public PassengerMapCallbacks(PassengerMapFragment passengerMapFragment) {
        this.fragment = passengerMapFragment;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        PassengerMapFragment.onFirstLocationFix(this.fragment, location);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        PassengerMapFragment.onMapClickSetDestination(this.fragment, latLng);
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> permissions) {
        PassengerMapFragment.onLocationPermissionsResult(this.fragment, permissions);
    }
}
