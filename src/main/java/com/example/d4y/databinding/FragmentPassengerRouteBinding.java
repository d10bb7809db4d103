/*
 * Binds the fragment_passenger_route layout, whose root is a RelativeLayout, exposing two Buttons,
 * seven LinearLayouts and three TextViews as final fields. inflate builds the layout and hands its
 * root to bind, which fetches each child by ID in declaration order and stops at the first null
 * result. When all twelve are found, the private constructor stores them; otherwise bind throws a
 * NullPointerException naming the missing ID. getRoot and getRootLayout return the same root
 * object.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

/**
 * ViewBinding for fragment_passenger_route.xml root layout with IDs from the XML.
 */
public final class FragmentPassengerRouteBinding {

    /**
     * Kept private; callers reach it only through the two getters at the end, which return this
     * instance.
     */
    @NonNull private final RelativeLayout rootView;

    // Views from XML IDs
    public final Button btnPassengerExitRoute;
    public final Button btnPassengerHeaderHelp;
    /**
     * These four are declared as LinearLayout despite their btn prefix. bind casts by type, so the
     * XML elements must be LinearLayouts whatever their names suggest.
     */
    public final LinearLayout btnPassengerInputDestinationAddress;
    public final LinearLayout btnPassengerInputSourceAddress;
    public final LinearLayout btnPassengerSelectCurrentLocation;
    public final LinearLayout btnPassengerSelectMapDestination;

    public final LinearLayout layoutBottomButtons;
    public final LinearLayout layoutPassengerFields;
    public final LinearLayout layoutTopHeaderPassenger;

    public final TextView tvPassengerDestinationAddress;
    public final TextView tvPassengerMapDestinationAddress;
    public final TextView tvPassengerSourceAddress;

    /**
     * Private so every instance passes through bind's null checks. Seven parameters are
     * LinearLayouts, so the argument order in bind must match this list exactly.
     */
    private FragmentPassengerRouteBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnPassengerExitRoute,
            @NonNull Button btnPassengerHeaderHelp,
            @NonNull LinearLayout btnPassengerInputDestinationAddress,
            @NonNull LinearLayout btnPassengerInputSourceAddress,
            @NonNull LinearLayout btnPassengerSelectCurrentLocation,
            @NonNull LinearLayout btnPassengerSelectMapDestination,
            @NonNull LinearLayout layoutBottomButtons,
            @NonNull LinearLayout layoutPassengerFields,
            @NonNull LinearLayout layoutTopHeaderPassenger,
            @NonNull TextView tvPassengerDestinationAddress,
            @NonNull TextView tvPassengerMapDestinationAddress,
            @NonNull TextView tvPassengerSourceAddress
    ) {
        this.rootView = rootView;
        this.btnPassengerExitRoute = btnPassengerExitRoute;
        this.btnPassengerHeaderHelp = btnPassengerHeaderHelp;
        this.btnPassengerInputDestinationAddress = btnPassengerInputDestinationAddress;
        this.btnPassengerInputSourceAddress = btnPassengerInputSourceAddress;
        this.btnPassengerSelectCurrentLocation = btnPassengerSelectCurrentLocation;
        this.btnPassengerSelectMapDestination = btnPassengerSelectMapDestination;
        this.layoutBottomButtons = layoutBottomButtons;
        this.layoutPassengerFields = layoutPassengerFields;
        this.layoutTopHeaderPassenger = layoutTopHeaderPassenger;
        this.tvPassengerDestinationAddress = tvPassengerDestinationAddress;
        this.tvPassengerMapDestinationAddress = tvPassengerMapDestinationAddress;
        this.tvPassengerSourceAddress = tvPassengerSourceAddress;
    }

    @NonNull
    public static FragmentPassengerRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout parameters, so
        // the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerRouteBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with the parent but attachToRoot false returns the inflated root itself, which
        // bind needs, while still letting the parent shape its layout parameters.
        View root = inflater.inflate(R.layout.fragment_passenger_route, parent, false);
        // With attachToParent true, the parent must be non-null or addView throws
        // NullPointerException. Attachment happens before bind, so a later bind failure leaves the
        // root in the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks run in field order, and only the first missing ID is reported. If layoutBottomButtons
     * and tvPassengerSourceAddress were both absent, the message names layoutBottomButtons.
     */
    public static FragmentPassengerRouteBinding bind (@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id;
        // A break from this labelled block skips the constructor and reaches the error code below,
        // where id still identifies the failed lookup.
        missingId: {
            // id is set before each lookup so that, when a break happens, it always matches the
            // view being checked.
            id = R.id.btnPassengerExitRoute;
            Button btnPassengerExitRoute = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerExitRoute == null) break missingId;
            id = R.id.btnPassengerHeaderHelp;
            Button btnPassengerHeaderHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerHeaderHelp == null) break missingId;
            // A view with this ID that is not a LinearLayout throws ClassCastException at the
            // cast, not the missing-view error.
            id = R.id.btnPassengerInputDestinationAddress;
            LinearLayout btnPassengerInputDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerInputDestinationAddress == null) break missingId;
            id = R.id.btnPassengerInputSourceAddress;
            LinearLayout btnPassengerInputSourceAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerInputSourceAddress == null) break missingId;
            id = R.id.btnPassengerSelectCurrentLocation;
            LinearLayout btnPassengerSelectCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerSelectCurrentLocation == null) break missingId;
            id = R.id.btnPassengerSelectMapDestination;
            LinearLayout btnPassengerSelectMapDestination = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerSelectMapDestination == null) break missingId;
            id = R.id.layoutBottomButtons;
            LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomButtons == null) break missingId;
            id = R.id.layoutPassengerFields;
            LinearLayout layoutPassengerFields = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassengerFields == null) break missingId;
            id = R.id.layoutTopHeaderPassenger;
            LinearLayout layoutTopHeaderPassenger = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopHeaderPassenger == null) break missingId;
            id = R.id.tvPassengerDestinationAddress;
            TextView tvPassengerDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerDestinationAddress == null) break missingId;
            id = R.id.tvPassengerMapDestinationAddress;
            TextView tvPassengerMapDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerMapDestinationAddress == null) break missingId;
            id = R.id.tvPassengerSourceAddress;
            TextView tvPassengerSourceAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerSourceAddress == null) break missingId;

            // Reached only when all twelve lookups returned non-null. The root cast to
            // RelativeLayout throws ClassCastException for any other root element type.
            return new FragmentPassengerRouteBinding(
                    (RelativeLayout) rootView,
                    btnPassengerExitRoute,
                    btnPassengerHeaderHelp,
                    btnPassengerInputDestinationAddress,
                    btnPassengerInputSourceAddress,
                    btnPassengerSelectCurrentLocation,
                    btnPassengerSelectMapDestination,
                    layoutBottomButtons,
                    layoutPassengerFields,
                    layoutTopHeaderPassenger,
                    tvPassengerDestinationAddress,
                    tvPassengerMapDestinationAddress,
                    tvPassengerSourceAddress
            );
        }
        // getResourceName gives the package:type/entry form of id, so the message shows a readable
        // ID name instead of a number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public View getRoot() { return rootView; }

    /**
     * Same object as getRoot, typed as RelativeLayout for callers that need its layout-specific
     * methods.
     */
    @NonNull
    public RelativeLayout getRootLayout() { return rootView; }
}
