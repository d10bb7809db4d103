/*
 * Wraps the views of the fragment_passenger_bid layout in one object whose final fields are set
 * once. The inflate overloads build the layout from the resource and pass its root to bind. bind
 * fetches each required child by ID in a fixed order and checks every result for null before
 * moving on. If all eighteen children are present, the private constructor stores them with the
 * root. If one is absent, bind stops there and throws a NullPointerException naming that ID, and
 * both getters return the same root instance.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for fragment_passenger_bid.xml
 * Root: ConstraintLayout
 */
public final class FragmentPassengerBidBinding {

    /**
     * Private and exposed only through getRoot and getRootLayout; it is the view given to bind,
     * cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    // View references
    @NonNull public final MaterialButton backButton;
    @NonNull public final NestedScrollView contentScroll;

    @NonNull public final TextView currency;
    @NonNull public final TextView diwayLogoText;

    @NonNull public final MaterialCardView driverInfoCard;
    @NonNull public final MaterialCardView fareCard;

    @NonNull public final TextInputEditText fareInput;
    @NonNull public final TextInputLayout fareInputLayout;

    @NonNull public final LinearLayout layoutDriverTextInfo;
    @NonNull public final LinearLayout layoutPassengerTitle;

    @NonNull public final MaterialButton offerButton;

    /**
     * All four buttons are required: removing any one of them from the layout makes bind throw.
     */
    @NonNull public final MaterialButton passenger1;
    @NonNull public final MaterialButton passenger2;
    @NonNull public final MaterialButton passenger3;
    @NonNull public final MaterialButton passenger4;

    @NonNull public final TextView tvDriverCarAndPlate;
    @NonNull public final TextView tvDriverDepartureTime;
    @NonNull public final TextView tvDriverName;

    /**
     * Private so instances come only from bind, after every argument has been checked for null.
     * bind must pass the arguments in exactly this order, because many share a type and a swapped
     * pair would still compile.
     */
    private FragmentPassengerBidBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton,
            @NonNull NestedScrollView contentScroll,
            @NonNull TextView currency,
            @NonNull TextView diwayLogoText,
            @NonNull MaterialCardView driverInfoCard,
            @NonNull MaterialCardView fareCard,
            @NonNull TextInputEditText fareInput,
            @NonNull TextInputLayout fareInputLayout,
            @NonNull LinearLayout layoutDriverTextInfo,
            @NonNull LinearLayout layoutPassengerTitle,
            @NonNull MaterialButton offerButton,
            @NonNull MaterialButton passenger1,
            @NonNull MaterialButton passenger2,
            @NonNull MaterialButton passenger3,
            @NonNull MaterialButton passenger4,
            @NonNull TextView tvDriverCarAndPlate,
            @NonNull TextView tvDriverDepartureTime,
            @NonNull TextView tvDriverName
    ) {
        this.rootView = rootView;

        this.backButton = backButton;
        this.contentScroll = contentScroll;

        this.currency = currency;
        this.diwayLogoText = diwayLogoText;

        this.driverInfoCard = driverInfoCard;
        this.fareCard = fareCard;

        this.fareInput = fareInput;
        this.fareInputLayout = fareInputLayout;

        this.layoutDriverTextInfo = layoutDriverTextInfo;
        this.layoutPassengerTitle = layoutPassengerTitle;

        this.offerButton = offerButton;

        this.passenger1 = passenger1;
        this.passenger2 = passenger2;
        this.passenger3 = passenger3;
        this.passenger4 = passenger4;

        this.tvDriverCarAndPlate = tvDriverCarAndPlate;
        this.tvDriverDepartureTime = tvDriverDepartureTime;
        this.tvDriverName = tvDriverName;
    }

    @NonNull
    public static FragmentPassengerBidBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout parameters from a container,
        // so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerBidBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the inflater build layout parameters
        // suited to the parent. It still returns the inflated root rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_passenger_bid, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        // The root is added before bind runs, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the first missing ID is ever reported. For example, if both currency and fareCard were
     * absent, the checks stop at currency and the message names it, because fareCard is checked
     * later.
     */
    public static FragmentPassengerBidBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be reported by name
        int id;
        // Any break skips the constructor call and lands on the error code after this block, with
        // id still holding the ID whose lookup returned null.
        missingId: {
            id = R.id.backButton;
            // Each result is cast to its field's type, so a view of another class under this ID
            // throws ClassCastException here instead of being reported as missing.
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.contentScroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }
            id = R.id.diwayLogoText;
            TextView diwayLogoText = ViewBindings.findChildViewById(rootView, id);
            if (diwayLogoText == null) {
                break missingId;
            }

            id = R.id.driverInfoCard;
            MaterialCardView driverInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (driverInfoCard == null) {
                break missingId;
            }
            id = R.id.fareCard;
            MaterialCardView fareCard = ViewBindings.findChildViewById(rootView, id);
            if (fareCard == null) {
                break missingId;
            }

            id = R.id.fareInput;
            TextInputEditText fareInput = ViewBindings.findChildViewById(rootView, id);
            if (fareInput == null) {
                break missingId;
            }
            id = R.id.fareInputLayout;
            TextInputLayout fareInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fareInputLayout == null) {
                break missingId;
            }

            id = R.id.layoutDriverTextInfo;
            LinearLayout layoutDriverTextInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriverTextInfo == null) {
                break missingId;
            }
            id = R.id.layoutPassengerTitle;
            LinearLayout layoutPassengerTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassengerTitle == null) {
                break missingId;
            }

            id = R.id.offerButton;
            MaterialButton offerButton = ViewBindings.findChildViewById(rootView, id);
            if (offerButton == null) {
                break missingId;
            }

            id = R.id.passenger1;
            MaterialButton passenger1 = ViewBindings.findChildViewById(rootView, id);
            if (passenger1 == null) {
                break missingId;
            }
            id = R.id.passenger2;
            MaterialButton passenger2 = ViewBindings.findChildViewById(rootView, id);
            if (passenger2 == null) {
                break missingId;
            }
            id = R.id.passenger3;
            MaterialButton passenger3 = ViewBindings.findChildViewById(rootView, id);
            if (passenger3 == null) {
                break missingId;
            }
            id = R.id.passenger4;
            MaterialButton passenger4 = ViewBindings.findChildViewById(rootView, id);
            if (passenger4 == null) {
                break missingId;
            }

            id = R.id.tvDriverCarAndPlate;
            TextView tvDriverCarAndPlate = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverCarAndPlate == null) {
                break missingId;
            }
            id = R.id.tvDriverDepartureTime;
            TextView tvDriverDepartureTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverDepartureTime == null) {
                break missingId;
            }
            id = R.id.tvDriverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The root is cast too, so a layout
            // whose root is not a ConstraintLayout fails here with ClassCastException.
            return new FragmentPassengerBidBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    contentScroll,
                    currency,
                    diwayLogoText,
                    driverInfoCard,
                    fareCard,
                    fareInput,
                    fareInputLayout,
                    layoutDriverTextInfo,
                    layoutPassengerTitle,
                    offerButton,
                    passenger1,
                    passenger2,
                    passenger3,
                    passenger4,
                    tvDriverCarAndPlate,
                    tvDriverDepartureTime,
                    tvDriverName
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads like "Missing required view with ID: <package>:id/fareInput" rather than a bare
        // integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Nothing in this class catches it, so it propagates out of bind or inflate to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, but typed as ConstraintLayout for callers that need its
        // layout-specific methods.
        return rootView;
    }

    @NonNull
    public View getRoot() {
        // Typed as View so the root can be used wherever a plain view is expected.
        return rootView;
    }
}
