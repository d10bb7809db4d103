/*
 * Adapts two PassengerRouteFragment handlers to a Kotlin Function1, returning whatever the chosen
 * handler returns.
 */
package com.example.rideshare;

import android.location.Location;

import kotlin.jvm.functions.Function1;

public final class PassengerRouteFunction implements Function1 {
    public final int kind;
    public final PassengerRouteFragment fragment;

    public PassengerRouteFunction(PassengerRouteFragment passengerRouteFragment, int kind) {
        this.kind = kind;
        this.fragment = passengerRouteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Boolean argument and every other kind a Location; an argument of the
        // wrong type throws ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                return PassengerRouteFragment.onMapDestinationSelected(this.fragment, (Boolean) obj);
            default:
                return PassengerRouteFragment.onLastLocationReceived(this.fragment, (Location) obj);
        }
    }
}
