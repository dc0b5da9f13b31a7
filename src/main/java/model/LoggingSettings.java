package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's logging settings as the server sent them and they were saved
 * ("ib_logging_settings"): the log level and the limits of the log files.
 */
public final class LoggingSettings {
    private JSONObject values = new JSONObject();

    /** Reads the saved JSON; a failed read keeps the previous values and throws. */
    public void load(String json) throws JSONException {
        values = new JSONObject(json);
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
