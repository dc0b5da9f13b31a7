package app.channel;

import java.util.List;

import app.message.BaseMessage2;
import app.message.MessageQuery;
import app.message.MessageStatus;
import app.message.SendStatus;
import app.tasks2.QueryParams;
import chat.channel.BaseChannel;
import kotlin.Pair;
import poll.PollEvent;

/**
 * Message storage addressed by string keys. isOpen and isReady report availability, and setEnabled
 * switches it.
 */
public interface ChannelStore {
    BaseMessage2 findByKey(String key, QueryParams queryParams);

    Pair getPendingAndFailed(List list, SendStatus sendStatus);

    /**
     * Returns the number of entries affected for the given key and timestamp.
     */
    int deleteOlder(long timestamp, String key);

    void save(BaseMessage2 baseMessage2);

    void updatePoll(String key, PollEvent pollEvent);

    Pair getMessagesPage(List list, BaseChannel baseChannel);

    void updatePollVote(String key, PollEvent pollEvent);

    List getAllEntries();

    boolean updateMessageStatus(String key, long timestamp, MessageStatus messageStatus);

    void setEnabled(boolean enabled);

    int countUnread(String key, SendStatus sendStatus);

    void clear();

    boolean isOpen();

    boolean isReady();

    int countMessages(String key, List list);

    BaseMessage2 findOne(String key, MessageQuery messageQuery);

    List filter(List list);
}
