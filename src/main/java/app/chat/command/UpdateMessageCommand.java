/*
 * Parses a received message update, keeping the message's previous values from the body's
 * old_values object.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.message.MentionType;
import app.message.MentionTypeCompanion;
import app.util2.AppUtils;
import com.google.gson.JsonObject;
import java.util.List;
import kotlin.collections.EmptyList;

public final class UpdateMessageCommand extends ReceiveCommand {
	public final JsonObject oldValues;
	public final MentionType oldMentionType;
	public final List oldMentionedUserIds;

	public UpdateMessageCommand(CommandType commandType, String str) {
		super(commandType, str, false);
		// Null when the body has no old_values object; the two fields below then stay null as
		// well.
		this.oldValues = AppUtils.getJsonObjectOrNull("old_values", this.body);
		MentionType mentionType;
		JsonObject jsonObject = this.oldValues;
		// oldMentionType is null when old_values is absent or lacks mention_type; otherwise
		// MentionTypeCompanion maps the string.
		if (jsonObject != null) {
			String stringOrNull = AppUtils.getStringOrNull("mention_type", jsonObject);
			if (stringOrNull != null) {
				mentionType = MentionTypeCompanion.from(stringOrNull);
			} else {
				mentionType = null;
			}
		} else {
			mentionType = null;
		}
		this.oldMentionType = mentionType;
		List list = null;
		// Null here means there is no old_values at all; when old_values exists without
		// mentioned_user_ids, the given empty list is the fallback.
		if (jsonObject != null) {
			list = AppUtils.optStringList(jsonObject, "mentioned_user_ids", EmptyList.INSTANCE);
		}
		this.oldMentionedUserIds = list;
	}

	@Override
	public final String toString() {
		return "ReceivedUpdateMessageCommand(oldValues=" + this.oldValues + ", oldMentionType=" + this.oldMentionType + ", oldMentionedUserIds=" + this.oldMentionedUserIds + ") " + super.toString();
	}
}
