/*
 * Dispatches a click to a PassengerProfileFragment action picked by the index fixed at
 * construction, passing along both the fragment and the clicked view.
 */
package com.example.rideshare;

import android.view.View;

// Один слушатель на несколько кнопок профиля пассажира; действие выбирается по индексу.
public final class PassengerProfileClickListener implements View.OnClickListener {
    public final int index;
    public final PassengerProfileFragment fragment;

    public PassengerProfileClickListener(PassengerProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 (the lock overlay's button, wired from onResume) and 1 both call
        // openPaymentCabinet on the fragment class; 2 calls openCreateTripRequest; any other
        // value, negative included, reaches showDeleteAccountDialog.
        switch (this.index) {
            case 0:
                PassengerProfileFragment.openPaymentCabinet(this.fragment, view);
                return;
            case 1:
                PassengerProfileFragment.openPaymentCabinet(this.fragment, view);
                return;
            case 2:
                PassengerProfileFragment.openCreateTripRequest(this.fragment, view);
                return;
            default:
                PassengerProfileFragment.showDeleteAccountDialog(this.fragment, view);
                return;
        }
    }
}
