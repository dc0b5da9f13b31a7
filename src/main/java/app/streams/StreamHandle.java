package app.streams;

import java.io.Closeable;

import app.callbacks.CompletedCallback;

/**
 * An open stream and whom to tell when it was closed.
 */
public final class StreamHandle {
    public final Closeable stream;
    public CompletedCallback completedCallback;

    public StreamHandle(Closeable stream, CompletedCallback completedCallback) {
        this.stream = stream;
        this.completedCallback = completedCallback;
    }
}
