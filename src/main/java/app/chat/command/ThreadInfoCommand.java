/*
 * Received MTHD command; the body and session context become a QueryParams exposed as
 * threadInfoEvent.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.lambda.SessionContext;
import app.tasks2.QueryParams;

public final class ThreadInfoCommand extends ReceiveCommand {
    public final QueryParams threadInfoEvent;

    public ThreadInfoCommand(SessionContext sessionContext, String str) {
        super(CommandType.MTHD, str, false);
        this.threadInfoEvent = new QueryParams(sessionContext, this.body);
    }

    @Override
    public final String toString() {
        // Prints the QueryParams through its own toString, followed by the base command's text.
        return "ReceivedThreadInfoCommand(threadInfoUpdateEvent=" + this.threadInfoEvent + ") " + super.toString();
    }
}
