/*
 * Sends a notify-me request for one live stream and reports the result to the NotifyMeApiInterface
 * given at construction, while a non-cancelable progress dialog covers the wait. notifyLiveStream
 * shows the dialog, builds and stores the Retrofit call, then enqueues it. Both callbacks dismiss
 * the dialog first, then map the result to onNotifyMeApiSuccess or onNotifyMeApiError. canelCall
 * closes the dialog and cancels the stored call, after which the isCanceled guards keep the
 * listener silent.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymeapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.NotifyMeApiInterface;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyMeApiCall {

    private final Context mContext;
    private final NotifyMeApiInterface mNotifyMeApiInterface;
    /**
     * Captured once at construction; every request from this instance sends this token.
     */
    private final String mAuthentication;

    private Call<NotifyMeApiResponse> mCall;
    private NotifyMeApiResponse mAddUserData;

    private ProgressDialog dialog;

    public NotifyMeApiCall(Context mContext, NotifyMeApiInterface mNotifyMeApiInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mNotifyMeApiInterface = mNotifyMeApiInterface;
    }

    /**
     * A new ProgressDialog is built on each call. show() runs first because ProgressDialog
     * installs its own layout when first shown, so the custom layout set afterwards replaces it
     * instead of being overwritten.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        // show() throws when the context's window is no longer valid; the exception is recorded
        // and setup continues on the unshown dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(dialog.getWindow() != null){

            // transparent window background
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.layout_progress_dialogue);
        dialog.setCancelable(false);

    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses before cancelling; the cancelled call's onFailure then finds the dialog already
     * closed and reports nothing.
     */
    public void canelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void notifyLiveStream(int liveStreamId) {

         ApicallInterface mApiCallInterface = ApiUtils.getApiService();
        ShowDialog();
        // The third argument is always the constant 4, and only the stream id varies. Each
        // invocation replaces mCall, so canelCall reaches only the newest request.
        mCall = mApiCallInterface.createLiveStreamUserNotify(
                mAuthentication,
                liveStreamId,
                4
        );

        mCall.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotifyMeApiResponse> call, @NonNull Response<NotifyMeApiResponse> response) {
                // Dismissing before any branch closes the dialog on every outcome, including a
                // cancelled call.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {

                        response.code();
                        mAddUserData = response.body();
                        mNotifyMeApiInterface.onNotifyMeApiSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Example: a 400 or 500 goes on to parse the error body for a Message
                        // field, while a 404 or 502 reports please_try_again_later directly.
                        boolean isLessThan500 = response.code() <= 500;
                        boolean isNot404 = response.code() != 404;
                        boolean isConditionMet = isLessThan500 & isNot404;

                        if (isConditionMet) {

                            try {
                                if (response.errorBody() != null) {
                                    String json = response.errorBody().string();
                                    if (!json.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String errorMsg = null;
                                        // Example: {"Message":"Already subscribed"} is passed
                                        // through as the error text, while an object without that
                                        // key yields please_try_again_later.
                                        if (jsonObject.has("Message")) {
                                            errorMsg = jsonObject.getString("Message");
                                        }


                                        mAddUserData = null;
                                        if (errorMsg != null) {
                                            mNotifyMeApiInterface.onNotifyMeApiError(errorMsg);
                                        } else {
                                            mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.please_try_again_later));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.please_try_again_later));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.please_try_again_later));
                            }
                        } else {
                            mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.please_try_again_later));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotifyMeApiResponse> call, @NonNull Throwable t) {
                dismissDialog();
                // Retrofit sends a cancelled call to onFailure, so this guard keeps canelCall from
                // showing up as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mNotifyMeApiInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.check_network));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.check_internet));
                        } else {
                            mAddUserData = null;
                            mNotifyMeApiInterface.onNotifyMeApiError(mContext.getResources().getString(R.string.please_try_again_later));
                        }
                    }
                }
            }
        });
    }


    /**
     * isExecuted turns true once the call is enqueued and never resets, so this means a request
     * has been started, not that one is still pending.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }

}
