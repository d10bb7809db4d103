/*
 * Passes each click, with the bound PassengerMapFragment and clicked view, to setupUI$lambda$3
 * when kind is 0 and to setupUI$lambda$4 for every other kind.
 */
package com.example.rideshare;

import android.view.View;

public final class PassengerMapClickListener implements View.OnClickListener {
    public final int kind;
    public final PassengerMapFragment fragment;

    /**
     * The kind cannot change after construction, so each view needs its own instance.
     */
    public PassengerMapClickListener(PassengerMapFragment passengerMapFragment, int i) {
        this.kind = i;
        this.fragment = passengerMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PassengerMapFragment.setupUI$lambda$3(this.fragment, view);
                return;
            default:
                PassengerMapFragment.setupUI$lambda$4(this.fragment, view);
                return;
        }
    }
}
