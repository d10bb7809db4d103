/*
 * Binds a DriverTripConfirmationFragment together with one card and one button so that a click can
 * reach the accept or reject bid handler with that specific pair.
 */
package com.example.rideshare;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Click listener for the bid item buttons on the driver trip confirmation screen. */
public final class DriverTripConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverTripConfirmationFragment fragment;
    public final MaterialButton button;
    public final MaterialCardView card;

    /**
     * The card comes before the button here and in both handler calls, while the fields are
     * declared button first; keep that argument order when adding cases.
     */
    public DriverTripConfirmationClickListener(DriverTripConfirmationFragment driverTripConfirmationFragment, MaterialCardView materialCardView, MaterialButton materialButton, int kind) {
        this.kind = kind;
        this.fragment = driverTripConfirmationFragment;
        this.card = materialCardView;
        this.button = materialButton;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onAcceptBidClick; every other kind calls
        // onRejectBidClick.
        switch (this.kind) {
            case 0:
                DriverTripConfirmationFragment.onAcceptBidClick(this.fragment, this.card, this.button, view);
                return;
            default:
                DriverTripConfirmationFragment.onRejectBidClick(this.fragment, this.card, this.button, view);
                return;
        }
    }
}
