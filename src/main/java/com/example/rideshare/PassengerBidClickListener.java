/*
 * Lets several passenger bid buttons share one listener class: each instance holds the fragment, a
 * MaterialButton and a List, and a click passes all three plus the view to one of four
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
    public final List list;
    public final MaterialButton button;

    /**
     * Kind comes last; the button precedes the list here and in every handler call.
     */
    public PassengerBidClickListener(PassengerBidFragment passengerBidFragment, MaterialButton materialButton, List list, int kind) {
        this.kind = kind;
        this.fragment = passengerBidFragment;
        this.button = materialButton;
        this.list = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 reach onOnePassengerClick to onThreePassengersClick; any other value,
        // such as 3, reaches onFourPassengersClick.
        switch (this.kind) {
            case 0:
                PassengerBidFragment.onOnePassengerClick(this.fragment, this.button, this.list, view);
                return;
            case 1:
                PassengerBidFragment.onTwoPassengersClick(this.fragment, this.button, this.list, view);
                return;
            case 2:
                PassengerBidFragment.onThreePassengersClick(this.fragment, this.button, this.list, view);
                return;
            default:
                PassengerBidFragment.onFourPassengersClick(this.fragment, this.button, this.list, view);
                return;
        }
    }
}
