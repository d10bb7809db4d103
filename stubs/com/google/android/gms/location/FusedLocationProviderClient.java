/*
 * Stand-in for Google Play services' FusedLocationProviderClient, which needs Google Play
 * services: getLastLocation answers, in a real play-services-tasks Task, with the last known fix
 * of Android's LocationManager (the GPS provider's, else the network provider's, else null).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** A completed task holding the last known fix, or null when there is none. */
    @NonNull
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnownFix(context));
    }

    /** The last known fix of the GPS provider, else of the network provider, else null. */
    public static Location lastKnownFix(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No location permission, or no such provider: try the next one.
            }
        }
        return null;
    }
}
