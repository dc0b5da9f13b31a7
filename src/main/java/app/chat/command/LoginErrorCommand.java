/*
 * Received login command whose outcome is an exception supplied by the caller rather than parsed
 * from the body.
 */
package app.chat.command;

import app.lambda.SessionContext;
import com.sendbird.android.exception.SendbirdException;

public final class LoginErrorCommand extends LoginBaseCommand {
	public final SendbirdException exception;

	public LoginErrorCommand(SessionContext sessionContext, SendbirdException sendbirdException, String str) {
		super(str);
		this.exception = sendbirdException;
	}
}
