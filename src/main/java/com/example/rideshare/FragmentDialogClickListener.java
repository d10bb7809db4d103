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

    public FragmentDialogClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.setupSearchDialog$lambda$18$lambda$14$lambda$11((DriverRouteFragment) this.fragment, dialogInterface, i);
                return;
            case 1:
                DriverTripConfirmationFragment.showClearRouteDialog$lambda$4((DriverTripConfirmationFragment) this.fragment, dialogInterface, i);
                return;
            case 2:
                EditDriverProfileFragment.showDeleteAccountDialog$lambda$2((EditDriverProfileFragment) this.fragment, dialogInterface, i);
                return;
            case 3:
                PassengerProfileFragment.showDeleteAccountDialog$lambda$2((PassengerProfileFragment) this.fragment, dialogInterface, i);
                return;
            default:
                PassengerRouteFragment.setupSearchDialog$lambda$18$lambda$13$lambda$10((PassengerRouteFragment) this.fragment, dialogInterface, i);
                return;
        }
    }
}
