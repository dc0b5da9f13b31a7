package stream;

import app.selector.DataEmitter;

import callbacks.ErrorListener;

/**
 * A connected socket of the async HTTP client: it reads as a data emitter, is written to until it
 * is ended, and tells its error listener when it fails or closes.
 */
public interface DataSink extends DataEmitter {
    /** Ends the output; a non-null error says why. */
    void end(Exception error);

    void setErrorCallback(ErrorListener callback);
}
