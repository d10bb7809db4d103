/*
 * Forwards clicks from DriverRouteFragment views to one of six setupUI handlers picked by the kind
 * index, passing the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

public final class DriverRouteClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverRouteFragment fragment;

    public DriverRouteClickListener(DriverRouteFragment driverRouteFragment, int i) {
        this.kind = i;
        this.fragment = driverRouteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The handler suffix does not follow the index: kind 0 calls setupUI$lambda$10, kinds 1 to
        // 4 call $5 to $8, and any other kind, say 5 or 9, calls setupUI$lambda$9.
        switch (this.kind) {
            case 0:
                DriverRouteFragment.setupUI$lambda$10(this.fragment, view);
                return;
            case 1:
                DriverRouteFragment.setupUI$lambda$5(this.fragment, view);
                return;
            case 2:
                DriverRouteFragment.setupUI$lambda$6(this.fragment, view);
                return;
            case 3:
                DriverRouteFragment.setupUI$lambda$7(this.fragment, view);
                return;
            case 4:
                DriverRouteFragment.setupUI$lambda$8(this.fragment, view);
                return;
            default:
                DriverRouteFragment.setupUI$lambda$9(this.fragment, view);
                return;
        }
    }
}
