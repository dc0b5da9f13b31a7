/* Stand-in for Juspay HyperSDK's JuspayResponseHandler (not served; see in.juspay.services.HyperServices). */
package in.juspay.hypersdk.data;

public interface JuspayResponseHandler {
}
