/*
 * Outgoing PING command whose body reports an active flag.
 */
package app.chat.command;

import app.protocol.CommandType;
import com.google.gson.JsonObject;

public final class PingCommand extends SendCommand {
	public final boolean active;

	public PingCommand(boolean z) {
		super(CommandType.PING, null);
		this.active = z;
	}

	@Override
	public final JsonObject buildBody() {
		JsonObject jsonObject = new JsonObject();
		// Encoded as a number: true gives {"active":1}, false gives {"active":0}.
		jsonObject.addProperty("active", Integer.valueOf(this.active ? 1 : 0));
		return jsonObject;
	}
}
