/*
 * Received PEDI command exposing the body's poll object, or null when it is absent.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;
import com.google.gson.JsonObject;

public final class PollEventCommand extends ReceiveCommand {
	public final JsonObject poll;

	public PollEventCommand(String str) {
		super(CommandType.PEDI, str, false);
		this.poll = AppUtils.getJsonObjectOrNull("poll", this.body);
	}
}
