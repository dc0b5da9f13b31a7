package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Cloud Messaging (not served): one registration token per process, made on
 * the first request and kept until deleteToken.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private String token;

    // The sync step's pieces (minified b): the app context the connectivity receiver registers on (null while
    // no Firebase app is set up), and a task run after a delay on the messaging's own thread.
    public final Context b = appContext();
    private static ScheduledExecutorService syncExecutor;

    // The shared store the messaging's steps hand on (minified k): none until set
    public static Object k;

    private static Context appContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public static synchronized void b(long delaySeconds, Runnable task) {
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "Firebase-Messaging-Sync");
                thread.setDaemon(true);
                return thread;
            });
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }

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
