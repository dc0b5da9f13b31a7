package app.selector;

import callback.ResponseCallback;
import callback.StreamListener;

/**
 * A source of data on a selector thread: it hands what it reads to its response callback, can be
 * paused and resumed, and tells its stream listener when it ends.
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
}
