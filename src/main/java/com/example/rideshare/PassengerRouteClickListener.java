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
     * goes to onRouteInputClicked$lambda$23.
     */
    public final int kind;
    public final PassengerRouteFragment fragment;

    public PassengerRouteClickListener(PassengerRouteFragment passengerRouteFragment, int i) {
        this.kind = i;
        this.fragment = passengerRouteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PassengerRouteFragment.setupListeners$lambda$6(this.fragment, view);
                return;
            case 1:
                PassengerRouteFragment.onLocationButtonClicked$lambda$14(this.fragment, view);
                return;
            case 2:
                PassengerRouteFragment.onRouteInputClicked$lambda$19(this.fragment, view);
                return;
            case 3:
                PassengerRouteFragment.onRouteInputClicked$lambda$20(this.fragment, view);
                return;
            case 4:
                PassengerRouteFragment.onRouteInputClicked$lambda$21(this.fragment, view);
                return;
            default:
                PassengerRouteFragment.onRouteInputClicked$lambda$23(this.fragment, view);
                return;
        }
    }
}
