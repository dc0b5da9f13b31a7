package app.callback4;

import app.callbacks.ChannelManager;

/**
 * Callback that receives a ChannelManager once a result is ready.
 */
public interface ResultCallback2 {

    void onResult(ChannelManager result);
}
