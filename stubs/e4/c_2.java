/*
 * Stand-in for the Google Maps SDK's GoogleMap.OnMapLoadedCallback under the name R8 gave it in the
 * shipped app (the real SDK needs Google Play services): a() is onMapLoaded. The project's
 * CameraBoundsCallback implements it, and GoogleMap.setOnMapLoadedCallback takes it. One abstract
 * method, so Kotlin lambdas convert to it.
 */
package e4;

public interface c_2 {
    /** Called once the map's view has been laid out. */
    void a();
}
