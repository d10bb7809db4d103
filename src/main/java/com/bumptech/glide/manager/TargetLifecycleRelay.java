/*
 * Relays each of the LifecycleListener callbacks onStart, onStop and onDestroy to every Target in
 * the set by calling the same-named method on each member.
 */
package com.bumptech.glide.manager;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class TargetLifecycleRelay implements LifecycleListener {
    /**
     * The set is backed by a WeakHashMap, so holding an entry here does not by itself keep that
     * member alive.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onDestroy();
        }
    }
}
