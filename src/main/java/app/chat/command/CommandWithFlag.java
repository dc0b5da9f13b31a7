/*
 * Received command that forwards type, raw string and flag unchanged to ReceiveCommand.
 */
package app.chat.command;

import app.protocol.CommandType;

public final class CommandWithFlag extends ReceiveCommand {
	public CommandWithFlag(CommandType commandType, String str, boolean z) {
		super(commandType, str, z);
	}
}
