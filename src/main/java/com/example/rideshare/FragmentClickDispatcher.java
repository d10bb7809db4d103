/*
 * Lets one listener class serve click handlers on seven different fragment classes: the generic
 * Fragment reference is cast to the concrete class named by the kind index, then passed with the
 * clicked view to that class's static handler.
 */
package com.example.rideshare;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Click listener that dispatches to a click handler of one of several fragments, chosen by index. */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Must be an instance of the class the kind selects, for example a RegisterFragment for kind
     * 5; otherwise the cast in onClick throws ClassCastException when the view is clicked, not
     * when the listener is built.
     */
    public final Fragment fragment;

    public FragmentClickDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DriverMapFragment.onConfirmDestinationClick((DriverMapFragment) this.fragment, view);
                return;
            case 1:
                DriverTripConfirmationFragment.onClearRouteClick((DriverTripConfirmationFragment) this.fragment, view);
                return;
            case 2:
                Info1Fragment.onNextClick((Info1Fragment) this.fragment, view);
                return;
            case 3:
                Info2Fragment.onNextClick((Info2Fragment) this.fragment, view);
                return;
            case 4:
                PassengerBidFragment.onBackClick((PassengerBidFragment) this.fragment, view);
                return;
            case 5:
                RegisterFragment.onTermsLinkClick((RegisterFragment) this.fragment, view);
                return;
            default:
                TripConfirmationFragment.onFinalOrderTripClick((TripConfirmationFragment) this.fragment, view);
                return;
        }
    }
}
