/*
 * Routes a click on one of several passenger route screen views to the matching static handler on
 * PassengerRouteFragment, passing the bound fragment and the clicked view. The kind index is fixed
 * at construction, so each distinct handler needs its own instance.
 */
package com.example.rideshare;

import android.view.View;

public final class PassengerRouteClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 to 4 map to explicit cases, and any other value, negatives included,
     * goes to onBackClick.
     */
    public final int kind;
    public final PassengerRouteFragment fragment;

    public PassengerRouteClickListener(PassengerRouteFragment passengerRouteFragment, int kind) {
        this.kind = kind;
        this.fragment = passengerRouteFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PassengerRouteFragment.onBuildRouteClick(this.fragment, view);
                return;
            case 1:
                PassengerRouteFragment.onSelectCurrentLocationClick(this.fragment, view);
                return;
            case 2:
                PassengerRouteFragment.onSourceAddressClick(this.fragment, view);
                return;
            case 3:
                PassengerRouteFragment.onDestinationAddressClick(this.fragment, view);
                return;
            case 4:
                PassengerRouteFragment.onSelectMapDestinationClick(this.fragment, view);
                return;
            default:
                PassengerRouteFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
