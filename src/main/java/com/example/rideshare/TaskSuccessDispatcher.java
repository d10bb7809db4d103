/*
 * Forwards a task's success result, still untyped, together with a stored Function1 to the
 * getCurrentLocation handler of the driver or passenger route fragment.
 */
package com.example.rideshare;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Task success listener that hands the result to a route fragment's location callback. */
public final class TaskSuccessDispatcher implements OnSuccessListener {
    public final int kind;
    /**
     * No fragment is held here; the handler receives only this function and the result, with kind
     * 0 picking the driver handler.
     */
    public final Function1 function;

    public TaskSuccessDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.getCurrentLocation$lambda$15(this.function, obj);
                return;
            default:
                PassengerRouteFragment.getCurrentLocation$lambda$40(this.function, obj);
                return;
        }
    }
}
