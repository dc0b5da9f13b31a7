/*
 * Parses an incoming channel enter or exit command from its raw string; the two-argument form
 * picks the type from a kind code, the other takes it directly.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;

public final class ChannelEnterExitCommand extends ReceiveCommand {
	// A kind of 2 builds an exit command, any other value an enter command.
	public ChannelEnterExitCommand(String str, int i) {
		super(i == 2 ? CommandType.EXIT : CommandType.ENTR, str, false);
		// Only enter payloads read enter_ts; both paths read channel_url, participant_count,
		// edge_ts and subchannel_id from the parsed body.
		if (i != 2) {
			AppUtils.optString("channel_url", "", this.body);
			AppUtils.getIntOrNull("participant_count", this.body);
			AppUtils.optLong(this.body, "enter_ts", 0L);
			AppUtils.optLong(this.body, "edge_ts", 0L);
			AppUtils.optString("subchannel_id", "", this.body);
			return;
		}
		AppUtils.optString("channel_url", "", this.body);
		AppUtils.getIntOrNull("participant_count", this.body);
		AppUtils.optLong(this.body, "edge_ts", 0L);
		AppUtils.optString("subchannel_id", "", this.body);
	}

	public ChannelEnterExitCommand(CommandType commandType, String str, boolean z) {
		super(commandType, str, z);
	}
}
