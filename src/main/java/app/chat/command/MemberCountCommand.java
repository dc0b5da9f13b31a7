/*
 * Parses an MCNT command into member-count entries for group and open channels, read from the
 * body's group_channels and open_channels arrays. Malformed entries are dropped rather than
 * failing the whole command.
 */
package app.chat.command;

import app.util2.AppUtils;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import kotlin.collections.EmptyList;
import app.protocol.CommandType;

public final class MemberCountCommand extends ReceiveCommand {
	public final ArrayList<GroupChannelMemberCountData> groupChannels;
	public final ArrayList<OpenChannelMemberCountData> openChannels;

	public MemberCountCommand(String str) {
		super(CommandType.MCNT, str, false);
		GroupChannelMemberCountData groupChannelMemberCount;
		// A missing array gives the empty list, so the result list is empty, never null.
		Iterable<JsonObject> optObjectList = AppUtils.optObjectList(this.body, "group_channels", EmptyList.INSTANCE);
		ArrayList arrayList = new ArrayList();
		for (JsonObject jsonObject : optObjectList) {
			String stringOrNull = AppUtils.getStringOrNull("channel_url", jsonObject);
			// A group entry needs both channel_url and ts; for example, an entry with channel_url
			// but no ts yields null and is skipped.
			if (stringOrNull != null) {
				Long longOrNull = AppUtils.getLongOrNull("ts", jsonObject);
				groupChannelMemberCount = longOrNull != null ? new GroupChannelMemberCountData(jsonObject, stringOrNull, longOrNull.longValue()) : null;
			} else {
				groupChannelMemberCount = null;
			}
			if (groupChannelMemberCount != null) {
				arrayList.add(groupChannelMemberCount);
			}
		}
		this.groupChannels = arrayList;
		Iterable<JsonObject> optObjectList2 = AppUtils.optObjectList(this.body, "open_channels", EmptyList.INSTANCE);
		ArrayList arrayList2 = new ArrayList();
		for (JsonObject jsonObject2 : optObjectList2) {
			String stringOrNull2 = AppUtils.getStringOrNull("channel_url", jsonObject2);
			OpenChannelMemberCountData openChannelMemberCount = null;
			if (stringOrNull2 != null) {
				Long longOrNull2 = AppUtils.getLongOrNull("ts", jsonObject2);
				if (longOrNull2 != null) {
					// Open channel entries also require participant_count; if any one of the three
					// is missing, the entry is left out.
					Integer intOrNull = AppUtils.getIntOrNull("participant_count", jsonObject2);
					if (intOrNull != null) {
						openChannelMemberCount = new OpenChannelMemberCountData(jsonObject2, stringOrNull2, longOrNull2.longValue(), intOrNull.intValue());
					}
				}
			}
			if (openChannelMemberCount != null) {
				arrayList2.add(openChannelMemberCount);
			}
		}
		this.openChannels = arrayList2;
	}
}
