/*
 * Adapts three fragment handlers to a Kotlin Function1, casting both the stored fragment and the
 * argument per kind and returning the handler's result unchanged.
 */
package com.example.rideshare;

import android.location.Location;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/** Function that dispatches to a fragment callback chosen by index. */
public final class FragmentFunctionDispatcher implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public FragmentFunctionDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes a Boolean and kind 1 a Location for a DriverRouteFragment; any other kind
        // takes a Boolean for a TripConfirmationFragment. Wrong types throw ClassCastException.
        switch (this.kind) {
            case 0:
                return DriverRouteFragment.onMapDestinationSelected((DriverRouteFragment) this.fragment, (Boolean) obj);
            case 1:
                return DriverRouteFragment.onLastLocationReceived((DriverRouteFragment) this.fragment, (Location) obj);
            default:
                return TripConfirmationFragment.onBidSent((TripConfirmationFragment) this.fragment, (Boolean) obj);
        }
    }
}
