/*
 * Stand-in for okio's Buffer under the name R8 gave it in the shipped app, as the project's
 * app/buffer/util uses it: bytes held in a circular list of x_2 segments starting at a (null when
 * the buffer is empty). write appends bytes; F reads the byte at an offset; L reads bytes as a
 * string and b skips bytes, both consuming them from the front.
 */
package b8;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class i_2 {
    /** The first segment, or null when the buffer is empty. */
    @Nullable
    public x_2 a;
    private long size;

    public i_2() {
    }

    /** Appends source, filling the last segment and then new ones of x_2.SIZE bytes. */
    public i_2 write(byte[] source) {
        int offset = 0;
        while (offset < source.length) {
            x_2 tail = writableTail();
            int count = Math.min(source.length - offset, x_2.SIZE - tail.c);
            System.arraycopy(source, offset, tail.a, tail.c, count);
            tail.c += count;
            offset += count;
            size += count;
        }
        return this;
    }

    /** The byte at offset pos from the front; throws IndexOutOfBoundsException outside the data. */
    public byte F(long pos) {
        if (pos < 0 || pos >= size) {
            throw new IndexOutOfBoundsException("pos=" + pos + " size=" + size);
        }
        x_2 segment = a;
        while (pos >= segment.c - segment.b) {
            pos -= segment.c - segment.b;
            segment = segment.f;
        }
        return segment.a[segment.b + (int) pos];
    }

    /** Reads byteCount bytes from the front and decodes them with charset. */
    public String L(long byteCount, Charset charset) throws EOFException {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] bytes = new byte[(int) byteCount];
        int offset = 0;
        while (offset < bytes.length) {
            x_2 head = a;
            int count = Math.min(bytes.length - offset, head.c - head.b);
            System.arraycopy(head.a, head.b, bytes, offset, count);
            offset += count;
            consume(count);
        }
        return new String(bytes, charset);
    }

    /** Drops byteCount bytes from the front. */
    public void b(long byteCount) throws EOFException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (byteCount > size) {
            throw new EOFException();
        }
        while (byteCount > 0) {
            int count = (int) Math.min(byteCount, a.c - a.b);
            consume(count);
            byteCount -= count;
        }
    }

    /** Moves the head's read position on by count bytes, unlinking the head once it is empty. */
    private void consume(int count) {
        x_2 head = a;
        head.b += count;
        size -= count;
        if (head.b == head.c) {
            if (head.f == head) {
                a = null;
            } else {
                a = head.f;
                head.g.f = head.f;
                head.f.g = head.g;
            }
            head.f = null;
            head.g = null;
        }
    }

    /** The last segment if it has room, else a new segment linked in at the end. */
    private x_2 writableTail() {
        if (a == null) {
            x_2 segment = new x_2();
            segment.f = segment;
            segment.g = segment;
            a = segment;
            return segment;
        }
        x_2 tail = a.g;
        if (tail.c < x_2.SIZE) {
            return tail;
        }
        x_2 segment = new x_2();
        segment.g = tail;
        segment.f = a;
        tail.f = segment;
        a.g = segment;
        return segment;
    }
}
