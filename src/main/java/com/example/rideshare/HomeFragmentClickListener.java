/*
 * Passes each click, with the bound HomeFragment and clicked view, to one of three static setupUI
 * handlers picked by a fixed kind index.
 */
package com.example.rideshare;

import android.view.View;

/** Click listener for the home screen. */
public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls setupUI$lambda$2, kind 1 calls $4, and any other kind calls
        // setupUI$lambda$5.
        switch (this.kind) {
            case 0:
                HomeFragment.setupUI$lambda$2(this.fragment, view);
                return;
            case 1:
                HomeFragment.setupUI$lambda$4(this.fragment, view);
                return;
            default:
                HomeFragment.setupUI$lambda$5(this.fragment, view);
                return;
        }
    }
}
