/*
 * Forwards clicks from DriverProfileFragment views to one of four static handlers, chosen by a
 * kind index fixed at construction and given the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

public final class DriverProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverProfileFragment fragment;

    public DriverProfileClickListener(DriverProfileFragment driverProfileFragment, int i) {
        this.kind = i;
        this.fragment = driverProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 is the lock overlay's payment button, wired from onResume; its handler
                // is declared on DriverProfileFragment like the others.
                DriverProfileFragment.onResume$lambda$0(this.fragment, view);
                return;
            case 1:
                DriverProfileFragment.setupUI$lambda$1(this.fragment, view);
                return;
            case 2:
                DriverProfileFragment.setupUI$lambda$2(this.fragment, view);
                return;
            default:
                DriverProfileFragment.setupUI$lambda$3(this.fragment, view);
                return;
        }
    }
}
