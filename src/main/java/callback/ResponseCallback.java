package callback;

import app.selector.ByteBufferList;
import app.selector.DataEmitter;

/** Takes a response body as it streams in, and is told when the stream has ended (or failed). */
public interface ResponseCallback {
    void onDataAvailable(DataEmitter emitter, ByteBufferList data);

    void onCompleted(Exception error);
}
