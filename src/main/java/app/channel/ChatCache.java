/*
 * Cache contract: lists from raw id lists per StorageTarget, user lookup by key, clearing and an
 * open check.
 */
package app.channel;

import app.participant.User;

import java.util.ArrayList;
import java.util.List;

public interface ChatCache {
    List getChannelsByType(ArrayList ids, StorageTarget storageTarget);

    List getMessages(ArrayList ids, StorageTarget storageTarget);

    void clear();

    boolean isOpen();

    User getUser(String key);
}
