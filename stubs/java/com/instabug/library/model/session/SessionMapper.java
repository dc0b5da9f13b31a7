// Stand-in for the bug-report SDK's session mapper (not served): a stored session as a row of the session table.
package com.instabug.library.model.session;

import android.content.ContentValues;

import net.ellazo.SessionUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SessionMapper {
    private SessionMapper() {
    }

    /** The session's columns of session_table; fields the session left null are left out. */
    public static ContentValues toContentValues(SessionLocalEntity session) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.id);
        values.put("os", session.os);
        values.put("device", session.device);
        values.put("duration", session.duration);
        values.put("started_at", session.startedAt);
        values.put("sdk_version", session.sdkVersion);
        values.put("app_version", session.appVersion);
        values.put("user_events", session.userEvents);
        values.put("user_attributes", session.userAttributes);
        values.put("user_events_keys", session.userEventsKeys);
        values.put("user_attributes_keys", session.userAttributesKeys);
        values.put("uuid", session.uuid);
        values.put("app_token", session.appToken);
        if (session.usersPageEnabled != null) {
            values.put("users_page_enabled", session.usersPageEnabled ? 1 : 0);
        }
        if (session.productionUsage != null) {
            values.put("production_usage", session.productionUsage.toString());
        }
        if (session.isStitchedSessionLead != null) {
            values.put("stitched_session_lead", session.isStitchedSessionLead ? 1 : 0);
        }
        return values;
    }

    /** The ids of the batch's sessions, in batch order. */
    public static List<String> toIDs(SessionsBatchDTO batch) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> session : batch.getSessions()) {
            Object id = session.get("id");
            if (id != null) {
                ids.add(id.toString());
            }
        }
        return ids;
    }

    /** The shared values as top-level keys, and each session's own values in the "ses" array. */
    public static JSONObject toJson(SessionsBatchDTO batch) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : batch.getCommonKeys().entrySet()) {
                json.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
            JSONArray sessions = new JSONArray();
            for (Map<String, Object> session : batch.getSessions()) {
                sessions.put(JSONObject.wrap(session));
            }
            json.put("ses", sessions);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** The request posting a batch's JSON to the sessions endpoint. */
    public static SessionsRequest toRequest(JSONObject json) {
        return new SessionsRequest(json);
    }

    /** A POST of one sessions batch; NetworkManager reads its public fields. */
    public static final class SessionsRequest {
        public final String url = SessionUrls.SESSIONS_BASE_URL;
        public final String method = "POST";
        public final JSONObject jsonBody;

        SessionsRequest(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
        }
    }
}
