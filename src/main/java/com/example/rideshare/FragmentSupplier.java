/*
 * Supplies a value from the driver or passenger route fragment's createFusedLocationClient handler,
 * chosen by kind.
 */
package com.example.rideshare;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Lazy provider used by fused-location-client consumers. */
public final class FragmentSupplier implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the handler anew, since nothing is stored here; kind 0 needs a
        // DriverRouteFragment and any other value a PassengerRouteFragment.
        switch (this.kind) {
            case 0:
                return DriverRouteFragment.createFusedLocationClient((DriverRouteFragment) this.fragment);
            default:
                return PassengerRouteFragment.createFusedLocationClient((PassengerRouteFragment) this.fragment);
        }
    }
}
