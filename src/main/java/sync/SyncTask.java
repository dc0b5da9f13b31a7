package sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The messaging token sync step: fetches the token once the device is connected; the connectivity
 * receiver waits for a connection and then schedules it.
 */
public final class SyncTask implements Runnable {
    public final FirebaseMessaging messaging;

    public SyncTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isDeviceConnected() {
        Context context = messaging.b;
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        messaging.a();
    }
}
