/*
 * Received command with no extra fields; arguments go straight to ReceiveCommand.
 */
package app.chat.command;

import app.protocol.CommandType;

public final class GenericCommand extends ReceiveCommand {
	public GenericCommand(CommandType commandType, String str, boolean z) {
		super(commandType, str, z);
	}
}
