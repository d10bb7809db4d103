/*
 * Relays each of the i_2 callbacks b, i and j to every k2.e_2 in the set by calling the same-named
 * method on each member.
 */
package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class t_2 implements i_2 {
    /**
     * The set is backed by a WeakHashMap, so holding an entry here does not by itself keep that
     * member alive.
     */
    public final Set<k2.e_2> a = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void b() {
        Iterator it = ((ArrayList) n2.m_2.d(this.a)).iterator();
        while (it.hasNext()) {
            ((k2.e_2) it.next()).b();
        }
    }

    @Override
    public void i() {
        Iterator it = ((ArrayList) n2.m_2.d(this.a)).iterator();
        while (it.hasNext()) {
            ((k2.e_2) it.next()).i();
        }
    }

    @Override
    public void j() {
        Iterator it = ((ArrayList) n2.m_2.d(this.a)).iterator();
        while (it.hasNext()) {
            ((k2.e_2) it.next()).j();
        }
    }
}
