/*
 * Received login command whose body, together with the session context, is turned into a
 * SessionState.
 */
package app.chat.command;

import app.lambda.SessionContext;
import app.session.SessionState;

public final class LoginSessionCommand extends LoginBaseCommand {
	public final SessionState sessionState;

	public LoginSessionCommand(SessionContext sessionContext, String str) {
		super(str);
		this.sessionState = new SessionState(sessionContext, this.body);
	}
}
