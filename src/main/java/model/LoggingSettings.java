package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sync.ChannelManager;

/**
 * The SDK's logging settings as the server sent them and they were saved
 * ("ib_logging_settings"): the log level and the limits of the log files, and (as the
 * ChannelManager the log syncer reads) the email/uuid hashes logs are synced for and the sync interval.
 */
public final class LoggingSettings extends ChannelManager {
    private JSONObject values = new JSONObject();

    /** Reads the saved JSON; a failed read keeps the previous values and throws. */
    public void load(String json) throws JSONException {
        JSONObject read = new JSONObject(json);
        JSONArray emails = read.optJSONArray("email_hashes"), uuids = read.optJSONArray("uuid_hashes");
        for (int i = 0; emails != null && i < emails.length(); i++) emailHashes.add(emails.getString(i));
        for (int i = 0; uuids != null && i < uuids.length(); i++) uuidHashes.add(uuids.getString(i));
        syncInterval = read.optLong("sync_interval", syncInterval);
        values = read;
    }

    /** 0 when logging is off. */
    public int getLevel() {
        return values.optInt("level", 0);
    }

    public long getSizeLimit() {
        return values.optLong("size_limit", 0L);
    }

    public long getUploadInterval() {
        return values.optLong("upload_interval", 0L);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
