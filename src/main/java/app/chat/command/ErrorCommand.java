/*
 * Turns a received EROR command into a SendbirdException built from its code and message.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;
import com.sendbird.android.exception.SendbirdException;

public final class ErrorCommand extends ReceiveCommand {
	public final SendbirdException exception;

	public ErrorCommand(String str) {
		super(CommandType.EROR, str, false);
		// Missing fields fall back to code 0 and an empty message.
		int optInt = AppUtils.optInt(this.body, "code", 0);
		this.exception = new SendbirdException(AppUtils.optString("message", "", this.body), optInt);
	}
}
