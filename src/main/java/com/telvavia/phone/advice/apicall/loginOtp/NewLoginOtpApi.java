/*
 * Sends the sign-in OTP request through the shared Retrofit service and turns its outcome into a
 * callback on a NewLoginOtpInterface listener: the parsed body on success, or a message string on
 * failure. sendSignInOtp stores the Call, shows a blocking spinner, then enqueues the call. Both
 * callbacks dismiss the spinner before reporting, except the onFailure of a cancelled call. The
 * bearer token is read once in the constructor, so every request from one instance sends that same
 * token.
 */
package com.telvavia.phone.advice.apicall.loginOtp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class NewLoginOtpApi {
    private final Context mContext;
    /**
     * Overwritten by each sendSignInOtp, so canelCall and isrunning only ever see the latest
     * request.
     */
    private Call<loginmsresponse> mCall;
    private final String mAuthentication;
    private final NewLoginOtpInterface mJoinQueueListener;
    private ProgressDialog dialog;
    /**
     * Holds the last body passed to the listener and is reset to null whenever an error message is
     * reported.
     */
    private loginmsresponse mAddUserData;
    public NewLoginOtpApi(Context context, NewLoginOtpInterface joinQueueListener) {
        this.mContext = context;
        // Read once here, so a token that changes later is not picked up by this instance.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.mJoinQueueListener = joinQueueListener;
    }

    /**
     * Cancels only the most recent request. A cancelled call never reaches the listener, and its
     * onFailure skips the spinner, so it is dismissed here.
     */
    public void canelCall() {
        dismissDialog();
        if (this.mCall != null) {
            this.mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted turns true once enqueue is called and stays true after the call
     * finishes or is cancelled, so this reports that the latest request was started, not that it
     * is still in flight.
     */
    public boolean isrunning() {
        return this.mCall != null && this.mCall.isExecuted();
    }

    /**
     * Builds a fresh dialog on every call and replaces the field. Any failure while showing or
     * styling it is reported and swallowed, so the request still goes out.
     */
    private void ShowDialog() {
        this.dialog = new ProgressDialog(mContext);

        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Runs after show() because the dialog builds its own content when first shown, and
            // this custom layout has to replace that content.
            dialog.setContentView(R.layout.progress_dialog);
            dialog.setCancelable(false);
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }
    /**
     * Exceptions from dismiss, such as when the host window is already gone, are ignored so that
     * the callbacks can go on to notify the listener.
     */
    private void dismissDialog() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void sendSignInOtp(String calluuId,String city,String Countryname,String Countrycode,String regionname, String mobileno) {
        // Assigned before the spinner appears and before enqueue, so canelCall can reach the
        // request from the moment the spinner blocks the screen. The arguments must stay in the
        // order the service method declares.
        this.mCall = ApiUtils.getApiService().sendSignInOtp(this.mAuthentication,calluuId,city, Countryname, Countrycode, regionname,mobileno);
        ShowDialog();
        mCall.enqueue(new Callback<loginmsresponse>() {
            @Override
            public void onFailure(@NonNull Call<loginmsresponse> call, @NonNull Throwable th) {
                // Retrofit reports cancellation through onFailure; this check keeps a cancelled
                // request away from the spinner and the listener.
                if (!call.isCanceled()) {
                    dismissDialog();
                    th.printStackTrace();
                    if (mJoinQueueListener != null) {
                        // A timeout and an unresolved host get their own fixed messages; every
                        // other failure falls back to the generic error_text string.
                        if (th instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mJoinQueueListener.setLoginOtpError("InterNet Connection is Slow Please Try Again");
                        } else if (th instanceof UnknownHostException) {
                            mAddUserData = null;
                            mJoinQueueListener.setLoginOtpError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mJoinQueueListener.setLoginOtpError(mContext.getResources().getString(R.string.error_text));
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<loginmsresponse> call, @NonNull Response<loginmsresponse> response) {
                // Dismissed first, so the spinner closes on every HTTP outcome, whether or not the
                // listener is called.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        // Retrofit can return a null body, for example on a 204, and that null is
                        // passed to the listener as it is.
                        mAddUserData = response.body();
                        mJoinQueueListener.setLoginOtpResponse(mAddUserData);
                    }
                } else if (!call.isCanceled()) {
                    // Statuses up to 500 other than 404 have their error body parsed. A 400 or a
                    // 500 is read, while a 404 or a 503 goes straight to the generic message.
                    if (response.code() <= 500 && response.code() != 404) {
                        try {
                            if (response.errorBody() != null) {
                                String string = response.errorBody().string();
                                if (!string.isEmpty()) {
                                    JSONObject jSONObject = new JSONObject(string);
                                    // A body of {"Message":"Invalid number"} reaches the listener
                                    // as "Invalid number". Valid JSON without that key gets
                                    // error_text.
                                    String string2 = jSONObject.has("Message") ? jSONObject.getString("Message") : null;
                                    mAddUserData = null;
                                    if (string2 != null) {
                                        mJoinQueueListener.setLoginOtpError(string2);
                                    } else {
                                        mJoinQueueListener.setLoginOtpError(mContext.getResources().getString(R.string.error_text));
                                    }
                                }
                            }
                        } catch (IOException th2) {
                            CrashReporter.getInstance().reportException(th2);
                        } catch (Exception e) {
                            CrashReporter.getInstance().reportException(e);
                            mJoinQueueListener.setLoginOtpError(mContext.getResources().getString(R.string.error_text));
                        }
                    } else {
                        mJoinQueueListener.setLoginOtpError(mContext.getResources().getString(R.string.error_text));
                    }
                }
            }
        });
    }

}
