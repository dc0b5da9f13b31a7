package indexing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Sends a screen's view tree for indexing about once a second, but only when it changed
 * (previousDigest is the digest of the last tree sent). The screen is held weakly
 * (activityReference); its views are read on uiHandler's thread.
 */
public class ViewTreeIndexer {
    public static final String TAG = "ViewTreeIndexer";

    public final WeakReference<Activity> activityReference;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public ViewTreeIndexer(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public static String logTag() {
        return TAG;
    }

    public Timer indexingTimer;
    public String previousDigest;
    public final List<JSONObject> sentRequests = Collections.synchronizedList(new ArrayList<>());

    public void sendIndexRequest(JSONObject request, String digest) {
        if (request == null) {
            return;
        }
        sentRequests.add(request);
        this.previousDigest = digest;
    }
}
