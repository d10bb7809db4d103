/*
 * Lets several passenger bid buttons share one listener class: each instance holds the fragment, a
 * MaterialButton and the list of buttons, and a click passes all three plus the view to one of four
 * passenger-count handlers.
 */
package com.example.rideshare;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.List;

/** Click listener for the passenger bid buttons. */
public final class PassengerBidClickListener implements View.OnClickListener {
    public final int kind;
    public final PassengerBidFragment fragment;
    public final List buttons;
    public final MaterialButton button;

    /**
     * Kind comes last; the button precedes the buttons list here and in every handler call.
     */
    public PassengerBidClickListener(PassengerBidFragment fragment, MaterialButton button, List buttons, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 reach onOnePassengerClick to onThreePassengersClick; any other value,
        // such as 3, reaches onFourPassengersClick.
        switch (this.kind) {
            case 0:
                PassengerBidFragment.onOnePassengerClick(this.fragment, this.button, this.buttons, view);
                return;
            case 1:
                PassengerBidFragment.onTwoPassengersClick(this.fragment, this.button, this.buttons, view);
                return;
            case 2:
                PassengerBidFragment.onThreePassengersClick(this.fragment, this.button, this.buttons, view);
                return;
            default:
                PassengerBidFragment.onFourPassengersClick(this.fragment, this.button, this.buttons, view);
                return;
        }
    }
}
