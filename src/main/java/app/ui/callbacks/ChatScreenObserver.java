/*
 * Reacts to observed values for a chat screen, with branch fixing how onChanged reads each value.
 * Branch 0 takes a Boolean and toggles the progress bar, and branch 1 takes a String and shows it
 * as a snackbar. Branches 2 and default both take an ApiState. On success they copy fields from
 * the response into a JSON request and hand it to activity.hyperServices: initiate with a new
 * listener for the payload response, process for the transaction response. Error and loading
 * states cause no visible change. The activity's binding and hyperServices must already be set
 * when values arrive, since every branch reads them.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;
import com.telvavia.phone.advice.utils.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatScreenObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int branch;
    /**
     * Screen whose binding and hyperServices every branch uses; the observer keeps a reference to
     * it for as long as it is registered.
     */
    public final ChatScreenActivity activity;

    public ChatScreenObserver(ChatScreenActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (branch) {
            case 0: {
                // Unboxing a null Boolean here would throw a NullPointerException.
                Boolean loading = (Boolean) obj;
                if (loading) {
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                String message = (String) obj;
                // The root view is cast to ConstraintLayout, so the layout's root must be one or a
                // ClassCastException is thrown.
                UiHelper.showStyledSnackbar((ConstraintLayout) activity.binding.root, message, -1, false);
                break;
            }
            case 2: {
                ApiState state = (ApiState) obj;
                if (state instanceof ApiState.Success) {
                    // Only a successful state that carries both outer and inner data goes further;
                    // otherwise nothing is sent.
                    if (state != null && state.getData() != null
                            && ((JusPayloadMainData) state.getData()).getData() != null) {
                        JusPayloadMainData mainData = (JusPayloadMainData) state.getData();
                        // The request has requestId, betaAssets and service at the top and a
                        // nested payload object with the signing fields, for example {"requestId":
                        // ..., "service": ..., "payload": {"action": ..., "signature": ..., ...}}.
                        JSONObject request = new JSONObject();
                        JSONObject payload = new JSONObject();
                        try {
                            request.put("requestId", mainData.getData().getRequestId());
                            request.put("betaAssets", mainData.getData().getBetaAssets());
                            request.put("service", mainData.getData().getJusPayService());
                            payload.put("action", mainData.getData().getAction());
                            payload.put("signaturePayload", mainData.getData().getSignaturePayload());
                            payload.put("merchantKeyId", mainData.getData().getMerchantKeyId());
                            payload.put("signature", mainData.getData().getSignature());
                            payload.put("merchantId", mainData.getData().getMerchantId());
                            payload.put("clientId", mainData.getData().getClientId());
                            payload.put("environment", mainData.getData().getEnvironment());
                            request.put("payload", payload);
                            // A new PaymentEventListener is created for each initiate call and
                            // receives that call's events.
                            activity.hyperServices.initiate(request, new PaymentEventListener());
                        } catch (JSONException e) {
                            // Unlike the default branch, a JSONException here is rethrown
                            // unchecked rather than shown to the user.
                            throw new RuntimeException(e);
                        }
                    }
                } else if (!(state instanceof ApiState.Error)) {
                    boolean isLoading = state instanceof ApiState.Loading;
                }
                break;
            }
            default: {
                // Any branch value other than 0, 1 and 2 reads the transaction-init response.
                ApiState state = (ApiState) obj;
                // Any exception while building or sending, including a JSONException, is caught
                // and shown to the user here, and the transaction is not started.
                try {
                    if (state instanceof ApiState.Success) {
                        // All three levels, including the init-transaction result, must be
                        // non-null before any request is built.
                        if (state != null && state.getData() != null
                                && ((JuspayTranMainData) state.getData()).getData() != null
                                && ((JuspayTranMainData) state.getData()).getData().getJusPayInitTranResult() != null) {
                            JuspayTranMainData mainData = (JuspayTranMainData) state.getData();
                            JSONObject request = new JSONObject();
                            request.put("requestId", mainData.getData().getJusPayInitTranResult().getRequestId());
                            request.put("service", mainData.getData().getJusPayInitTranResult().getJusPayService());
                            request.put("betaAssets", mainData.getData().getJusPayInitTranResult().getBetaAssets());
                            JSONObject payload = new JSONObject();
                            payload.put("action", mainData.getData().getJusPayInitTranResult().getAction());
                            payload.put("merchantId", mainData.getData().getJusPayInitTranResult().getMerchantId());
                            payload.put("clientId", mainData.getData().getJusPayInitTranResult().getClientId());
                            payload.put("orderId", mainData.getData().getJusPayInitTranResult().getOrderId());
                            // If getAmount() returns null this throws a NullPointerException,
                            // which the catch below turns into the failure snackbar.
                            payload.put("amount",
                                    mainData.getData().getJusPayInitTranResult().getAmount().getValue());
                            payload.put("customerId", mainData.getData().getJusPayInitTranResult().getCustomerId());
                            payload.put("customerEmail",
                                    mainData.getData().getJusPayInitTranResult().getEmailAddress());
                            payload.put("customerMobile",
                                    mainData.getData().getJusPayInitTranResult().getMobileNumber());
                            payload.put("orderDetails",
                                    mainData.getData().getJusPayInitTranResult().getOrderDetails());
                            payload.put("signature", mainData.getData().getJusPayInitTranResult().getSignature());
                            payload.put("merchantKeyId",
                                    mainData.getData().getJusPayInitTranResult().getMerchantKeyId());
                            payload.put("environment",
                                    mainData.getData().getJusPayInitTranResult().getEnvironment());
                            request.put("payload", payload);
                            // Unlike branch 2, this starts processing with process and passes no
                            // listener.
                            activity.hyperServices.process(request);
                        }
                    } else if (!(state instanceof ApiState.Error)) {
                        boolean isLoading = state instanceof ApiState.Loading;
                    }
                } catch (Exception e) {
                    UiHelper.showStyledSnackbar((ConstraintLayout) activity.binding.root,
                            "Unable to start the payment. Please try again.", -1, false);
                }
                break;
            }
        }
    }
}
