/*
 * Extension functions on i_2: readLine turns the bytes before a newline index into a UTF-8 string
 * and steps past the terminator, and select matches bytes reached from this.a against the trie in
 * options.c to return an option index. Neither keeps state between calls.
 */
package app.buffer.util

import b8.i_2
import b8.t_2
import b8.x_2

/** Utility functions for reading lines and selecting options from a buffer. */
object BufferUtil {
  /** The byte array containing characters used to convert binary to a hexadecimal representation. */
  @JvmField
  val HEX_DIGITS = "0123456789abcdef".toByteArray()

  @JvmStatic
  fun i_2.readLine(newline: Long): String {
    // A positive newline with '\r' just before it is treated as CRLF, so newline = 5 leads to L(4,
    // ...) and b(2); the newline > 0 test keeps F(-1) from being called when newline is 0.
    return if (newline > 0 && F(newline - 1) == '\r'.code.toByte()) {
      // Read everything until '\r\n', then skip the '\r\n'.
      val result = L(newline - 1L, Charsets.UTF_8)
      b(2L)
      result
    } else {
      // Read everything until '\n', then skip the '\n'.
      val result = L(newline, Charsets.UTF_8)
      b(1L)
      result
    }
  }

  @JvmStatic
  fun i_2.select(options: t_2, selectTruncated: Boolean): Int {
    val head = this.a ?: return if (selectTruncated) -2 else -1

    var s: x_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    var result = -1

    val trieBytes = options.c
    var scanOrSelect = 0

    navigateTrie@
    while (true) {
      // Each node is a signed count and a prefix result, where -1 keeps the earlier result. A
      // negative count means scan that many bytes in order, and any other count means choose among
      // that many. A negative final entry is the negated index of the next node.
      val trieByte = trieBytes[scanOrSelect++].toInt()
      val selectChoiceCount = trieByte

      result = trieBytes[scanOrSelect++].toInt().let { if (it == -1) result else it }

      if (s == null) break@navigateTrie

      if (trieByte < 0) {
        val scanByteCount = -trieByte
        val possiblePrefix = scanOrSelect + scanByteCount

        while (true) {
          val b = data[pos++].toInt() and 0xff
          if (b != trieBytes[scanOrSelect++]) return result
          val scanComplete = scanOrSelect == possiblePrefix

          // Reaching limit moves s to s.f. Coming back to head means no bytes remain, which aborts
          // a half-done scan; otherwise s becomes null, so the next node yields only its prefix
          // result.
          if (pos == limit) {
            val prev = s!!
            s = prev.f!!
            pos = s.b
            limit = s.c
            data = s.a
            if (s === head) {
              if (!scanComplete) break@navigateTrie
              s = null
            }
          }

          if (scanComplete) {
            val selectChoice = trieBytes[scanOrSelect]
            if (selectChoice >= 0) return selectChoice
            scanOrSelect = -selectChoice
            break
          }
        }
      } else {
        val b = data[pos++].toInt() and 0xff
        var selectChoice = -1
        var matched = false
        // Match bytes come first and their results follow, so the result for byte i sits at i +
        // selectChoiceCount.
        for (i in scanOrSelect until scanOrSelect + selectChoiceCount) {
          if (b == trieBytes[i]) {
            matched = true
            selectChoice = trieBytes[i + selectChoiceCount]
            if (pos == limit) {
              val prev = s!!
              s = prev.f!!
              pos = s.b
              limit = s.c
              data = s.a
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
        scanOrSelect = -selectChoice
      }
    }

    // If this source's data has been exhausted, including when it was empty to begin with, stop looking.
    return if (selectTruncated) -2 else result
  }
}
