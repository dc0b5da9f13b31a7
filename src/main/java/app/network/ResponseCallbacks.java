package app.network;

import app.features3.ReportHelper;
import app.prefs2.InstabugFeaturesManager;

import com.instabug.library.networkv2.RequestResponse;

/**
 * The callbacks of the SDK's feature fetch (kind 9): a 200 reply's body goes to the features
 * manager as the fetched features; another success (304, unchanged since the stored etag) leaves
 * them as they are; a failure goes to the manager's error step.
 */
public final class ResponseCallbacks implements network.RequestCallbacks {
    public final int kind;
    public final ReportHelper owner;
    public final InstabugFeaturesManager callback;

    public ResponseCallbacks(int kind, ReportHelper owner, InstabugFeaturesManager callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSucceeded(Object response) {
        RequestResponse reply = (RequestResponse) response;
        if (reply.getResponseCode() == 200) {
            Object body = reply.getResponseBody();
            callback.onResponse(body != null ? body.toString() : null);
        }
    }

    @Override
    public void onFailed(Object error) {
        callback.onError(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
    }
}
