/*
 * Handles an entry picked from a list in either route fragment, passing a captured NoFilterAdapter
 * and isSource flag along with the fragment and click details. Which constructor runs fixes the
 * kind, so the fragment always matches its cast.
 */
package com.example.rideshare;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

public final class RouteItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment fragment;
    public final NoFilterAdapter adapter;
    public final boolean isSource;

    public RouteItemClickListener(NoFilterAdapter adapter, boolean isSource, DriverRouteFragment driverRouteFragment) {
        this.kind = 0;
        this.fragment = driverRouteFragment;
        this.adapter = adapter;
        this.isSource = isSource;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The driver handler takes adapter, isSource, fragment; the passenger one below
                // takes fragment, adapter, isSource, and both then get the position and row id.
                DriverRouteFragment.onSuggestionClick(this.adapter, this.isSource, (DriverRouteFragment) this.fragment, adapterView, view, position, id);
                return;
            default:
                PassengerRouteFragment.onSuggestionClick((PassengerRouteFragment) this.fragment, this.adapter, this.isSource, adapterView, view, position, id);
                return;
        }
    }

    /**
     * Sets kind 1, the only other value any constructor assigns, so the default branch serves only
     * instances built here.
     */
    public RouteItemClickListener(PassengerRouteFragment passengerRouteFragment, NoFilterAdapter adapter, boolean isSource) {
        this.kind = 1;
        this.fragment = passengerRouteFragment;
        this.adapter = adapter;
        this.isSource = isSource;
    }
}
