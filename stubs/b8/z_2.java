/*
 * Stand-in for okio's SegmentedByteString under the name R8 gave it in the shipped app, as the
 * project's SegmentIndex reads it: e are the segments' byte arrays and f the directory, whose
 * first e.length entries are the cumulative byte counts at each segment's end (okio puts each
 * segment's start offset in its array after them).
 */
package b8;

public final class z_2 {
    public final byte[][] e;
    public final int[] f;

    public z_2(byte[][] segments, int[] directory) {
        this.e = segments;
        this.f = directory;
    }
}
