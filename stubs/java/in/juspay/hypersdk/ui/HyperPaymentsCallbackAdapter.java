/* Stand-in for Juspay HyperSDK's HyperPaymentsCallbackAdapter (not served; see in.juspay.services.HyperServices). */
package in.juspay.hypersdk.ui;

import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {

    public abstract void onEvent(JSONObject data, JuspayResponseHandler handler);
}
