package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's intent service base (not served): each started intent goes to
 * handleIntent; a(intent) marks it finished, and the service stops once no started intent is left.
 */
public abstract class EnhancedIntentService extends Service {
    private final Object lock = new Object();
    private int runningTasks;
    private int lastStartId;

    public abstract void handleIntent(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        try {
            handleIntent(intent);
        } finally {
            a(intent);
        }
        return START_NOT_STICKY;
    }

    /** Finishes one started intent. */
    public void a(Intent intent) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
