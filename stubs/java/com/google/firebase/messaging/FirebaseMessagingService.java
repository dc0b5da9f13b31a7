package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Cloud Messaging's service base (not served): the system starts it with an
 * intent, as the push service does: MESSAGING_EVENT (or c2dm RECEIVE) carries the message's entries
 * as extras and is handed on as a RemoteMessage; NEW_TOKEN carries the new token ("token"). Nothing
 * arrives from outside the process.
 */
public class FirebaseMessagingService extends EnhancedIntentService {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public void handleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGE.equals(action) || "com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages();
            } else if (intent.getExtras() != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
