package app.channel;

import com.google.gson.JsonObject;

import java.util.List;

import app.cache.ChannelCacheApi;
import app.groupchannel.GroupChannelSortData2;
import chat.channel.BaseChannel;
import chat.channel.ChannelType;

/**
 * Channel cache with lookups by key. StorageTarget picks memory, database or both for updates.
 */
public interface ChannelStorage extends ChannelCacheApi {
    BaseChannel createChannel(ChannelType channelType, JsonObject jsonObject, boolean flag);

    int countChannels(List list, boolean flag);

    BaseChannel findChannel(String key);

    GroupChannelSortData2 findUser(String key);

    List getAll();

    List getAllChannels();

    List getChannelIds();

    BaseChannel getChannelsFiltered(String key, boolean flag, boolean secondFlag);

    boolean hasChannel(String key);

    void saveChannels(List list);

    List sortChannels(ChannelType channelType, List list);

    /**
     * The storageTarget argument decides which layers receive the update.
     */
    BaseChannel updateChannel(BaseChannel baseChannel, StorageTarget storageTarget);

    List updateChannels(List list, StorageTarget storageTarget);

    void clear();

    boolean isOpen();
}
