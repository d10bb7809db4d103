/*
 * Extension functions on okio's Buffer: readLine turns the bytes before a newline index into a
 * UTF-8 string and steps past the terminator, and select matches bytes reached from this.head
 * against the trie in options.trie to return an option index. Neither keeps state between calls.
 * Both read okio's internal head, trie and Segment, hence the suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer.util

import okio.Buffer
import okio.Options
import okio.Segment

/** Utility functions for reading lines and selecting options from a buffer. */
object BufferUtil {
  /** The byte array containing characters used to convert binary to a hexadecimal representation. */
  @JvmField
  val HEX_DIGITS = "0123456789abcdef".toByteArray()

  @JvmStatic
  fun Buffer.readLine(newline: Long): String {
    // A positive newline with '\r' just before it is treated as CRLF, so newline = 5 leads to
    // readString(4, ...) and skip(2); the newline > 0 test keeps get(-1) from being called when
    // newline is 0.
    return if (newline > 0 && get(newline - 1) == '\r'.code.toByte()) {
      // Read everything until '\r\n', then skip the '\r\n'.
      val result = readString(newline - 1L, Charsets.UTF_8)
      skip(2L)
      result
    } else {
      // Read everything until '\n', then skip the '\n'.
      val result = readString(newline, Charsets.UTF_8)
      skip(1L)
      result
    }
  }

  @JvmStatic
  fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    var result = -1

    val trieBytes = options.trie
    var triePos = 0

    navigateTrie@
    while (true) {
      // Each node is a signed count and a prefix result, where -1 keeps the earlier result. A
      // negative count means scan that many bytes in order, and any other count means choose among
      // that many. A negative final entry is the negated index of the next node.
      val trieByte = trieBytes[triePos++]
      val selectChoiceCount = trieByte

      result = trieBytes[triePos++].let { if (it == -1) result else it }

      if (s == null) break@navigateTrie

      if (trieByte < 0) {
        val scanByteCount = -trieByte
        val trieLimit = triePos + scanByteCount

        while (true) {
          val b = data[pos++].toInt() and 0xff
          if (b != trieBytes[triePos++]) return result
          val scanComplete = triePos == trieLimit

          // Reaching limit moves s to s.next. Coming back to head means no bytes remain, which
          // aborts a half-done scan; otherwise s becomes null, so the next node yields only its
          // prefix result.
          if (pos == limit) {
            s = s!!.next!!
            pos = s.pos
            limit = s.limit
            data = s.data
            if (s === head) {
              if (!scanComplete) break@navigateTrie
              s = null
            }
          }

          if (scanComplete) {
            val selectChoice = trieBytes[triePos]
            if (selectChoice >= 0) return selectChoice
            triePos = -selectChoice
            break
          }
        }
      } else {
        val b = data[pos++].toInt() and 0xff
        var selectChoice = -1
        var matched = false
        // Match bytes come first and their results follow, so the result for byte i sits at i +
        // selectChoiceCount.
        for (i in triePos until triePos + selectChoiceCount) {
          if (b == trieBytes[i]) {
            matched = true
            selectChoice = trieBytes[i + selectChoiceCount]
            if (pos == limit) {
              s = s!!.next!!
              pos = s.pos
              limit = s.limit
              data = s.data
              if (s === head) {
                s = null
              }
            }
            break
          }
        }

        // No choice matches the next byte.
        if (!matched) return result
        if (selectChoice >= 0) return selectChoice
        triePos = -selectChoice
      }
    }

    // If this source's data has been exhausted, including when it was empty to begin with, stop looking.
    return if (selectTruncated) -2 else result
  }
}
