/*
 * Received SYEV command parsed into a ChannelPayload from the body and session context.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.groupchannel.ChannelPayload;
import app.groupchannel.ChannelEventCategory;
import app.lambda.SessionContext;

public final class SyncEventCommand extends ReceiveCommand {
	public final ChannelPayload syncEvent;

	public SyncEventCommand(SessionContext sessionContext, String str) {
		super(CommandType.SYEV, str, false);
		this.syncEvent = new ChannelPayload(sessionContext, this.body);
	}

	@Override
	public final boolean isPersistent() {
		// The category comes from the payload built in the constructor; every category except
		// CHANNEL_DELETED is persistent, and that one returns false.
		ChannelEventCategory category = this.syncEvent.getCategory();
		return !(category == ChannelEventCategory.CHANNEL_DELETED);
	}
}
