package app.buffer.util

import app.buffer.util.BufferUtil.readLine
import app.buffer.util.BufferUtil.select
import b8.i_2
import b8.t_2
import b8.x_2
import b8.z_2
import com.bumptech.glide.manager.t_2 as TargetTracker
import k2.e_2
import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryTest {
    // Options "abc" and "abd": a scan node for "ab" leading to a select node over 'c' and 'd'.
    private val options = t_2(intArrayOf(-2, -1, 'a'.code, 'b'.code, -5, 2, -1, 'c'.code, 'd'.code, 0, 1))

    private fun buffer(text: String) = i_2().write(text.toByteArray())

    @Test
    fun readLineSplitsOnLfAndCrlf() {
        val buffer = buffer("ab\r\ncd\n")
        assertEquals("ab", buffer.readLine(3))
        assertEquals("cd", buffer.readLine(2))
        assertEquals(null, buffer.a)
    }

    @Test
    fun selectPicksAnOptionAndTellsMissesAndTruncation() {
        assertEquals(1, buffer("abd").select(options, false))
        assertEquals(-1, buffer("abx").select(options, false))
        assertEquals(-1, buffer("ab").select(options, false))
        assertEquals(-2, buffer("ab").select(options, true))
        assertEquals(-2, i_2().select(options, true))
        // "ab" ends one segment and "c" starts the next.
        val split = buffer("x".repeat(x_2.SIZE - 2) + "abc")
        split.b((x_2.SIZE - 2).toLong())
        assertEquals(0, split.select(options, false))
    }

    @Test
    fun segmentIndexFindsTheSegmentHoldingEachByte() {
        val segments = z_2(arrayOf(ByteArray(3), ByteArray(4), ByteArray(3)), intArrayOf(3, 7, 10))
        val expected = listOf(0, 0, 0, 1, 1, 1, 1, 2, 2, 2)
        assertEquals(expected, (0 until 10).map { SegmentIndex.segmentIndexOf(segments, it) })
    }

    @Test
    fun targetTrackerRelaysEachCallToEveryTarget() {
        val calls = mutableListOf<String>()
        class Target(val name: String) : e_2 {
            override fun b() { calls += "$name.b" }
            override fun i() { calls += "$name.i" }
            override fun j() { calls += "$name.j" }
        }
        val tracker = TargetTracker()
        val first = Target("1")
        val second = Target("2")
        tracker.a += listOf(first, second)
        tracker.b()
        tracker.i()
        tracker.j()
        assertEquals(setOf("1.b", "2.b"), calls.take(2).toSet())
        assertEquals(setOf("1.i", "2.i"), calls.subList(2, 4).toSet())
        assertEquals(setOf("1.j", "2.j"), calls.drop(4).toSet())
    }
}
