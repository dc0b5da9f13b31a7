/*
 * Declares an abstract OutputStream whose subclasses also implement a byte-count hook.
 */
package app.collections;

import java.io.OutputStream;

public abstract class ByteCountingStream extends OutputStream {
    public abstract void onBytesWritten(long count);
}
