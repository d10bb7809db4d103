/*
 * Binds the fragment_payment_cabinet layout under a ConstraintLayout root: two buttons, one card
 * and three text views. inflate creates the layout and passes its root to bind, which looks each
 * child up by ID in order. bind builds the binding only if no lookup returns null; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for fragment_payment_cabinet.xml
 */
public final class FragmentPaymentCabinetBinding {

    /**
     * Private; both getRoot and getRootLayout return this same instance.
     */
    @NonNull private final ConstraintLayout rootView;

    // Views from XML
    public final MaterialButton btnBackFromPayment;
    public final MaterialButton btnPayViaMonobank;

    public final MaterialCardView cardSubscriptionStatus;

    public final TextView tvDaysCounter;
    public final TextView tvPaymentHeader;
    public final TextView tvSubscriptionStatusText;

    /**
     * Private so instances come only from bind. The three TextView parameters share a type, so
     * their order in bind's call must match this list.
     */
    private FragmentPaymentCabinetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBackFromPayment,
            @NonNull MaterialButton btnPayViaMonobank,
            @NonNull MaterialCardView cardSubscriptionStatus,
            @NonNull TextView tvDaysCounter,
            @NonNull TextView tvPaymentHeader,
            @NonNull TextView tvSubscriptionStatusText
    ) {
        this.rootView = rootView;

        this.btnBackFromPayment = btnBackFromPayment;
        this.btnPayViaMonobank = btnPayViaMonobank;

        this.cardSubscriptionStatus = cardSubscriptionStatus;

        this.tvDaysCounter = tvDaysCounter;
        this.tvPaymentHeader = tvPaymentHeader;
        this.tvSubscriptionStatusText = tvSubscriptionStatusText;
    }


    /**
     * Inflates with no parent, so the root is unattached and gets no container layout parameters;
     * the caller adds it to a hierarchy.
     */
    public static FragmentPaymentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentCabinetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root is returned for bind. Attaching is done by
        // hand below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_payment_cabinet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both tvDaysCounter and tvSubscriptionStatusText were absent, the checks stop at
     * tvDaysCounter and only that ID is reported.
     */
    public static FragmentPaymentCabinetBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.btnBackFromPayment;
            MaterialButton btnBackFromPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnBackFromPayment == null) {
                break missingId;
            }
            id = R.id.btnPayViaMonobank;
            MaterialButton btnPayViaMonobank = ViewBindings.findChildViewById(rootView, id);
            if (btnPayViaMonobank == null) {
                break missingId;
            }

            id = R.id.cardSubscriptionStatus;
            MaterialCardView cardSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardSubscriptionStatus == null) {
                break missingId;
            }

            id = R.id.tvDaysCounter;
            TextView tvDaysCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysCounter == null) {
                break missingId;
            }
            id = R.id.tvPaymentHeader;
            TextView tvPaymentHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentHeader == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionStatusText;
            TextView tvSubscriptionStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionStatusText == null) {
                break missingId;
            }

            // All six lookups succeeded to get here. Casting the root throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentPaymentCabinetBinding(
                    (ConstraintLayout) rootView,
                    btnBackFromPayment,
                    btnPayViaMonobank,
                    cardSubscriptionStatus,
                    tvDaysCounter,
                    tvPaymentHeader,
                    tvSubscriptionStatusText
            );
        }
        // id still holds the failed lookup's ID, and getResourceName converts it to its
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot returns the same object typed as View.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
