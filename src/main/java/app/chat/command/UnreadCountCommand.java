/*
 * Wraps an unread-count JSON object; it implements Command directly instead of extending
 * ReceiveCommand.
 */
package app.chat.command;

import com.google.gson.JsonObject;
import command.Command;

public final class UnreadCountCommand implements Command {
	public final JsonObject json;

	public UnreadCountCommand(JsonObject jsonObject) {
		this.json = jsonObject;
	}

	@Override
	public final String toString() {
		return "ReceiveUnreadCountCommand(json=" + this.json + ")";
	}
}
