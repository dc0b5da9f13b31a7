/*
 * Contract for channel storage that extends ChannelCacheApi. It covers building channels from JSON
 * by ChannelType, lookups and existence checks by string key, listing and counting, and saving.
 * Updates and list filtering are directed at a StorageTarget (memory, database or both). It also
 * has clearing and a readiness check.
 */
package app.channel;

import com.google.gson.JsonObject;

import java.util.List;

import app.cache.ChannelCacheApi;
import app.groupchannel.GroupChannelSortData2;
import chat.channel.BaseChannel;
import chat.channel.GroupChannel;
import chat.channel.ChannelType;

public interface ChannelStorage extends ChannelCacheApi {
    BaseChannel createChannel(ChannelType channelType, JsonObject jsonObject, boolean flag);

    int countChannels(List<String> list, boolean flag);

    BaseChannel findChannel(String key);

    GroupChannelSortData2 findUser(String key);

    List<GroupChannel> getAll();

    List<BaseChannel> getAllChannels();

    List<BaseChannel> getChannelIds();

    BaseChannel getChannelsFiltered(String key, boolean flag, boolean secondFlag);

    boolean hasChannel(String key);

    void saveChannels(List<String> list);

    List<BaseChannel> sortChannels(ChannelType channelType, List<JsonObject> list);

    BaseChannel updateChannel(BaseChannel baseChannel, StorageTarget storageTarget);

    List<BaseChannel> filterChannels(List<BaseChannel> list, StorageTarget storageTarget);

    void clearAll();

    boolean isReady();
}
