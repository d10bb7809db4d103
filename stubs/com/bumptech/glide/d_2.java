/*
 * Stand-in for com.bumptech.glide.d_2, the class into which R8 merged two library helpers in the
 * shipped app: w is androidx.viewbinding.ViewBindings.findChildViewById (used by every view
 * binding's bind), R is the Google Maps CameraUpdateFactory.newLatLngBounds with padding 0 (used by
 * DriverTripConfirmationFragment). Each hands on to the real call.
 */
package com.bumptech.glide;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

public final class d_2 {
    private d_2() {
    }

    /** The child of rootView with this id, or null when there is none. */
    @Nullable
    public static <T extends View> T w(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A camera move that fits bounds into the map with no padding. */
    public static CameraUpdate R(LatLngBounds bounds) {
        return CameraUpdateFactory.newLatLngBounds(bounds, 0);
    }
}
