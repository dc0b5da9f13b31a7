package indexing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Sends the current screen's view tree for indexing about once a second, but only when it changed
 * (previousDigest is the digest of the last tree sent).
 */
public class ViewTreeIndexer {
    public static final String TAG = "ViewTreeIndexer";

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
