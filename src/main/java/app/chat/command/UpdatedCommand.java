/*
 * Received command that exposes the body's updated object as a map of Long values per key.
 */
package app.chat.command;

import app.protocol.CommandType;
import app.util2.AppUtils;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;

public final class UpdatedCommand extends ReceiveCommand {
    public final LinkedHashMap<String, Long> toUpdatedMap() {
        JsonObject jsonObject = new JsonObject();
        // Falls back to an empty JsonObject when updated is missing.
        JsonObject optJsonObject = AppUtils.optJsonObject(this.body, "updated", jsonObject);
        return AppUtils.toLongMap(optJsonObject);
    }

    /** Each user's delivery time, by user id. */
    public final LinkedHashMap<String, Long> getDeliveryTimestamps() {
        // Not cached: each call re-reads body through toUpdatedMap.
        return toUpdatedMap();
    }

    public UpdatedCommand(CommandType commandType, String str, boolean z) {
        super(commandType, str, z);
    }
}
