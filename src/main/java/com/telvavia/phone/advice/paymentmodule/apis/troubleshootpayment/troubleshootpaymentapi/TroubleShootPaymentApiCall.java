/*
 * Fetches troubleshoot payment data for one user login ID over Retrofit and hands the result to a
 * TroubleShootPaymentInterface listener. getTroubleShootData does nothing unless a bearer token
 * was found at construction. Otherwise it shows a blocking spinner, enqueues the request, and each
 * callback dismisses the spinner and calls one listener method, unless the call was cancelled.
 * canelCall and isrunning act on the call field, which holds only the most recent request.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.TroubleShootPaymentInterface;
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TroubleShootPaymentApiCall {

    /**
     * Kept for the object's lifetime because the callbacks later use it to resolve the generic
     * error string.
     */
    private final Context context;
    private ProgressDialog dialog;


    /**
     * Read once in the constructor. A null value makes every getTroubleShootData call a no-op,
     * with no dialog and no listener call.
     */
    private final String Authantecation;

    private TroubleShootPaymentData AddUserData;

    private Call<TroubleShootPaymentData> call;

    private ApicallInterface apiInterface;
    private final TroubleShootPaymentInterface lisner;

    public TroubleShootPaymentApiCall(Context context, TroubleShootPaymentInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Builds a new non-cancelable spinner on each request. If show() throws, the exception is
     * printed and styling continues. The layout is set after show(), so it replaces the content
     * the dialog built while showing.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent, so only download_layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.download_layout);
        dialog.setCancelable(false);
    }

    /**
     * Does nothing if no dialog exists yet or it is already hidden, so the callbacks and canelCall
     * can each call it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Once the call is cancelled, both callbacks see isCanceled and skip the listener, so no
     * result is delivered for it.
     */
    public void canelCall() {
        dismissDialog();
        if (null != call) {
            call.cancel();
        }
    }

    public void getTroubleShootData(String UserLoginId) {
        if (Authantecation != null) {
            ShowDialog();
            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getTroubleshootRealTimeTran(Authantecation, UserLoginId);
            call.enqueue(new Callback<TroubleShootPaymentData>() {
                @Override
                public void onResponse(@NonNull Call<TroubleShootPaymentData> call, @NonNull Response<TroubleShootPaymentData> response) {
                    // Runs before the cancel check, so the spinner also closes for a cancelled
                    // call.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int responseCode = response.code();
                            // A successful status can still carry a null body, and that null is
                            // passed to the listener as is.
                            AddUserData = response.body();
                            lisner.onTroubleShootPaymentSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Statuses up to 500, other than 404, have their error body parsed.
                            // For example, 400 or 500 are parsed, while 404 or 503 get the generic
                            // text at once.
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        String errorStr = response.errorBody().string();
                                        // A missing or empty error body gets the generic text.
                                        if (!errorStr.isEmpty()) {
                                            JSONObject joErrorResponse = new JSONObject(errorStr);
                                            String errorMessage = null;
                                            // A body of {"Message":"Invalid user"} gives the
                                            // listener "Invalid user". Valid JSON without the key
                                            // gives the generic text, and non-JSON throws
                                            // JSONException, which is handled by the catch below.
                                            if (joErrorResponse.has("Message")) {
                                                errorMessage = joErrorResponse.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (errorMessage != null)
                                                lisner.onTroubleShootPaymentError(
                                                        errorMessage);
                                            else
                                                lisner.onTroubleShootPaymentError(
                                                        context.getResources().getString(
                                                                R.string.something_went_wrong));
                                        } else {
                                            lisner.onTroubleShootPaymentError(
                                                    context.getResources().getString(R.string.something_went_wrong));
                                        }
                                    } else {
                                        lisner.onTroubleShootPaymentError(
                                                context.getResources().getString(R.string.something_went_wrong));
                                    }
                                } catch (IOException e) {
                                    // A failure reading the body is reported, and the listener
                                    // gets the generic text.
                                    InstabugReporter.reportIoException(e);
                                    lisner.onTroubleShootPaymentError(
                                            context.getResources().getString(R.string.something_went_wrong));
                                } catch (Exception e) {
                                    InstabugReporter.reportException(e);
                                    lisner.onTroubleShootPaymentError(
                                            context.getResources().getString(R.string.something_went_wrong));
                                }
                            } else {
                                lisner.onTroubleShootPaymentError(
                                        context.getResources().getString(R.string.something_went_wrong));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TroubleShootPaymentData> call, @NonNull Throwable t) {
                    // A cancelled call also ends here, and this check keeps it silent, leaving the
                    // dialog to canelCall.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onTroubleShootPaymentError(
                                        "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onTroubleShootPaymentError(
                                        "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onTroubleShootPaymentError(context.getResources().getString(R.string.something_went_wrong));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Retrofit's isExecuted becomes true once the call is enqueued, so this stays true after a
     * response or a cancel. It is false only before any request has been enqueued.
     */
    public boolean isrunning() {
        if (call != null)
            if (call.isExecuted()) {
                return true;
            } else {
                return false;
            }
        else
            return false;
    }
}
