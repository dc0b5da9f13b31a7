/*
 * Stand-in for the Juspay payments SDK's JuspayResponseHandler (the SDK is not served by a
 * registry): the handle an event comes with; the app's callbacks take it and call nothing on it.
 */
package in.juspay.hypersdk.data;

public interface JuspayResponseHandler {
}
