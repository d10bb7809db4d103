/*
 * Handles an entry picked from a list in either route fragment, passing a captured NoFilterAdapter
 * and boolean along with the fragment and click details. Which constructor runs fixes the kind, so
 * the fragment always matches its cast.
 */
package com.example.rideshare;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

public final class RouteItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment fragment;
    public final NoFilterAdapter adapter;
    public final boolean flag;

    public RouteItemClickListener(NoFilterAdapter noFilterAdapter, boolean flag, DriverRouteFragment driverRouteFragment) {
        this.kind = 0;
        this.fragment = driverRouteFragment;
        this.adapter = noFilterAdapter;
        this.flag = flag;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                // The driver handler takes adapter, flag, fragment; the passenger one below takes
                // fragment, adapter, flag, and both then get the position and row id.
                DriverRouteFragment.onSuggestionClick(this.adapter, this.flag, (DriverRouteFragment) this.fragment, adapterView, view, i, id);
                return;
            default:
                PassengerRouteFragment.onSuggestionClick((PassengerRouteFragment) this.fragment, this.adapter, this.flag, adapterView, view, i, id);
                return;
        }
    }

    /**
     * Sets kind 1, the only other value any constructor assigns, so the default branch serves only
     * instances built here.
     */
    public RouteItemClickListener(PassengerRouteFragment passengerRouteFragment, NoFilterAdapter noFilterAdapter, boolean flag) {
        this.kind = 1;
        this.fragment = passengerRouteFragment;
        this.adapter = noFilterAdapter;
        this.flag = flag;
    }
}
