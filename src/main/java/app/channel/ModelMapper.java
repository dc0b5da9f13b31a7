package app.channel;

import app.callbacks.ChannelCallback;

/**
 * Maps a channel callback to a model object.
 */
public interface ModelMapper {
    Object map2(ChannelCallback callback);
}
