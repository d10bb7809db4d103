/*
 * Binary-searches segments.directory for pos + 1 and returns the matching index or else the
 * insertion point. segments.directory must be ascending over its first segments.segments.size
 * entries. For example, entries 3, 7, 10 with pos 4 search for 5: mid 1 (7) lowers high, mid 0 (3)
 * raises low, and the result is 1. It takes okio's internal SegmentedByteString and reads its
 * segments and directory, hence the suppressions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.buffer.util

import okio.SegmentedByteString

object SegmentIndex {
  /**
   * Returns the index of the segment that contains byte `pos`.
   */
  @JvmStatic
  fun segmentIndexOf(
    segments: SegmentedByteString,
    pos: Int,
  ): Int {
    val index = pos + 1
    val directory = segments.directory

    // Binary search for an exact match, or else the insertion point.
    var low = 0
    var high = segments.segments.size - 1
    while (low <= high) {
      val mid = (low + high) ushr 1
      val comparison =
        when {
          directory[mid] < index -> -1
          directory[mid] > index -> 1
          else -> 0
        }
      when {
        comparison > 0 -> high = mid - 1
        comparison < 0 -> low = mid + 1
        else -> return mid
      }
    }
    return low
  }
}
