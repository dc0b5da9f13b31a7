package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (not served): one registration token per process, made on
 * the first request and kept until deleteToken.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private String token;

    /** The Firebase app this messaging instance belongs to: the default app. */
    public FirebaseApp getFirebaseApp() {
        return FirebaseApp.getInstance();
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** The token, got blocking (the minified blockingGetToken); the same token getToken gives. */
    public String a() {
        return getToken().getResult();
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
