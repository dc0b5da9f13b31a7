package sessionlisteners;

import messages.SessionMessage;
import sessioncommands.SessionCommand;

/**
 * Told what happens in a session: the commands it got and the messages that arrived.
 */
public interface SessionListener {
    void onCommand(Object session, SessionCommand command);

    void onMessage(Object session, SessionMessage message);
}
