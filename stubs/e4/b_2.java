/*
 * Stand-in for the Google Maps SDK's GoogleMap.OnMapClickListener under the name R8 gave it in the
 * shipped app (the real SDK needs Google Play services): c(LatLng) is onMapClick. The project's
 * DriverMapCallbacks and PassengerMapCallbacks implement it, and GoogleMap.setOnMapClickListener
 * takes it. One abstract method, so Kotlin lambdas convert to it.
 */
package e4;

import com.google.android.gms.maps.model.LatLng;

public interface b_2 {
    /** Called with the point the user tapped on the map. */
    void c(LatLng latLng);
}
