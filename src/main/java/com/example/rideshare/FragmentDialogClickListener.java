/*
 * Routes dialog button presses for five different fragment dialogs to static handlers, casting the
 * stored fragment to the class that the kind index names and passing the dialog and button index
 * through.
 */
package com.example.rideshare;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its class must match the kind: DriverRouteFragment for 0, DriverTripConfirmationFragment for
     * 1, EditDriverProfileFragment for 2, PassengerProfileFragment for 3 and
     * PassengerRouteFragment for anything else, or the cast throws ClassCastException on press.
     */
    public final Fragment fragment;

    public FragmentDialogClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.onSearchDialogCancelClick((DriverRouteFragment) this.fragment, dialogInterface, which);
                return;
            case 1:
                DriverTripConfirmationFragment.onClearRouteConfirmed((DriverTripConfirmationFragment) this.fragment, dialogInterface, which);
                return;
            case 2:
                EditDriverProfileFragment.onDeleteAccountConfirmed((EditDriverProfileFragment) this.fragment, dialogInterface, which);
                return;
            case 3:
                PassengerProfileFragment.onDeleteAccountConfirmed((PassengerProfileFragment) this.fragment, dialogInterface, which);
                return;
            default:
                PassengerRouteFragment.onSearchDialogCancelClick((PassengerRouteFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
