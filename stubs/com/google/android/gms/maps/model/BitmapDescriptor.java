/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor, which needs Google Play services: a marker
 * icon, either the default pin in a hue or a bitmap. Made by BitmapDescriptorFactory; nothing is
 * drawn, so it keeps neither.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
