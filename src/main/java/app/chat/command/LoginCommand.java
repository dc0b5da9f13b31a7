/*
 * Outgoing LOGI command carrying a token, which buildBody writes as JSON.
 */
package app.chat.command;

import app.protocol.CommandType;
import com.google.gson.JsonObject;

public final class LoginCommand extends SendCommand {
	public final boolean expiringSession;
	public final boolean persistent;
	public final String token;

	public LoginCommand(String str) {
		super(CommandType.LOGI, null);
		this.token = str;
		this.expiringSession = false;
		this.persistent = true;
	}

	@Override
	public final JsonObject buildBody() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("token", this.token);
		// Since expiringSession is always false, the body is for example
		// {"token":"abc","expiring_session":0}.
		jsonObject.addProperty("expiring_session", Integer.valueOf(this.expiringSession ? 1 : 0));
		return jsonObject;
	}

	@Override
	public final boolean cancelOnSocketDisconnection() {
		// Returns persistent, which the constructor sets to true.
		return this.persistent;
	}
}
