package model;

import java.util.ArrayList;
import java.util.List;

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
        List<String> readEmails = new ArrayList<>(), readUuids = new ArrayList<>();
        for (int i = 0; emails != null && i < emails.length(); i++) readEmails.add(emails.getString(i));
        for (int i = 0; uuids != null && i < uuids.length(); i++) readUuids.add(uuids.getString(i));
        emailHashes.clear();
        emailHashes.addAll(readEmails);
        uuidHashes.clear();
        uuidHashes.addAll(readUuids);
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
