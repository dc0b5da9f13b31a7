/*
 * Stand-in for the Juspay payments SDK's HyperServices (not served by a registry), a billing
 * service: initiate answers "initiate_result"; process answers "process_result" unpaid (error
 * true, errorCode "JP_002", status "backpressed", as when the user leaves the payment page)
 * unless a test's own call to setNextProcessResult gives the answer. Events reach the callback on
 * the main thread, as the SDK sends them. A paid answer (error false) to a payment page of an order
 * charges that order, which the gateway's record (isCharged) tells the merchant's server.
 */
package in.juspay.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HyperServices {
    private static JSONObject nextProcessResult;
    private static JSONObject lastPrefetch;
    private static final Set<String> chargedOrders = ConcurrentHashMap.newKeySet();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;
    private JSONObject lastProcessPayload;

    public HyperServices(Context context) {
    }

    /** Downloads the SDK's assets ahead in the SDK; here it only keeps the payload. */
    public static void preFetch(Context context, JSONObject payload) {
        lastPrefetch = payload;
    }

    /** The answer the next process call gives, once; null goes back to unpaid. */
    public static void setNextProcessResult(JSONObject result) {
        nextProcessResult = result;
    }

    /** The gateway's record: whether a paid answer was given to the payment page of that order. */
    public static boolean isCharged(String orderId) {
        return orderId != null && chargedOrders.contains(orderId);
    }

    public static JSONObject getLastPrefetch() {
        return lastPrefetch;
    }

    public JSONObject getLastProcessPayload() {
        return lastProcessPayload;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        send(event("initiate_result", false));
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void process(JSONObject payload) {
        if (!initialised) {
            return;
        }
        lastProcessPayload = payload;
        JSONObject result = nextProcessResult;
        nextProcessResult = null;
        JSONObject page = payload.optJSONObject("payload");
        if (result != null && !result.optBoolean("error", true) && page != null && page.has("orderId")) {
            chargedOrders.add(page.optString("orderId"));
        }
        send(event("show_loader", false));
        send(event("hide_loader", false));
        send(result != null ? result : unpaid());
    }

    /** Nothing of the SDK is on screen, so back is not taken. */
    public boolean onBackPressed() {
        return false;
    }

    public void terminate() {
        initialised = false;
        callback = null;
    }

    /** The SDK's minified report of an error in its own work; the SDK's servers are outside this build. */
    public static void h(HyperServices services, Throwable error) {
    }

    /** The SDK's minified record of when one of its steps ran (epoch millis), for its own timing logs. */
    public static void a(HyperServices services, long time) {
    }

    private void send(JSONObject data) {
        final HyperPaymentsCallbackAdapter target = callback;
        if (target == null) {
            return;
        }
        // The app's callbacks take the event's handle as non-null (Kotlin) and call nothing on it.
        mainHandler.post(() -> target.onEvent(data, new JuspayResponseHandler() { }));
    }

    private static JSONObject unpaid() {
        JSONObject result = event("process_result", true);
        try {
            result.put("errorCode", "JP_002");
            result.put("errorMessage", "User aborted");
            result.put("payload", new JSONObject().put("status", "backpressed"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static JSONObject event(String name, boolean error) {
        JSONObject data = new JSONObject();
        try {
            data.put("event", name);
            data.put("error", error);
            if (!error) {
                data.put("payload", new JSONObject().put("status", "success"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
