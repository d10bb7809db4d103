/*
 * Forwards clicks from DriverProfileFragment views to one of four static handlers, chosen by a
 * kind index fixed at construction and given the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

public final class DriverProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverProfileFragment fragment;

    public DriverProfileClickListener(DriverProfileFragment driverProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = driverProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 is the lock overlay's payment button, wired from onResume; its handler
                // is declared on DriverProfileFragment like the others.
                DriverProfileFragment.onLockGoToPaymentClick(this.fragment, view);
                return;
            case 1:
                DriverProfileFragment.onEditProfileClick(this.fragment, view);
                return;
            case 2:
                DriverProfileFragment.onCreateRouteClick(this.fragment, view);
                return;
            default:
                DriverProfileFragment.onPaymentCabinetClick(this.fragment, view);
                return;
        }
    }
}
