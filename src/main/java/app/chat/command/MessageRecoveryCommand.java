/*
 * Received MRCT command whose body is read into a MessageQuery.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.lambda.SessionContext;
import app.message.MessageQuery;

public final class MessageRecoveryCommand extends ReceiveCommand {
	/**
	 * Field initializers run after super(), so body is already set when this runs.
	 */
	public final MessageQuery recoveryInfo = new MessageQuery(new CommandEnvironment(), this.body);

	public MessageRecoveryCommand(SessionContext sessionContext, String str) {
		super(CommandType.MRCT, str, false);
	}
}
