/*
 * Forwards clicks on two StartFragment views to onStartClick for kind 0 and
 * onAboutClick for any other kind, passing the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

public final class StartFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final StartFragment fragment;

    /**
     * Construct one instance per view, since the index cannot change later.
     */
    public StartFragmentClickListener(StartFragment startFragment, int kind) {
        this.kind = kind;
        this.fragment = startFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StartFragment.onStartClick(this.fragment, view);
                return;
            default:
                StartFragment.onAboutClick(this.fragment, view);
                return;
        }
    }
}
