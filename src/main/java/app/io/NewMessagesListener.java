package app.io;

import java.util.List;

/**
 * The interface New messages listener.
 */
public interface NewMessagesListener {
    /**
     * On new messages received list.
     *
     * @param processedMessages the processed messages
     * @return the list
     */
    List onNewMessagesReceived(List processedMessages);
}
