/*
 * Forwards clicks from DriverRouteFragment views to one of six click handlers picked by the kind
 * index, passing the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

public final class DriverRouteClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverRouteFragment fragment;

    public DriverRouteClickListener(DriverRouteFragment driverRouteFragment, int kind) {
        this.kind = kind;
        this.fragment = driverRouteFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onChooseDepartureTimeClick, kinds 1 to 4 call onSelectCurrentLocationClick,
        // onSourceAddressClick, onDestinationAddressClick and onSelectMapDestinationClick, and any
        // other kind, say 5 or 9, calls onBackClick.
        switch (this.kind) {
            case 0:
                DriverRouteFragment.onChooseDepartureTimeClick(this.fragment, view);
                return;
            case 1:
                DriverRouteFragment.onSelectCurrentLocationClick(this.fragment, view);
                return;
            case 2:
                DriverRouteFragment.onSourceAddressClick(this.fragment, view);
                return;
            case 3:
                DriverRouteFragment.onDestinationAddressClick(this.fragment, view);
                return;
            case 4:
                DriverRouteFragment.onSelectMapDestinationClick(this.fragment, view);
                return;
            default:
                DriverRouteFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
