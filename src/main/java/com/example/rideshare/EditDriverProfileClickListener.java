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

    public EditDriverProfileClickListener(EditDriverProfileFragment editDriverProfileFragment, int i) {
        this.kind = i;
        this.fragment = editDriverProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 reaches onViewCreated$lambda$2, kind 1 reaches $3, and every other value, for
        // example 2, reaches onViewCreated$lambda$6.
        switch (this.kind) {
            case 0:
                EditDriverProfileFragment.onViewCreated$lambda$2(this.fragment, view);
                return;
            case 1:
                EditDriverProfileFragment.onViewCreated$lambda$3(this.fragment, view);
                return;
            default:
                EditDriverProfileFragment.onViewCreated$lambda$6(this.fragment, view);
                return;
        }
    }
}
