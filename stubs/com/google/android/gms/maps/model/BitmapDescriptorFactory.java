/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory, which needs Google Play services:
 * makes marker icons from a hue of the default pin or from a bitmap. The hues are those of the
 * real constants.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_AZURE = 210.0f;

    private BitmapDescriptorFactory() {
    }

    /** The default pin coloured with hue, in degrees from 0 up to but not including 360. */
    @NonNull
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0.0f || hue >= 360.0f) {
            throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor();
    }

    @NonNull
    public static BitmapDescriptor fromBitmap(@NonNull Bitmap image) {
        return new BitmapDescriptor();
    }
}
