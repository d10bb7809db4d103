/*
 * Stand-in for okio's Segment under the name R8 gave it in the shipped app, as the project's
 * app/buffer/util reads it: a slice of a byte array in a buffer's circular list of segments.
 * a is the data, b the position of the next byte to read, c the position after the last byte
 * (the limit), f the next segment and g the previous one.
 */
package b8;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class x_2 {
    /** How many bytes a segment holds. */
    public static final int SIZE = 8192;

    @NonNull
    public final byte[] a;
    public int b;
    public int c;
    @Nullable
    public x_2 f;
    @Nullable
    public x_2 g;

    /** An empty segment of SIZE bytes. */
    public x_2() {
        this.a = new byte[SIZE];
    }
}
