/*
 * Describes an upload of a device's log entries. The body is a JSON object holding the device id
 * and the entries, and the other methods return fixed settings: compressed, retried,
 * authenticated, logged, not cacheable, no extra headers. Subclasses can change only the endpoint,
 * since every other override is final.
 */
package statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import com.google.gson.JsonObject;

import app.bugreport.util.EmptyMaps;
import app.media.MediaUtils;
import network.http.ApiEndpoint;
import app.participant.User;
import app.socket.SyncMode;
import okhttp3.RequestBody;
import app.json.JsonArrayUtils;
import requests.FileRequestParams;

public class StatisticsRequest implements FileRequestParams {
    public final String deviceId;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up in the
     * body.
     */
    public final Collection logEntries;

    @Override
    public String getEndpoint() {
        return ApiEndpoint.SDK_STATISTICS.url(true);
    }

    public StatisticsRequest(String deviceId, ArrayList logEntries) {
        this.deviceId = deviceId;
        this.logEntries = logEntries;
    }

    @Override
    public final RequestBody toRequestBody() {
        JsonObject json = new JsonObject();
        json.addProperty("device_id", this.deviceId);
        json.add("log_entries", JsonArrayUtils.toJsonArray(this.logEntries));
        return MediaUtils.toRequestBody(json);
    }

    @Override
    public final boolean shouldCompress() {
        return true;
    }

    @Override
    public final boolean shouldRetry() {
        return true;
    }

    @Override
    public final SyncMode getPriority() {
        return SyncMode.DEFAULT;
    }

    @Override
    public final Map getHeaders() {
        return EmptyMaps.EMPTY_MAP;
    }

    @Override
    public final boolean isAuthenticated() {
        return true;
    }

    @Override
    public final boolean isLogged() {
        return true;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final User getResponseHandler() {
        return null;
    }
}
