/*
 * Routes a dialog button press in either route fragment's search dialog to that fragment's static
 * handler, along with the captured AutoCompleteTextView and isSource flag.
 */
package com.example.rideshare;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

/** Typed dialog click handler for route search fragments. */
public final class RouteDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final AutoCompleteTextView input;
    public final boolean isSource;

    /**
     * Takes the kind last; 0 requires a DriverRouteFragment and any other value a
     * PassengerRouteFragment, checked only by the cast when a button is pressed.
     */
    public RouteDialogClickListener(AutoCompleteTextView input, boolean isSource, Fragment fragment, int kind) {
        this.kind = kind;
        this.input = input;
        this.isSource = isSource;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // The button index which is passed through untouched for the handler to interpret.
                DriverRouteFragment.onSearchDialogSelectClick(this.input, this.isSource, (DriverRouteFragment) this.fragment, dialogInterface, which);
                return;
            default:
                PassengerRouteFragment.onSearchDialogSelectClick(this.input, this.isSource, (PassengerRouteFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
