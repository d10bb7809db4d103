/*
 * Binds the fragment_passenger_map layout: inflate builds it from the resource, bind fetches two
 * buttons and a FragmentContainerView by ID in field order, and the private constructor stores
 * them with the ConstraintLayout root. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

/**
 * ViewBinding for fragment_passenger_map.xml
 */
public final class FragmentPassengerMapBinding {

    @NonNull
    private final ConstraintLayout rootView;

    // Views from XML
    @NonNull
    public final Button btnConfirmDestination;

    @NonNull
    public final Button btnCreateActiveTrip;

    @NonNull
    public final FragmentContainerView passengerGoogleMap;

    private FragmentPassengerMapBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirmDestination,
            @NonNull Button btnCreateActiveTrip,
            @NonNull FragmentContainerView passengerGoogleMap
    ) {
        this.rootView = rootView;
        this.btnConfirmDestination = btnConfirmDestination;
        this.btnCreateActiveTrip = btnCreateActiveTrip;
        this.passengerGoogleMap = passengerGoogleMap;
    }

    @NonNull
    public static FragmentPassengerMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerMapBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply suitable layout
        // parameters, while the inflated root itself is returned for bind.
        View root = inflater.inflate(R.layout.fragment_passenger_map, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassengerMapBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id;
        // If both buttons were missing, the break at btnConfirmDestination happens first, so only
        // that ID appears in the message.
        missingId: {
            id = R.id.btnConfirmDestination;
            Button btnConfirmDestination = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmDestination == null) {
                break missingId;
            }
            id = R.id.btnCreateActiveTrip;
            Button btnCreateActiveTrip = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateActiveTrip == null) {
                break missingId;
            }
            // The resource ID is passenger_google_map while the field is passengerGoogleMap, so
            // renaming the XML ID means changing this reference, not the field.
            id = R.id.passenger_google_map;
            FragmentContainerView passengerGoogleMap = ViewBindings.findChildViewById(rootView, id);
            if (passengerGoogleMap == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded. The root cast throws
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            return new FragmentPassengerMapBinding(
                    (ConstraintLayout) rootView,
                    btnConfirmDestination,
                    btnCreateActiveTrip,
                    passengerGoogleMap
            );
        }
        // id still holds the failed lookup's ID, which getResourceName turns into a readable
        // package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
