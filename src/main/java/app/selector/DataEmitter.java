package app.selector;

import callback.ResponseCallback;
import callback.StreamListener;
import callbacks.DataListener;

/**
 * A source of data that arrives in buffers on its dispatcher's thread: the data goes to the
 * response callback, the end of the stream to the stream listener; it can be paused, resumed and
 * closed.
 */
public interface DataEmitter {
    SelectorHolder getDispatcher();

    void setResponseCallback(ResponseCallback handler);

    void close();

    boolean isPaused();

    StreamListener getStreamListener();

    void setStreamListener(StreamListener streamListener);

    void pause();

    void resume();

    /**
     * Hands the data to listener from now on; the end of the stream is told to the stream
     * listener as before.
     */
    default void setCallback(DataListener listener) {
        setResponseCallback(new ResponseCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList data) {
                listener.onSdkCallback(emitter, data);
            }

            @Override
            public void onCompleted(Exception error) {
                StreamListener streamListener = getStreamListener();
                if (streamListener != null) {
                    streamListener.onCompleted(error);
                }
            }
        });
    }
}
