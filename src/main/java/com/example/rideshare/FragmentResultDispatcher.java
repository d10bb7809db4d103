/*
 * Routes an activity result to the Map handler of either a DriverRouteFragment or a
 * PassengerRouteFragment, so one callback class covers both screens.
 */
package com.example.rideshare;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.Map;

/** Activity result dispatcher used for permission prompts. */
public final class FragmentResultDispatcher implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    /**
     * Kind 0 requires a DriverRouteFragment and any other kind a PassengerRouteFragment; a
     * mismatch throws ClassCastException at callback time.
     */
    public final Fragment fragment;

    public FragmentResultDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> permissions) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.onLocationPermissionsResult((DriverRouteFragment) this.fragment, permissions);
                return;
            default:
                PassengerRouteFragment.onLocationPermissionsResult((PassengerRouteFragment) this.fragment, permissions);
                return;
        }
    }
}
