/*
 * Stand-in for Glide's com.bumptech.glide.manager.LifecycleListener under the name R8 gave it in
 * the shipped app: b, i and j are onStart, onStop and onDestroy. The project's manager.t_2 (Glide's
 * TargetTracker) implements it.
 */
package com.bumptech.glide.manager;

public interface i_2 {
    /** onStart. */
    void b();

    /** onStop. */
    void i();

    /** onDestroy. */
    void j();
}
