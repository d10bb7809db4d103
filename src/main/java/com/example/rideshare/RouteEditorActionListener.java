/*
 * Forwards an editor action from a route search field to the driver or passenger search dialog
 * handler, bundling the captured AutoCompleteTextView, boolean flag and AlertDialog with the
 * event.
 */
package com.example.rideshare;

import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public final class RouteEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment fragment;
    public final AutoCompleteTextView input;
    public final boolean flag;
    /**
     * Passed to the handler unchanged; this class never reads it.
     */
    public final AlertDialog dialog;

    public RouteEditorActionListener(AutoCompleteTextView autoCompleteTextView, boolean flag, Fragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.input = autoCompleteTextView;
        this.flag = flag;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, which Android treats as whether the action was
        // consumed; kind 0 needs a DriverRouteFragment, others a PassengerRouteFragment.
        switch (this.kind) {
            case 0:
                return DriverRouteFragment.onSearchEditorAction(this.input, this.flag, (DriverRouteFragment) this.fragment, this.dialog, textView, i, keyEvent);
            default:
                return PassengerRouteFragment.onSearchEditorAction(this.input, this.flag, (PassengerRouteFragment) this.fragment, this.dialog, textView, i, keyEvent);
        }
    }
}
