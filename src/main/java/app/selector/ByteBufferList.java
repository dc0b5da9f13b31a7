package app.selector;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * A queue of byte buffers read or to be written, with the count of bytes they hold. Buffers come
 * from a small shared pool (obtain) and go back to it (recycle) once consumed.
 */
public class ByteBufferList {
    private static final int MAX_POOLED = 64;
    private static final ArrayDeque<ByteBuffer> POOL = new ArrayDeque<>();

    public final ArrayDeque<ByteBuffer> queue = new ArrayDeque<>();
    /** Bytes left in the queued buffers. */
    public int remaining = 0;

    /** A cleared buffer of at least size bytes, from the pool where one is big enough. */
    public static ByteBuffer obtain(int size) {
        synchronized (POOL) {
            for (ByteBuffer buffer : POOL) {
                if (buffer.capacity() >= size) {
                    POOL.remove(buffer);
                    buffer.clear();
                    return buffer;
                }
            }
        }
        return ByteBuffer.allocate(Math.max(size, 0));
    }

    /** Gives a consumed buffer back to the pool (direct buffers and overflow are dropped). */
    public static void recycle(ByteBuffer buffer) {
        if (buffer == null || buffer.isDirect() || !buffer.hasArray()) return;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOLED) POOL.add(buffer);
        }
    }

    public boolean isEmpty() {
        return remaining == 0;
    }

    public ByteBufferList add(ByteBuffer buffer) {
        if (buffer.remaining() <= 0) {
            recycle(buffer);
            return this;
        }
        queue.add(buffer);
        remaining += buffer.remaining();
        return this;
    }

    /** The next buffer, or an empty one when none is queued. */
    public ByteBuffer poll() {
        ByteBuffer buffer = queue.poll();
        if (buffer == null) return ByteBuffer.allocate(0);
        remaining -= buffer.remaining();
        return buffer;
    }

    /** Drops every queued buffer without pooling it. */
    public void release() {
        queue.clear();
        remaining = 0;
    }

    /** Gives every queued buffer back to the pool. */
    public void recycle() {
        while (!queue.isEmpty()) recycle(queue.poll());
        remaining = 0;
    }
}
