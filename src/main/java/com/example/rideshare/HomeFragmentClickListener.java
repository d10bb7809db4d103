/*
 * Passes each click, with the bound HomeFragment and clicked view, to one of three static click
 * handlers picked by a fixed kind index.
 */
package com.example.rideshare;

import android.view.View;

/** Click listener for the home screen. */
public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onLoginClick, kind 1 calls onRegisterClick, and any other kind calls
        // onExitClick.
        switch (this.kind) {
            case 0:
                HomeFragment.onLoginClick(this.fragment, view);
                return;
            case 1:
                HomeFragment.onRegisterClick(this.fragment, view);
                return;
            default:
                HomeFragment.onExitClick(this.fragment, view);
                return;
        }
    }
}
