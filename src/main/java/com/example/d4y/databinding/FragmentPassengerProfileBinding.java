/*
 * Binds the fragment_passenger_profile layout, whose root is a FrameLayout. bind fetches three
 * buttons, an included sub-layout and two text views by ID in order. The included one is kept as
 * its own LayoutSubscriptionLockBinding rather than as a raw view. The private constructor stores
 * them all, and the first ID whose lookup returns null is reported in a NullPointerException.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for fragment_passenger_profile.xml
 */
public final class FragmentPassengerProfileBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final MaterialButton btnCreateTripRequest;
    @NonNull public final MaterialButton btnDeleteAccount;
    @NonNull public final MaterialButton btnPassengerPaymentCabinet;

    /**
     * Holds a nested binding object, so the included layout's views are reached through this field
     * rather than as direct fields of this class.
     */
    @NonNull public final LayoutSubscriptionLockBinding includePassengerLock;

    @NonNull public final TextView tvPassengerName;
    @NonNull public final TextView tvPassengerPhone;

    /**
     * Arguments must arrive in this order: the three buttons and the two text views share types,
     * so a swap would still compile.
     */
    private FragmentPassengerProfileBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton btnCreateTripRequest,
            @NonNull MaterialButton btnDeleteAccount,
            @NonNull MaterialButton btnPassengerPaymentCabinet,
            @NonNull LayoutSubscriptionLockBinding includePassengerLock,
            @NonNull TextView tvPassengerName,
            @NonNull TextView tvPassengerPhone
    ) {
        this.rootView = rootView;

        this.btnCreateTripRequest = btnCreateTripRequest;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnPassengerPaymentCabinet = btnPassengerPaymentCabinet;

        this.includePassengerLock = includePassengerLock;

        this.tvPassengerName = tvPassengerName;
        this.tvPassengerPhone = tvPassengerPhone;
    }

    @NonNull
    public static FragmentPassengerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters here. Attachment is done separately below and
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_passenger_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPassengerProfileBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.btnCreateTripRequest;
            MaterialButton btnCreateTripRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTripRequest == null) {
                break missingId;
            }
            id = R.id.btnDeleteAccount;
            MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccount == null) {
                break missingId;
            }
            id = R.id.btnPassengerPaymentCabinet;
            MaterialButton btnPassengerPaymentCabinet = ViewBindings.findChildViewById(rootView, id);
            if (btnPassengerPaymentCabinet == null) {
                break missingId;
            }

            id = R.id.includePassengerLock;
            // The include's root is fetched as a plain View with no cast, because it is handed
            // straight to LayoutSubscriptionLockBinding.bind instead of being stored.
            View lockRoot = ViewBindings.findChildViewById(rootView, id);
            if (lockRoot == null) {
                break missingId;
            }
            // The nested bind runs before the two text views are checked. If the include and
            // tvPassengerName are present but tvPassengerPhone is absent, the nested binding is
            // built and then discarded when the break fires.
            LayoutSubscriptionLockBinding includePassengerLock = LayoutSubscriptionLockBinding.bind(lockRoot);

            id = R.id.tvPassengerName;
            TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerName == null) {
                break missingId;
            }
            id = R.id.tvPassengerPhone;
            TextView tvPassengerPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerPhone == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different root element type fails here with
            // ClassCastException even after all children were found.
            return new FragmentPassengerProfileBinding(
                    (FrameLayout) rootView,
                    btnCreateTripRequest,
                    btnDeleteAccount,
                    btnPassengerPaymentCabinet,
                    includePassengerLock,
                    tvPassengerName,
                    tvPassengerPhone
            );
        }
        // id holds whichever lookup failed, for example the include's ID if it was absent, and
        // getResourceName turns it into its package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
