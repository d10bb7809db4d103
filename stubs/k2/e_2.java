/*
 * Stand-in for Glide's com.bumptech.glide.request.target.Target under the name R8 gave it in the
 * shipped app; of it the project (manager.t_2, Glide's TargetTracker) uses only the lifecycle
 * callbacks b, i and j (onStart, onStop, onDestroy) that Target inherits from LifecycleListener.
 */
package k2;

import com.bumptech.glide.manager.i_2;

public interface e_2 extends i_2 {
}
