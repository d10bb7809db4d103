/*
 * Routes a dialog button press in either route fragment's search dialog to that fragment's static
 * handler, along with the captured AutoCompleteTextView and boolean.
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
    public final boolean flag;

    /**
     * Takes the kind last; 0 requires a DriverRouteFragment and any other value a
     * PassengerRouteFragment, checked only by the cast when a button is pressed.
     */
    public RouteDialogClickListener(AutoCompleteTextView autoCompleteTextView, boolean flag, Fragment fragment, int kind) {
        this.kind = kind;
        this.input = autoCompleteTextView;
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The button index i is passed through untouched for the handler to interpret.
                DriverRouteFragment.onSearchDialogSelectClick(this.input, this.flag, (DriverRouteFragment) this.fragment, dialogInterface, i);
                return;
            default:
                PassengerRouteFragment.onSearchDialogSelectClick(this.input, this.flag, (PassengerRouteFragment) this.fragment, dialogInterface, i);
                return;
        }
    }
}
