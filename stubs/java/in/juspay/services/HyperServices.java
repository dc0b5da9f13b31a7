/*
 * Stand-in for Juspay HyperSDK's HyperServices (the payment page; not served by a registry). No
 * payment is made: initiate answers "initiate_result" with status success, and every process call
 * answers "process_result" as an unpaid payment (error true, errorCode "JP_002", status
 * "backpressed", the user left the page), both on the main thread through the initiate callback,
 * unless a test called answerPaid(true), when process answers status "charged" without error.
 * No payment page is ever open, so onBackPressed declines.
 */
package in.juspay.services;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {

    private static final JuspayResponseHandler NO_HANDLER = new JuspayResponseHandler() {
    };

    private static volatile boolean paid;

    private final Handler main = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(Activity activity) {
    }

    /** For tests: true makes every process call answer a paid payment. */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        send("initiate_result", false, payload, "success");
    }

    public void process(JSONObject payload) {
        boolean charged = paid;
        send("process_result", !charged, payload, charged ? "charged" : "backpressed");
    }

    public boolean isInitialised() {
        return initialised;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void terminate() {
        initialised = false;
        callback = null;
    }

    private void send(String event, boolean error, JSONObject request, String status) {
        HyperPaymentsCallbackAdapter target = callback;
        if (target == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("event", event);
            data.put("error", error);
            if (error) {
                data.put("errorCode", "JP_002");
                data.put("errorMessage", "User aborted the payment");
            }
            JSONObject payload = new JSONObject();
            payload.put("status", status);
            if (request != null && request.has("requestId")) {
                data.put("requestId", request.getString("requestId"));
            }
            data.put("payload", payload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> {
            if (callback == target) {
                target.onEvent(data, NO_HANDLER);
            }
        });
    }
}
