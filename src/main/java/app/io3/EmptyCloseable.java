/*
 * Shared no-op Closeable: INSTANCE can fill any Closeable slot, and close() does nothing, however
 * often called.
 */
package app.io3;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {

    public static final EmptyCloseable INSTANCE;

    static {
        EmptyCloseable instance;
        instance = new EmptyCloseable();
        INSTANCE = instance;
    }

    public EmptyCloseable() {
    }

    @Override
    public final void close() {
    }
}
