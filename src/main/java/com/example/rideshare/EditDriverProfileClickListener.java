/*
 * Passes each click, with the bound fragment and clicked view, to one of three static
 * EditDriverProfileFragment handlers picked by a kind index set once at construction.
 */
package com.example.rideshare;

import android.view.View;

/** Click listener for the edit driver profile screen. */
public final class EditDriverProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final EditDriverProfileFragment fragment;

    public EditDriverProfileClickListener(EditDriverProfileFragment editDriverProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editDriverProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reaches onPaymentCabinetClick, kind 1 reaches onSaveProfileClick, and every other
        // value, for example 2, reaches onDeleteAccountClick.
        switch (this.kind) {
            case 0:
                EditDriverProfileFragment.onPaymentCabinetClick(this.fragment, view);
                return;
            case 1:
                EditDriverProfileFragment.onSaveProfileClick(this.fragment, view);
                return;
            default:
                EditDriverProfileFragment.onDeleteAccountClick(this.fragment, view);
                return;
        }
    }
}
