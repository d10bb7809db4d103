/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor, which needs Google Play services: a marker
 * icon, either the default pin in a hue or a bitmap. Made by BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final float hue;
    private final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }
}
