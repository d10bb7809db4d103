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

    public FragmentClickDispatcher(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DriverMapFragment.setupUI$lambda$2$lambda$0((DriverMapFragment) this.fragment, view);
                return;
            case 1:
                DriverTripConfirmationFragment.onCreate$lambda$0((DriverTripConfirmationFragment) this.fragment, view);
                return;
            case 2:
                Info1Fragment.onViewCreated$lambda$0((Info1Fragment) this.fragment, view);
                return;
            case 3:
                Info2Fragment.onViewCreated$lambda$0((Info2Fragment) this.fragment, view);
                return;
            case 4:
                PassengerBidFragment.onViewCreated$lambda$4((PassengerBidFragment) this.fragment, view);
                return;
            case 5:
                RegisterFragment.onViewCreated$lambda$0((RegisterFragment) this.fragment, view);
                return;
            default:
                TripConfirmationFragment.onViewCreated$lambda$1((TripConfirmationFragment) this.fragment, view);
                return;
        }
    }
}
