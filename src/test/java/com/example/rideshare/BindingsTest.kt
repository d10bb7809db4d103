package com.example.rideshare

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.allViews
import com.example.d4y.yourpackage.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private fun camel(s: String) = Regex("_(.)").replace(s) { it.groupValues[1].uppercase() }

    /**
     * Every layout has a binding whose inflate works; each bound field holds the view its name
     * stands for, and when that view's id is gone, bind throws naming exactly that id.
     */
    @Test
    fun everyBindingInflatesItsLayoutAndNamesEachMissingView() {
        // Each layout is inflated once, so its fragments (maps, nav host) never clash by id.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for (layout in R.layout::class.java.fields) {
            val cls = Class.forName("com.example.d4y.databinding." + camel("_" + layout.name) + "Binding")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
            val root = cls.getMethod("getRoot").invoke(binding) as View
            val bind = cls.getMethod("bind", View::class.java)
            for (f in cls.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                val v = f.get(binding).let { it as? View ?: it.javaClass.getMethod("getRoot").invoke(it) as View }
                assertEquals("${cls.simpleName}.${f.name}", f.name, camel(activity.resources.getResourceEntryName(v.id)))
                if (v === root) continue // a root with an id is bound without a lookup
                val id = v.id
                // A nav host's own view repeats its container's id.
                val same = root.allViews.filter { it.id == id }.toList()
                same.forEach { it.id = View.NO_ID }
                try {
                    bind.invoke(null, root)
                    fail("${cls.simpleName}.bind without ${f.name}")
                } catch (e: InvocationTargetException) {
                    assertEquals("Missing required view with ID: " + activity.resources.getResourceName(id), e.cause!!.message)
                }
                same.forEach { it.id = id }
            }
        }
    }
}
