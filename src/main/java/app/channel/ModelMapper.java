/*
 * Turns a ChannelCallback into an untyped result object.
 */
package app.channel;

import app.storage.ChannelCallback;

public interface ModelMapper {
    Object map2(ChannelCallback callback);
}
