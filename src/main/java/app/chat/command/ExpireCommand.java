/*
 * Received EXPR command that keeps the reason code from its body.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;

public final class ExpireCommand extends ReceiveCommand {
	public final int reasonCode;

	public ExpireCommand(String str) {
		super(CommandType.EXPR, str, false);
		AppUtils.optLong(this.body, "expires_in", 0L);
		// An absent reason yields the fixed default passed here.
		this.reasonCode = AppUtils.optInt(this.body, "reason", 400309);
	}
}
