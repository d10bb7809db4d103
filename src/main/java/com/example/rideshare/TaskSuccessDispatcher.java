/*
 * Forwards a task's success result, still untyped, together with a stored Function1 to the
 * onLastLocationSuccess handler of the driver or passenger route fragment.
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

    public TaskSuccessDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                DriverRouteFragment.onLastLocationSuccess(this.function, obj);
                return;
            default:
                PassengerRouteFragment.onLastLocationSuccess(this.function, obj);
                return;
        }
    }
}
