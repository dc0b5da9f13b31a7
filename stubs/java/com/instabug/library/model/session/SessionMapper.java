// Stand-in for the bug-report SDK's session mapper (not served): a stored session as a row of the session table.
package com.instabug.library.model.session;

import android.content.ContentValues;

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
}
