/*
 * Checks the buffer helpers and the Glide relay by their results: readLine ending lines at LF or
 * CRLF, select returning an option's index, -1 for a miss and -2 when the buffer ends early and
 * truncation is flagged, segmentIndexOf mapping byte positions to segments, and
 * TargetLifecycleRelay forwarding each call to every target. The file-level Suppress lets the test
 * reach okio's internal Segment and SegmentedByteString types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer.util

import android.graphics.drawable.Drawable
import app.buffer.util.BufferUtil.readLine
import app.buffer.util.BufferUtil.select
import com.bumptech.glide.manager.TargetLifecycleRelay
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import okio.Segment
import okio.SegmentedByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryTest {
    // Options "abc" and "abd": a scan node for "ab" leading to a select node over 'c' and 'd'.
    private val options = Options.of("abc".encodeUtf8(), "abd".encodeUtf8())

    private fun buffer(text: String) = Buffer().writeUtf8(text)

    @Test
    fun readLineSplitsOnLfAndCrlf() {
        val buffer = buffer("ab\r\ncd\n")
        // The argument is the offset of the '\n' in what remains: 3 in "ab\r\n", where the '\r'
        // before it is dropped as well, then 2 in "cd\n"; both line ends are consumed, so the
        // buffer ends empty.
        assertEquals("ab", buffer.readLine(3))
        assertEquals("cd", buffer.readLine(2))
        assertEquals(0L, buffer.size)
    }

    @Test
    fun selectPicksAnOptionAndTellsMissesAndTruncation() {
        // Option indexes follow the order given to Options.of, so "abd" is 1.
        assertEquals(1, buffer("abd").select(options, false))
        assertEquals(-1, buffer("abx").select(options, false))
        // A buffer that ends partway through an option is a miss without the truncation flag and
        // -2 with it, and an empty buffer counts as ended early too.
        assertEquals(-1, buffer("ab").select(options, false))
        assertEquals(-2, buffer("ab").select(options, true))
        assertEquals(-2, Buffer().select(options, true))
        // "ab" ends one segment and "c" starts the next.
        val split = buffer("x".repeat(Segment.SIZE - 2) + "abc")
        // Skipping the filler leaves "ab" as the last bytes of the head segment, so the match has
        // to continue into the next one.
        split.skip((Segment.SIZE - 2).toLong())
        assertEquals(0, split.select(options, false))
    }

    @Test
    fun segmentIndexFindsTheSegmentHoldingEachByte() {
        // The directory holds each segment's cumulative end, 3, 7 and 10, so byte 3 is the first
        // of segment 1 and byte 7 the first of segment 2.
        val segments = SegmentedByteString(arrayOf(ByteArray(3), ByteArray(4), ByteArray(3)), intArrayOf(3, 7, 10))
        val expected = listOf(0, 0, 0, 1, 1, 1, 1, 2, 2, 2)
        assertEquals(expected, (0 until 10).map { SegmentIndex.segmentIndexOf(segments, it) })
    }

    @Test
    fun targetLifecycleRelayPassesEachCallToEveryTarget() {
        val calls = mutableListOf<String>()
        class Target(val name: String) : CustomTarget<Any>() {
            override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {}
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onStart() { calls += "$name.onStart" }
            override fun onStop() { calls += "$name.onStop" }
            override fun onDestroy() { calls += "$name.onDestroy" }
        }
        val relay = TargetLifecycleRelay()
        val first = Target("1")
        val second = Target("2")
        // The relay's set holds targets weakly; the locals first and second keep both reachable
        // while the calls are made.
        relay.targets += listOf(first, second)
        relay.onStart()
        relay.onStop()
        relay.onDestroy()
        // A set backed by a WeakHashMap has no fixed order, so each phase is compared as a set,
        // while the slices check that both onStart calls come before any onStop and both onStop
        // calls before any onDestroy.
        assertEquals(setOf("1.onStart", "2.onStart"), calls.take(2).toSet())
        assertEquals(setOf("1.onStop", "2.onStop"), calls.subList(2, 4).toSet())
        assertEquals(setOf("1.onDestroy", "2.onDestroy"), calls.drop(4).toSet())
    }
}
