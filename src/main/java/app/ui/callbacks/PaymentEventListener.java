/*
 * Inspects payment SDK events delivered as JSON, telling initiate_result and process_result apart
 * by the event string and reading the status or error fields of each.
 */
package app.ui.callbacks;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

public final class PaymentEventListener extends HyperPaymentsCallbackAdapter {
    @Override
    public final void onEvent(JSONObject jSONObject, JuspayResponseHandler juspayResponseHandler) {
        // Any JSON error, such as a field of the wrong type, is caught and the event is dropped.
        try {
            if (jSONObject.has("event")) {
                String string = jSONObject.getString("event");
                int i = -1;
                // Switches on the string's hash and confirms with equals, giving 0 for
                // initiate_result and 1 for process_result; any other value returns at once below.
                int hashCode = string.hashCode();
                if (hashCode != 0) {
                    if (hashCode != 24468461) {
                        if (hashCode == 1858061443 && string.equals("initiate_result")) {
                            i = 0;
                        }
                    } else if (string.equals("process_result")) {
                        i = 1;
                    }
                } else if (string.equals("")) {
                    i = 2;
                }
                // Only initiate_result reaches the status read below; process_result only checks
                // its error flag.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    if (jSONObject.has("error") && jSONObject.getBoolean("error")) {
                        return;
                    }
                    return;
                }
                if (jSONObject.has("status")) {
                    jSONObject.getString("status");
                }
            }
        } catch (Exception e) {
        }
    }
}
