/*
 * Stand-in for the Google Maps SDK's GoogleMap, which needs Google Play services and draws nothing
 * without them. This one draws nothing either: it keeps what the screens put on it and set on it
 * (markers, polylines, the camera, the UI flags, the listeners) and runs the callbacks the way the
 * real map does: the map-loaded callback once its view is laid out, the my-location listener with
 * the device's last known fix from Android's LocationManager. SupportMapFragment makes one per
 * view.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /** Called with the point the user tapped on the map. */
    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    /** Called once the map's view has been laid out. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Called when a marker is tapped; returning true means the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    /** Called with the device's location while the my-location layer is on. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(@NonNull Location location);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Width in dp of the whole world at zoom 0, as on the real map. */
    private static final double WORLD_DP = 256;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    /** Adds a marker drawn from options and returns it. */
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    @NonNull
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Adds a line through the options' points and returns it. */
    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** The lines on the map, in the order they were added. */
    @NonNull
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        if (update.bounds != null) {
            cameraPosition = new CameraPosition(update.bounds.getCenter(), zoomToFit(update.bounds, update.padding));
        } else {
            cameraPosition = new CameraPosition(update.target, clampZoom(update.zoom));
        }
    }

    /** Moves the camera at once; nothing is drawn, so there is nothing to animate. */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Turns the my-location layer on or off. With it on and a my-location listener set, the
     * listener gets the device's last known fix.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        deliverMyLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The listener a tap on the map goes to, or null. */
    @Nullable
    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The listener a tap on a marker goes to, or null. */
    @Nullable
    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /**
     * Sets the listener for the device's location. While the my-location layer is on, it is
     * called (posted to the main thread) with the last known fix, if the device has one.
     */
    public void setOnMyLocationChangeListener(@Nullable OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
        deliverMyLocation();
    }

    /**
     * Sets the callback for the map having loaded: it is called once, on the main thread, after
     * the map's view is attached and laid out. Setting another callback before then replaces it.
     */
    public void setOnMapLoadedCallback(@Nullable OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback == null) {
            return;
        }
        // View.post holds the action until the view is attached; the first layout pass runs in
        // the same traversal as the attach, before the posted action.
        view.post(() -> {
            if (onMapLoadedCallback == callback) {
                onMapLoadedCallback = null;
                callback.onMapLoaded();
            }
        });
    }

    private void deliverMyLocation() {
        OnMyLocationChangeListener listener = onMyLocationChangeListener;
        if (!myLocationEnabled || listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!myLocationEnabled || onMyLocationChangeListener != listener) {
                return;
            }
            Location fix = FusedLocationProviderClient.lastKnownFix(view.getContext());
            if (fix != null) {
                listener.onMyLocationChange(fix);
            }
        });
    }

    /**
     * The largest zoom at which bounds fit the view less padding on each side (Web Mercator, as
     * the real map). Before the view has a size the zoom is left as it is.
     */
    private float zoomToFit(LatLngBounds bounds, int padding) {
        int width = view.getWidth() - 2 * padding;
        int height = view.getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) {
            return cameraPosition.zoom;
        }
        float density = view.getResources().getDisplayMetrics().density;
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        if (lngSpan < 0) {
            lngSpan += 1;
        }
        double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(width / density / WORLD_DP / lngSpan));
        }
        if (latSpan > 0) {
            zoom = Math.min(zoom, log2(height / density / WORLD_DP / latSpan));
        }
        return clampZoom((float) zoom);
    }

    /** Latitude as a fraction of the Mercator world's height. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
