/*
 * Runs one authenticated Retrofit request through ApiUtils.getApiService().getTogglePhoneComm,
 * shows a spinner dialog while it is pending, and reports the outcome to a GetPhoneComApiInterface
 * listener. The auth value is read from AppState once in the constructor. getPhoneComResult
 * creates and enqueues the call and shows the dialog, and both Retrofit callbacks dismiss that
 * dialog before anything else. A successful response delivers the parsed body, while HTTP errors
 * and transport failures are each reduced to a single message string. canelCall dismisses the
 * dialog and cancels the call, after which neither callback notifies the listener.
 */
package com.telvavia.phone.advice.apicall.getphonecom.getphonecomapicall;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.getphonecom.GetPhoneComApiInterface;
import com.telvavia.phone.advice.apicall.getphonecom.getphonecombean.GetPhoneComMainResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ApiResponseState;
import util.AppState;

public class GetFeedbackComApiCall {

    private GetPhoneComMainResponse mAddUserData;
    private final GetPhoneComApiInterface mGetPhoneComApiInterface;
    private final Context mContext;
    /**
     * Holds only the most recent call; each getPhoneComResult replaces it, so canelCall and
     * isrunning act on the latest request alone.
     */
    private Call<GetPhoneComMainResponse> mCall;
    private ProgressDialog dialog;
    /**
     * Captured once at construction, so a later change to the value in AppState is not seen by
     * this instance.
     */
    private final String mAuthentication;



    public GetFeedbackComApiCall(Context context, GetPhoneComApiInterface mGetPhoneComApiInterface) {
        this.mContext = context;
        mAuthentication = AppState.getAuthentication(context);
        this.mGetPhoneComApiInterface = mGetPhoneComApiInterface;
    }



    /**
     * Builds a new ProgressDialog on every call and shows it before setting the layout;
     * ProgressDialog installs its own view when first shown, so setting progress_item_center
     * afterwards replaces that view. A failing show is recorded to Crashlytics and the remaining
     * setup still runs.
     */
    private void ShowDialog() {

        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // Back presses cannot close the spinner; only dismissDialog, reached from a callback or
        // canelCall, removes it.
        dialog.setCancelable(false);

    }

    /**
     * Does nothing when no dialog was built yet or it is already hidden, so a callback and
     * canelCall may both call it without harm.
     */
    private void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses first so the spinner closes even when no call exists yet; a cancelled call still
     * reaches onResponse or onFailure, where the isCanceled check suppresses any listener
     * callback.
     */
    public void canelCall(){
        dismissDialog();
        if (mCall!=null)
            mCall.cancel();
    }

    public void getPhoneComResult() {

        // Assigned before the dialog appears so that canelCall can cancel the request from the
        // moment it exists.
        mCall = ApiUtils.getApiService().getTogglePhoneComm(mAuthentication);
        ShowDialog();
        mCall.enqueue(new Callback<GetPhoneComMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetPhoneComMainResponse> call, @NonNull Response<GetPhoneComMainResponse> response) {
                // Dismissed before any branch so that every outcome, cancelled ones included,
                // closes the spinner.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // Stores the HTTP code in shared static state for other code to read.
                        ApiResponseState.statusCode = response.code();
                        mAddUserData = response.body();
                        mGetPhoneComApiInterface.onPhoneComApiSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only codes up to 500 other than 404 have their error body parsed: 400 or
                        // 500 are parsed, while 404 or 503 skip straight to the generic retry
                        // message.
                        boolean status = response.code() <= 500;
                        status &= response.code() != 404;
                        String message;
                        if (status) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorBody = response.errorBody().string();
                                    // A null or empty error body gets the generic retry text.
                                    if (!errorBody.isEmpty()) {
                                        // Expects a JSON object; non-JSON text throws
                                        // JSONException, which the general catch below turns into
                                        // the retry message.
                                        JSONObject obj = new JSONObject(errorBody);
                                        message = null;

                                        // A body such as {"Message":"Not allowed"} reports Not
                                        // allowed to the listener; without that key the generic
                                        // retry text is sent instead.
                                        if (obj.has("Message")) {
                                            message = obj.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mGetPhoneComApiInterface.onPhoneComApiError(message);
                                        } else {
                                            mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    } else {
                                        mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                } else {
                                    mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                                }
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                            }catch (Exception e){
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else
                            mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPhoneComMainResponse> call, @NonNull Throwable t) {
                // Transport failures map to three messages: a timeout gives the slow-connection
                // text, an unresolved host the check-internet text, and anything else the retry
                // text.
                dismissDialog();
                // Cancelled calls end here without notifying the listener once the dialog has been
                // dismissed.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mGetPhoneComApiInterface != null) {
                        if (t instanceof SocketTimeoutException)  {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.slow_Internet_connection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.check_your_internet));
                        } else {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.onPhoneComApiError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });

    }

    /**
     * Retrofit's isExecuted stays true after the call finishes or is cancelled, so this reports
     * that the latest call was started, not that it is still pending.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }
}
