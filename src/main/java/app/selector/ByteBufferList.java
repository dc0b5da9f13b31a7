package app.selector;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * A queue of byte buffers read from or written to a stream, with the count of bytes still in it.
 * Buffers are taken from and handed back to a small shared pool (obtain / reclaim).
 */
public class ByteBufferList {
    private static final int MAX_POOLED = 32;
    private static final int MIN_ITEM_SIZE = 4096;
    private static final ArrayDeque<ByteBuffer> pool = new ArrayDeque<>();

    /** The queued buffers, first to read first. */
    public final ArrayDeque<ByteBuffer> a = new ArrayDeque<>();
    public final ArrayDeque<ByteBuffer> queue = a;
    /** Bytes remaining over all queued buffers. */
    public int c;

    public ByteBufferList() {
    }

    public int getRemaining() {
        return c;
    }

    public boolean isEmpty() {
        return c == 0;
    }

    /** Queues b at the end; an empty buffer is given back to the pool instead. */
    public ByteBufferList a(ByteBuffer b) {
        if (b.remaining() <= 0) {
            reclaim(b);
            return this;
        }
        a.addLast(b);
        c += b.remaining();
        return this;
    }

    public ByteBufferList add(ByteBuffer b) {
        return a(b);
    }

    /** Moves every queued buffer to the end of into. */
    public void c(ByteBufferList into) {
        while (!a.isEmpty()) {
            into.a(l());
        }
    }

    /** Moves exactly length bytes from the front of this list to the end of into. */
    public void d(ByteBufferList into, int length) {
        if (length > c) {
            throw new IllegalArgumentException("length " + length + " > remaining " + c);
        }
        int left = length;
        while (left > 0) {
            ByteBuffer b = a.peekFirst();
            int n = b.remaining();
            if (n <= left) {
                into.a(l());
                left -= n;
            } else {
                ByteBuffer part = obtain(left);
                part.limit(left);
                b.get(part.array(), part.arrayOffset(), left);
                c -= left;
                into.a(part);
                left = 0;
            }
        }
    }

    /** Takes the first buffer off the list; an empty, pooled buffer when there is none. */
    public ByteBuffer l() {
        ByteBuffer b = a.pollFirst();
        if (b == null) {
            return ByteBuffer.allocate(0);
        }
        c -= b.remaining();
        return b;
    }

    public ByteBuffer poll() {
        return l();
    }

    /** Gives every queued buffer back to the pool and empties the list. */
    public void recycle() {
        while (!a.isEmpty()) {
            reclaim(a.pollFirst());
        }
        c = 0;
    }

    public void release() {
        recycle();
    }

    /** A buffer of at least size bytes, position 0 and limit its capacity. */
    public static ByteBuffer h(int size) {
        synchronized (pool) {
            for (ByteBuffer b : pool) {
                if (b.capacity() >= size) {
                    pool.remove(b);
                    b.clear();
                    return b;
                }
            }
        }
        return ByteBuffer.allocate(Math.max(size, MIN_ITEM_SIZE));
    }

    public static ByteBuffer obtain(int size) {
        return h(size);
    }

    /** Hands b back to the pool (direct, read-only and tiny buffers are dropped). */
    public static void j(ByteBuffer b) {
        if (b == null || b.isDirect() || b.isReadOnly() || !b.hasArray() || b.capacity() < MIN_ITEM_SIZE) {
            return;
        }
        synchronized (pool) {
            for (ByteBuffer pooled : pool) {
                if (pooled == b) {
                    return;
                }
            }
            if (pool.size() < MAX_POOLED) {
                pool.addLast(b);
            }
        }
    }

    public static void reclaim(ByteBuffer b) {
        j(b);
    }

    public static void recycle(ByteBuffer b) {
        j(b);
    }
}
