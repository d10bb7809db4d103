/*
 * Stand-in for Google Play services' LocationServices, which needs Google Play services: hands out
 * the stand-in FusedLocationProviderClient, which reads Android's own LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class LocationServices {
    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
