/*
 * Result that always reports cancellation. It is a shared singleton whose get throws
 * CancellationException instead of returning a value.
 */
package app.threads;

import java.util.concurrent.CancellationException;

public final class CancelledResult extends Result2 {
    public static final CancelledResult INSTANCE = new CancelledResult();

    @Override
    public final Object get() {
        throw new CancellationException();
    }
}
