package app.chat.command;

import app.protocol.CommandType;
import app.groupchannel.ChannelPayload;
import app.groupchannel.ChannelType;
import app.lambda.SessionContext;

public final class SyncEventCommand extends ReceiveCommand {
	public final ChannelPayload syncEvent;

	public SyncEventCommand(SessionContext sessionContext, String str) {
		super(CommandType.SYEV, str, false);
		this.syncEvent = new ChannelPayload(sessionContext, this.body);
	}

	@Override
	public final boolean isPersistent() {
		ChannelType channelType = this.syncEvent.channelType;
		return !(channelType == ChannelType.CHANNEL_DELETED);
	}
}
