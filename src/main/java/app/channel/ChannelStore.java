/*
 * Contract for message operations. It covers single lookups with query parameters, counts by key
 * and SendStatus, deleting entries older than a timestamp, saving, status updates at a timestamp,
 * and poll feed updates and deletions. Results that pair two values come back as kotlin Pair
 * objects.
 */
package app.channel;

import java.util.List;

import app.cache.ChannelCacheApi;
import app.message.BaseMessage2;
import app.message.MessageQuery;
import app.message.MessageStatus;
import app.message.SendStatus;
import app.tasks2.QueryParams;
import chat.channel.BaseChannel;
import kotlin.Pair;
import poll.PollEvent;

/**
 * Message storage addressed by string keys. isOpen and isReady report availability, and setFlag
 * switches it.
 */
public interface ChannelStore extends ChannelCacheApi {
    BaseMessage2 findByKey(String key, QueryParams queryParams);

    Pair<Integer, Long> getPendingAndFailed(List<String> list, SendStatus sendStatus);

    int deleteOlder(long timestamp, String key);

    void save(BaseMessage2 baseMessage2);

    void updateFeed(String key, PollEvent pollEvent);

    /**
     * Returns a Boolean together with one MessageUpsertResult list for the given messages and
     * channel.
     */
    Pair<Boolean, List<MessageUpsertResult>> getMessagesPage(List<BaseMessage2> list, BaseChannel baseChannel);

    void deleteFeed(String key, PollEvent pollEvent);

    List<BaseMessage2> getAllEntries();

    boolean updateMessageStatus(String key, long timestamp, MessageStatus messageStatus);

    void setFlag(boolean enabled);

    int countUnread(String key, SendStatus sendStatus);

    void clearAll();

    boolean isOpen();

    boolean isReady();

    int countMessages(String key, List<BaseMessage2> list);

    BaseMessage2 findOne(String key, MessageQuery messageQuery);

    List<MessageUpsertResult> filter(List<BaseMessage2> list);
}
