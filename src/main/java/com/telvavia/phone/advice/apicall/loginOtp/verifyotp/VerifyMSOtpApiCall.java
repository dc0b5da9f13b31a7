/*
 * Sends the OTP verification request and reports the result to a Signinandsignupinterface
 * listener, logging analytics events along the way. sendSignInOtp logs "vendor_otp_verify_called",
 * stores the Call, shows a spinner and enqueues. Success delivers the body and then logs
 * "vendor_otp_verify_success". Network failures and non-2xx statuses log "vendor_otp_verify_fail"
 * and send a message string, picked by exception type or parsed from the error body. The bearer
 * token and the analytics instance are both fetched once in the constructor.
 */
package com.telvavia.phone.advice.apicall.loginOtp.verifyotp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.Signinandsignupinterface;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class VerifyMSOtpApiCall {
    private final Context mContext;
    private Call<LoginSignUpResponseModel> mCall;
    private final String mAuthentication;


    private LoginSignUpResponseModel mAddUserData;
    private final Signinandsignupinterface mJoinQueueListener;
    private ProgressDialog dialog;
    /**
     * Fetched in the constructor from the given context; every event goes through firebaseEvent
     * with this instance.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public VerifyMSOtpApiCall(Context context, Signinandsignupinterface joinQueueListener) {
        this.mContext = context;
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.mJoinQueueListener = joinQueueListener;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    /**
     * Does not touch the spinner. It closes when Retrofit reports the cancellation to onFailure,
     * which dismisses before it checks isCanceled.
     */
    public void canelCall() {
        if (this.mCall != null) {
            this.mCall.cancel();
        }
    }

    /**
     * True from enqueue onward, even after the latest call has completed, because Retrofit's
     * isExecuted does not reset.
     */
    public boolean isrunning() {
        return this.mCall != null && this.mCall.isExecuted();
    }


    private void ShowDialog() {
        this.dialog = new ProgressDialog(mContext);

        // Only show() is guarded. If it throws, the styling lines below still run on the dialog,
        // and an exception from them reaches the caller of sendSignInOtp.
        try {
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            // Transparent window background
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        // Set after show() so that this layout replaces the content the dialog builds when first
        // shown.
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void sendSignInOtp(NewLocationBody newLocationBody) {
        ApicallInterface apiService = ApiUtils.getApiService();
        // Logged before the call is created, so every attempt is counted, including those that
        // later fail or are cancelled.
        firebaseEvent("vendor_otp_verify_called");
        // The locale string is fixed at "en-US" for every request, whatever the device language.
        this.mCall = apiService.VerifyMSsignupstatus(this.mAuthentication, "en-US", newLocationBody);
        ShowDialog();
        mCall.enqueue(new Callback<LoginSignUpResponseModel>() {
            @Override
            public void onFailure(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Throwable th) {
                // Both lines run before the cancel check, so a cancelled request still logs a
                // failure event and closes the spinner, while the listener hears nothing.
                firebaseEvent("vendor_otp_verify_fail");
                dismissDialog();
                if (!call.isCanceled()) {
                    th.printStackTrace();
                    if (mJoinQueueListener != null) {
                        // Timeouts and unresolved hosts get fixed messages; any other throwable
                        // maps to error_text.
                        if (th instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError("InterNet Connection is Slow Please Try Again");
                        } else if (th instanceof UnknownHostException) {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.error_text));
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        mJoinQueueListener.onSigninandsignupSuccessdata(mAddUserData);
                        // Logged only after the listener returns, so an exception thrown by the
                        // listener skips this event.
                        firebaseEvent("vendor_otp_verify_success");
                    }
                } else {
                    // Logged for every non-2xx status, even when the call was cancelled, and
                    // before the listener is told.
                    firebaseEvent("vendor_otp_verify_fail");
                    if (!call.isCanceled()) {
                        // A 401 or a 422 has its body parsed for a message, while a 404 or a 502
                        // gets error_text directly.
                        if (response.code() <= 500 && response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    String string = response.errorBody().string();
                                    if (!string.isEmpty()) {
                                        JSONObject jSONObject = new JSONObject(string);
                                        // {"Message":"Code expired"} is forwarded as "Code
                                        // expired"; JSON without that key falls back to
                                        // error_text.
                                        String string2 = jSONObject.has("Message") ? jSONObject.getString("Message") : null;
                                        mAddUserData = null;
                                        if (string2 != null) {
                                            mJoinQueueListener.onSigninandsignupError(string2);
                                        } else {
                                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.error_text));
                                        }
                                    } else {
                                        // An empty error body still produces a callback, carrying
                                        // the generic message.
                                        mAddUserData = null;
                                        mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.error_text));
                                    }
                                }
                            } catch (IOException th2) {
                                CrashReporter.getInstance().reportException(th2);
                            } catch (Exception e) {
                                // Catches bodies that are not valid JSON; these are reported and
                                // mapped to the generic message.
                                CrashReporter.getInstance().reportException(e);
                                mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.error_text));
                            }
                        } else {
                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.error_text));
                        }
                    }
                }
            }
        });
    }

    /**
     * The single place where the called, success and fail events are sent, always with the
     * instance fetched in the constructor.
     */
    private void firebaseEvent(final String eventName) {
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, eventName);
    }

}
