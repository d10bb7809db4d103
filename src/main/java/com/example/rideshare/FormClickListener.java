/*
 * Captures three untyped values and, on click, casts them to the types the kind-selected handler
 * needs, covering a DriverRouteFragment search handler, the LoginFragment and LoginActivity
 * handlers, and a PassengerBidFragment bid handler.
 */
package com.example.rideshare;

import android.view.View;
import android.widget.EditText;

import com.example.d4y.yourpackage.LoginActivity;
import com.google.android.material.button.MaterialButton;

/** Click listener that passes three captured values to a form or route handler. */
public final class FormClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Values must be given in the slot order the kind expects: kind 0 takes String, String,
     * DriverRouteFragment; 1 takes EditText, EditText, LoginFragment; 2 takes EditText,
     * PassengerBidFragment, MaterialButton with the fragment second; any other takes EditText,
     * EditText, LoginActivity.
     */
    public FormClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.onContinueToMapClick((String) this.first, (String) this.second, (DriverRouteFragment) this.third, view);
                return;
            case 1:
                LoginFragment.onSubmitLoginClick((EditText) this.first, (EditText) this.second, (LoginFragment) this.third, view);
                return;
            case 2:
                PassengerBidFragment.onSubmitBidClick((EditText) this.first, (PassengerBidFragment) this.second, (MaterialButton) this.third, view);
                return;
            default:
                LoginActivity.onSubmitLoginClick((EditText) this.first, (EditText) this.second, (LoginActivity) this.third, view);
                return;
        }
    }
}
