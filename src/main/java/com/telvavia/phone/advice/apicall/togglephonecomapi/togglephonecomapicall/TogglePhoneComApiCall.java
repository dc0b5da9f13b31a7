/*
 * Sends one authenticated toggle request through the shared Retrofit service and reports the
 * result to a TogglePhoneComApiInterface listener. The constructor reads the bearer token once.
 * setFeedbackComResult builds the call, shows a non-cancelable spinner and enqueues the call. Both
 * callbacks dismiss the spinner before they branch. A success hands the body to
 * setOnTogglePhoneSuccess, while HTTP errors and transport failures become a message for
 * setOnTogglePhoneError. After canelCall, both callbacks still dismiss the dialog but skip the
 * listener.
 */
package com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecomapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.togglephonecomapi.TogglePhoneComApiInterface;
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean.TogglePhoneMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class TogglePhoneComApiCall {
    private final String mAuthentication;
    private final Context mContext;
    /**
     * Holds the most recent call made by setFeedbackComResult. It is null before the first request
     * and is replaced on each new one, so canelCall and isrunning only see the latest call.
     */
    private Call<TogglePhoneMainResponse> mCall;
    /**
     * Last body received; the error paths reset it to null.
     */
    private TogglePhoneMainResponse mAddUserData;
    private ProgressDialog dialog;
    private final TogglePhoneComApiInterface mGetPhoneComApiInterface;


    // constructor
    public TogglePhoneComApiCall(Context mContext, TogglePhoneComApiInterface mGetPhoneComApiInterface) {
        this.mContext = mContext;
        // The token is read once here, so a token saved after construction is not picked up by
        // this instance.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mGetPhoneComApiInterface = mGetPhoneComApiInterface;
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        // If show() throws, the exception is recorded and setup continues, so the dialog is still
        // styled even though it may not be visible.
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.custom_progress_dailog);
        // Because the dialog is not cancelable, the back button cannot close it; only
        // dismissDialog can.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // The guard makes this harmless before any request has started and on repeated calls.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void canelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isrunning() {
        // Retrofit's isExecuted turns true once the call is enqueued and stays true after it
        // completes or is canceled. So this reports that a request was started, not that it is
        // still in flight.
        return mCall != null && mCall.isExecuted();
    }

    public void setFeedbackComResult() {
        ApicallInterface apiService = ApiUtils.getApiService();
        // The call is created before the dialog is shown, and it is not sent until enqueue below.
        mCall = apiService.setTogglePhoneComm(mAuthentication);
        ShowDialog();
        mCall.enqueue(new Callback<TogglePhoneMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<TogglePhoneMainResponse> call, @NonNull retrofit2.Response<TogglePhoneMainResponse> mRes) {
                // The dialog is dismissed first, so the spinner closes even when the call was
                // canceled and nothing else runs.
                dismissDialog();

                if (mRes.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int responseStatus = mRes.code();
                        mAddUserData = mRes.body();
                        // The body is passed on as received and can be null, for example for an
                        // empty 2xx response.
                        mGetPhoneComApiInterface.setOnTogglePhoneSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Any code up to and including 500, except 404, tries to read a server
                        // message. For example, 401 or 500 is parsed, while 404 or 503 goes
                        // straight to error_msg.
                        boolean isClientError = mRes.code() <= 500;
                        isClientError &= mRes.code() != 404;

                        if (isClientError) {

                            try {
                                if (mRes.errorBody() != null) {

                                    // string() consumes the error body, so it can be read only
                                    // once.
                                    String jsonResponse = mRes.errorBody().string();
                                    if (!jsonResponse.isEmpty()) {
                                        JSONObject mError = new JSONObject(jsonResponse);
                                        String M = null;
                                        // The key is matched with exact case; a body without
                                        // "Message" falls back to error_msg.
                                        if (mError.has("Message")) {
                                            M = mError.getString("Message");
                                        }

                                        mAddUserData = null;
                                        if (M != null) {
                                            mGetPhoneComApiInterface.setOnTogglePhoneError(M);
                                        } else {
                                            mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                                        }
                                    } else {
                                        mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                                    }
                                } else {
                                    mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                            }
                        } else {
                            mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                        }

                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<TogglePhoneMainResponse> call, @NonNull Throwable t) {
                dismissDialog();
                // When the call was canceled through canelCall, the listener hears nothing.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mGetPhoneComApiInterface != null) {
                        // A timeout maps to timeoout_msg, an unresolved host to no_internet, and
                        // any other throwable to error_msg.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.timeoout_msg));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.no_internet));
                        } else {
                            mAddUserData = null;
                            mGetPhoneComApiInterface.setOnTogglePhoneError(mContext.getResources().getString(R.string.error_msg));
                        }
                    }
                }
            }
        });


    }

}
