/*
 * Fetches the price details of an e-pass pack for a given purchase quantity and hands the parsed
 * result, or a message the user can read, to an MQEPassPackInterface. getMQEPassPack builds and
 * stores the Retrofit call, shows a blocking spinner dialog and then enqueues the call; each
 * callback dismisses the dialog before doing anything else. cancelCall closes the dialog and
 * cancels the stored call, and each callback branch checks isCanceled, so a cancelled request
 * produces no listener call. The bearer token is read once in the constructor, and every request
 * from this instance sends that same value.
 */
package com.telvavia.phone.advice.apicall.multiQueueEPassPack;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import reporting.CrashReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MQEPassPackApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private Call<MQEPassPackResponse> mCall;
    /**
     * Holds the last parsed body; a successful response sets it, and some error paths set it back
     * to null.
     */
    private MQEPassPackResponse mAddUserData;
    private ProgressDialog dialog;
    private final MQEPassPackInterface mqePassPackInterface;


    public MQEPassPackApiCall(Context context, MQEPassPackInterface mqePassPackInterface) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mqePassPackInterface = mqePassPackInterface;
    }

    /**
     * Builds a spinner dialog with a transparent window and a custom layout, and makes it
     * non-cancelable so the user cannot back out while the request runs. setContentView comes
     * after show() because ProgressDialog installs its own layout when it is first shown and would
     * replace a layout set earlier. If show() throws, the exception is printed and the rest of the
     * setup still runs.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog was created or it is no longer showing, so both callbacks and
     * cancelCall can call it without checks.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog first so the screen is freed at once; the cancelled call's callback then
     * skips the listener because of its isCanceled checks.
     */
    public void cancelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }
    /**
     * The quantity is the only request value besides the token and the fixed "en-US" locale.
     * isUpgrade is never sent and is only passed back to the listener with the quantity. mCall is
     * assigned before the dialog appears, so cancelCall can reach the call while the spinner is
     * up.
     */
    public void getMQEPassPack(int ePassPurchaseQuantity, boolean isUpgrade) {

        mCall = ApiUtils.getApiService().getMqEPassPack(mAuthentication, "en-US", ePassPurchaseQuantity);

        ShowDialog();

        mCall.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<MQEPassPackResponse> call, @NonNull Response<MQEPassPackResponse> response) {
                dismissDialog();

                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int stauscode = response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            mqePassPackInterface.getMQEPassPackResponse(mAddUserData, ePassPurchaseQuantity, isUpgrade);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404 try the server's JSON "Message". For
                        // example, a 400 with {"Message":"Pack unavailable"} reports that text,
                        // while a 404 or any code from 501 up goes straight to the generic string.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorResponse = response.errorBody().string();
                                    if (!errorResponse.isEmpty()) {
                                        String errorMessage = null;
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        // A JSON error body without a "Message" key falls back to
                                        // the generic string below.
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;

                                        if (errorMessage != null) {
                                            mqePassPackInterface.getMQEPassPackError(errorMessage);
                                        } else {
                                            mqePassPackInterface.getMQEPassPackError(mContext.getResources().getString(R.string.string_500_error));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // A failure while reading the error body is recorded only.
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                // Any other failure, such as an error body that is not valid JSON,
                                // is recorded and reported with the generic string.
                                CrashReporter.getInstance().recordException(e);
                                mqePassPackInterface.getMQEPassPackError(mContext.getResources().getString(R.string.string_500_error));
                            }
                        } else {
                            mqePassPackInterface.getMQEPassPackError(mContext.getResources().getString(R.string.string_500_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MQEPassPackResponse> call, @NonNull Throwable t) {
                dismissDialog();

                // Runs for transport failures where no HTTP response exists. Timeouts and unknown
                // hosts get their own fixed texts, and anything else gets the generic string.
                if (!call.isCanceled()) {
                    t.printStackTrace();

                    if (mqePassPackInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mqePassPackInterface.getMQEPassPackError("Internet Connection is Slow Please Try Again");
                        } else if(t instanceof UnknownHostException){
                            mAddUserData = null;
                            mqePassPackInterface.getMQEPassPackError("Please check your internet connection.");
                        }else {
                            mAddUserData = null;
                            mqePassPackInterface.getMQEPassPackError(mContext.getResources().getString(R.string.string_500_error));
                        }
                    }
                }
            }
        });

    }
    /**
     * isExecuted stays true once the call is enqueued, including after it completes or is
     * cancelled. So this reports whether a request was started on this instance, not whether one
     * is still in flight.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }
}
