/*
 * Stand-in for Glide's com.bumptech.glide.util.Util under the name R8 gave it in the shipped app;
 * the project (manager.t_2) uses only d, which is Util.getSnapshot.
 */
package n2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    /**
     * A new ArrayList of the collection's non-null items, so the caller can iterate while the
     * collection changes (for a weak set, a cleared entry reads as null).
     */
    public static <T> List<T> d(Collection<T> other) {
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
