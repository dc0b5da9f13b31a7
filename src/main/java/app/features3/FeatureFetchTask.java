/*
 * Fetches the application's enabled features from the network in two stages chosen by mode. Mode 0
 * only schedules a fresh mode-1 copy of the task on ExecutorHandle. Any non-zero mode builds the
 * request with ReportHelper.buildFeaturesRequest and sends it through the owner's secondary field
 * as a NetworkManager. ResponseCallbacks then delivers the outcome to the stored callback.
 */
package app.features3;

import app.logging.CoreLogger;
import app.network.ResponseCallbacks;
import app.prefs2.InstabugFeaturesManager;
import app.threads.ExecutorHandle;
import com.instabug.library.networkv2.NetworkManager;
import net.ellazo.ScreenshotResult;
import app.prefs2.RequestResultCallback;
import org.json.JSONException;

public final class FeatureFetchTask implements Runnable {

    public final int mode;
    public final ReportHelper owner;
    public final RequestResultCallback callback;

    /**
     * The callback is stored as its RequestResultCallback supertype and cast back to
     * InstabugFeaturesManager whenever it is passed on.
     */
    public FeatureFetchTask(ReportHelper reportHelper, InstabugFeaturesManager cb, int m) {
        this.mode = m;
        this.owner = reportHelper;
        this.callback = cb;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Hands the actual request over to the executor as mode 1
                ExecutorHandle.execute(new FeatureFetchTask(owner, (InstabugFeaturesManager) callback, 1));
                break;
            default:
                RequestResultCallback requestCallback = callback;
                // Without a callback nothing is requested, since no one could receive the result.
                if (requestCallback != null) {
                    try {
                        CoreLogger.log("IBG-Core", "Getting enabled features for this application");
                        ScreenshotResult request = ReportHelper.buildFeaturesRequest();
                        ((NetworkManager) owner.secondary).doRequest("CORE", 1, request, new ResponseCallbacks(9, owner, (InstabugFeaturesManager) requestCallback));
                    } catch (JSONException e) {
                        // A JSONException while building the request is reported through onError
                        // rather than thrown.
                        requestCallback.onError(e);
                    }
                }
                break;
        }

    }

}
