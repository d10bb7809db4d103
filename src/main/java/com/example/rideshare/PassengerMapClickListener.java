/*
 * Passes each click, with the bound PassengerMapFragment and clicked view, to
 * onConfirmDestinationClick when kind is 0 and to onCreateActiveTripClick for every other kind.
 */
package com.example.rideshare;

import android.view.View;

public final class PassengerMapClickListener implements View.OnClickListener {
    public final int kind;
    public final PassengerMapFragment fragment;

    /**
     * The kind cannot change after construction, so each view needs its own instance.
     */
    public PassengerMapClickListener(PassengerMapFragment passengerMapFragment, int kind) {
        this.kind = kind;
        this.fragment = passengerMapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PassengerMapFragment.onConfirmDestinationClick(this.fragment, view);
                return;
            default:
                PassengerMapFragment.onCreateActiveTripClick(this.fragment, view);
                return;
        }
    }
}
