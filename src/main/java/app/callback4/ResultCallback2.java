package app.callback4;

import sync.ChannelManager;

/**
 * Callback that receives a ChannelManager (the logging settings) once a result is ready.
 */
public interface ResultCallback2 {

    void onResult(ChannelManager result);
}
