/*
 * Base for outgoing message commands: holds the send parameters and serializes them into one
 * JsonObject in toJson. Optional fields are written only when set or when their ConditionLambda
 * check passes, so the output keys vary per message.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.bugreport.util.CollectionUtils2;
import app.json.JsonArrayUtils;
import app.message.AppleCriticalAlertOptions;
import app.message.MentionType;
import app.message.MessageMetaArray;
import app.message.PushOption;
import app.util2.AppUtils;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MessageCommand extends SendCommand {
	public final AppleCriticalAlertOptions appleAlertOptions;
	public final String channelUrl;
	public final String customType;
	public final String data;
	public final List metaArray;
	public final MentionType mentionType;
	public final List mentionedUserIds;
	public final long parentMessageId;
	public final boolean pinMessage;
	public final Long pollId;
	public final PushOption pushOption;
	public final boolean replyToChannel;

	public MessageCommand(CommandType commandType, String str, long j, String str2, String str3, String str4, MentionType mentionType, List list, PushOption pushOption, List list2, AppleCriticalAlertOptions appleCriticalAlertOptions, boolean z, boolean z2, Long l) {
		super(commandType, str);
		this.parentMessageId = j;
		this.channelUrl = str2;
		this.data = str3;
		this.customType = str4;
		this.mentionType = mentionType;
		this.mentionedUserIds = list;
		this.pushOption = pushOption;
		this.metaArray = list2;
		this.appleAlertOptions = appleCriticalAlertOptions;
		this.replyToChannel = z;
		this.pinMessage = z2;
		this.pollId = l;
	}

	/**
	 * Builds a fresh object on each call; key order follows the statement order below.
	 */
	public final JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();
		// parent_message_id is added only when ConditionLambda with selector 0 accepts it;
		// selectors 1 to 3 gate push_option, reply_to_channel and pin_message below.
		AppUtils.addPropertyIf(jsonObject, "parent_message_id", Long.valueOf(this.parentMessageId), new ConditionLambda(this, 0));
		jsonObject.addProperty("channel_url", this.channelUrl);
		jsonObject.addProperty("data", this.data);
		jsonObject.addProperty("custom_type", this.customType);
		MentionType mentionType = this.mentionType;
		AppUtils.addProperty(jsonObject, "mention_type", mentionType != null ? mentionType.getValue() : null);
		int i = 1;
		// mentioned_user_ids is written only for USERS mentions, so the ids are left out for any
		// other mention type.
		if (mentionType == MentionType.USERS) {
			AppUtils.addCollection(jsonObject, "mentioned_user_ids", this.mentionedUserIds);
		}
		List list = this.metaArray;
		int i2 = 0;
		// i stays 1 only for a non-empty meta array; a null or empty list skips metaarray
		// entirely. Example: two MessageMetaArray items become a two-element JSON array of their
		// toJson results.
		if (list == null || list.isEmpty()) {
			i = 0;
		}
		if (i != 0) {
			// The size argument only sets the ArrayList's initial capacity.
			Collection collection = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
			for (MessageMetaArray item : (List<MessageMetaArray>) list) {
				collection.add(item.toJson());
			}
			jsonObject.add("metaarray", JsonArrayUtils.toJsonArray(collection));
		}
		AppUtils.addPropertyIf(jsonObject, "push_option", "suppress", new ConditionLambda(this, 1));
		// The meta array is written a second time after the push option.
		if (list != null && !list.isEmpty()) {
			i2 = 1;
		}
		// JsonObject.add on an existing key replaces its value, so the object holds a single
		// metaarray entry.
		if (i2 != 0) {
			Collection collection = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
			for (MessageMetaArray item : (List<MessageMetaArray>) list) {
				collection.add(item.toJson());
			}
			jsonObject.add("metaarray", JsonArrayUtils.toJsonArray(collection));
		}
		AppleCriticalAlertOptions appleCriticalAlertOptions = this.appleAlertOptions;
		// Alert options are nested as an object only when present.
		if (appleCriticalAlertOptions != null) {
			jsonObject.add("apple_critical_alert_options", appleCriticalAlertOptions.toJson());
		}
		AppUtils.addPropertyIf(jsonObject, "reply_to_channel", Boolean.valueOf(this.replyToChannel), new ConditionLambda(this, 2));
		AppUtils.addPropertyIf(jsonObject, "pin_message", Boolean.valueOf(this.pinMessage), new ConditionLambda(this, 3));
		// poll_id is passed as a possibly null Long.
		AppUtils.addProperty(jsonObject, "poll_id", this.pollId);
		return jsonObject;
	}
}
