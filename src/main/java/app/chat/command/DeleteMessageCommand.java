/*
 * Received DELM command exposing the deleted message's id from the body's msg_id field.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;

public final class DeleteMessageCommand extends ReceiveCommand {
	public final Long messageId;

	public DeleteMessageCommand(String str) {
		super(CommandType.DELM, str, false);
		// Null when msg_id is absent, and then printed as null by toString.
		this.messageId = AppUtils.getLongOrNull("msg_id", this.body);
	}

	@Override
	public final String toString() {
		return "ReceivedDeleteMessageCommand(messageId=" + this.messageId + ") " + super.toString();
	}
}
