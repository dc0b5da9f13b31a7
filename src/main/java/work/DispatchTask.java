package work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import dynamiclink.PendingLinkResult;

import listeners.SuccessCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the deferred app link of this install from the Facebook Graph API (kind 26) and hands it
 * to the callback on the main thread as a pending link. Without an application id, before the SDK
 * is initialised, or when the answer carries no link, the callback is not called.
 */
public final class DispatchTask implements Runnable {
    public final Context context;
    public final String applicationId;
    public final SuccessCallback callback;
    public final int kind;

    public DispatchTask(Context context, String applicationId, SuccessCallback callback, int kind) {
        this.context = context;
        this.applicationId = applicationId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (applicationId == null || !FacebookSdk.isInitialized()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("event", "DEFERRED_APP_LINK");
            params.put("application_package_name", context.getPackageName());
        } catch (JSONException e) {
            return;
        }
        GraphRequest request = GraphRequest.newPostRequest(null, applicationId + "/activities", params, null);
        GraphResponse response = request.executeAndWait();
        JSONObject answer = response.getJSONObject();
        if (response.getError() != null || answer == null) {
            return;
        }
        String link = answer.optString("applink_url", null);
        if (link == null || link.isEmpty()) {
            return;
        }
        long clickTime = answer.optLong("click_time", 0L);
        Bundle extras = new Bundle();
        String referrer = answer.optString("applink_class", null);
        if (referrer != null) {
            extras.putString("applink_class", referrer);
        }
        PendingLinkResult result = new PendingLinkResult(new DynamicLinkData(null, link, 0, clickTime, extras));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }
}
