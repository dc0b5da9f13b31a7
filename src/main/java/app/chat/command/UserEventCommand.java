/*
 * Received USEV command; the body and session context are parsed into a UserEvent.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.lambda.SessionContext;
import user.data.UserEvent;

public final class UserEventCommand extends ReceiveCommand {
	public final UserEvent userEvent;

	public UserEventCommand(SessionContext sessionContext, String str) {
		super(CommandType.USEV, str, false);
		this.userEvent = new UserEvent(sessionContext, this.body);
	}
}
