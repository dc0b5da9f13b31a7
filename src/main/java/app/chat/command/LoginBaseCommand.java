/*
 * Common base for received login commands, fixing the type to LOGI.
 */
package app.chat.command;

import app.protocol.CommandType;

public abstract class LoginBaseCommand extends ReceiveCommand {
	public LoginBaseCommand(String str) {
		super(CommandType.LOGI, str, false);
	}
}
