package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message (not served): its data map and optional
 * notification part, as built by a test or a local sender.
 */
public class RemoteMessage {

    /** The notification part: title and body. */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;
    /** The message as the bundle it arrives in (minified a_2): its data entries. */
    public final Bundle a_2 = new Bundle();

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.notification = notification;
        for (Map.Entry<String, String> entry : this.data.entrySet()) {
            a_2.putString(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The message as it arrives in the service's intent: its string extras. Entries named google.*,
     * gcm.* or from are the push service's own; gcm.notification.title / .body (or gcm.n.*) make the
     * notification part, the rest is the data map.
     */
    public RemoteMessage(Bundle extras) {
        this.data = new HashMap<>();
        String title = null;
        String body = null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            a_2.putString(key, (String) value);
            if (key.equals("gcm.notification.title") || key.equals("gcm.n.title")) {
                title = (String) value;
            } else if (key.equals("gcm.notification.body") || key.equals("gcm.n.body")) {
                body = (String) value;
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("collapse_key") && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The delivered priority: 1 high, 2 normal, 0 unknown (google.delivered_priority, else google.priority). */
    public int getPriority() {
        String priority = a_2.getString("google.delivered_priority");
        if (priority == null) {
            priority = a_2.getString("google.priority");
        }
        if ("high".equals(priority)) {
            return 1;
        }
        return "normal".equals(priority) ? 2 : 0;
    }

    /** The priority the sender asked for: 1 high, 2 normal, 0 unknown (google.original_priority, else google.priority). */
    public int getOriginalPriority() {
        String priority = a_2.getString("google.original_priority");
        if (priority == null) {
            priority = a_2.getString("google.priority");
        }
        if ("high".equals(priority)) {
            return 1;
        }
        return "normal".equals(priority) ? 2 : 0;
    }
}
