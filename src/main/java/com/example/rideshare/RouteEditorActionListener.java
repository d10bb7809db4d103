/*
 * Forwards an editor action from a route search field to the driver or passenger search dialog
 * handler, bundling the captured AutoCompleteTextView, isSource flag and AlertDialog with the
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
    public final boolean isSource;
    /**
     * Passed to the handler unchanged; this class never reads it.
     */
    public final AlertDialog dialog;

    public RouteEditorActionListener(AutoCompleteTextView input, boolean isSource, Fragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.input = input;
        this.isSource = isSource;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, which Android treats as whether the action was
        // consumed; kind 0 needs a DriverRouteFragment, others a PassengerRouteFragment.
        switch (this.kind) {
            case 0:
                return DriverRouteFragment.onSearchEditorAction(this.input, this.isSource, (DriverRouteFragment) this.fragment, this.dialog, textView, actionId, keyEvent);
            default:
                return PassengerRouteFragment.onSearchEditorAction(this.input, this.isSource, (PassengerRouteFragment) this.fragment, this.dialog, textView, actionId, keyEvent);
        }
    }
}
