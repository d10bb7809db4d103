/*
 * Checks under Robolectric that every R field whose name the linked resources resolve, under its
 * nested class's simple name as type, holds the number getIdentifier returns; at least 200 must
 * resolve.
 */
package com.example.rideshare

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    /** R.java is hand-written: each of its names the linked resources know must carry R's number. */
    @Test
    fun everyResolvableRNameHasRsNumber() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (type in R::class.java.classes) for (f in type.fields) {
            val actual = res.getIdentifier(f.name, type.simpleName, "com.example.rideshare")
            // Unresolved names return 0 and are skipped rather than failed.
            if (actual == 0) continue
            assertEquals("${type.simpleName}/${f.name}", f.getInt(null), actual)
            checked++
        }
        assertTrue("only $checked names resolved", checked >= 200)
    }
}
