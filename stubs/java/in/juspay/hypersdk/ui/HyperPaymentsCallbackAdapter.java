/*
 * Stand-in for the Juspay payments SDK's HyperPaymentsCallbackAdapter (not served by a registry):
 * the app's payment screens extend it to be told the SDK's events ("show_loader", "hide_loader",
 * "initiate_result", "process_result").
 */
package in.juspay.hypersdk.ui;

import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, JuspayResponseHandler handler);
}
