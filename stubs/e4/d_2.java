/*
 * Stand-in for the Google Maps SDK's GoogleMap.OnMyLocationChangeListener under the name R8 gave
 * it in the shipped app (the real SDK needs Google Play services): b(Location) is
 * onMyLocationChange. The project's DriverMapCallbacks and PassengerMapCallbacks implement it, and
 * GoogleMap.setOnMyLocationChangeListener takes it. One abstract method, so Kotlin lambdas convert
 * to it.
 */
package e4;

import android.location.Location;

public interface d_2 {
    /** Called with the device's location while the my-location layer is on. */
    void b(Location location);
}
