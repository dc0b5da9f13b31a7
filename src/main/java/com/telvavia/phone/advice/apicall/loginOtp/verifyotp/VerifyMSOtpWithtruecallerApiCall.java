/*
 * Sends a Truecaller-based sign-in or sign-up verification request to the server and reports the
 * outcome to a Signinandsignupinterface listener. sendSignInOtptruecaller builds the Retrofit call
 * from the bearer token read at construction, a fixed "en-US" value and the given body. It then
 * shows a spinner dialog that cannot be cancelled and enqueues the call. The callbacks close the
 * dialog, log analytics events, and pass the listener either the parsed model or an error message.
 * canelCall and isrunning act on the same stored call, so they only reach the most recent request.
 */
package com.telvavia.phone.advice.apicall.loginOtp.verifyotp;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.Signinandsignupinterface;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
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

public class VerifyMSOtpWithtruecallerApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final Signinandsignupinterface mJoinQueueListener;
    /**
     * Holds only the latest request; each sendSignInOtptruecaller call replaces it, and that is
     * the call canelCall and isrunning act on.
     */
    private Call<LoginSignUpResponseModel> mCall;
    private ProgressDialog dialog;
    /**
     * Set from a successful body and cleared to null on the error paths; the listener is handed
     * the value directly rather than reading this field.
     */
    private LoginSignUpResponseModel mAddUserData;
    private FirebaseAnalytics mFirebaseAnalytics;

    public VerifyMSOtpWithtruecallerApiCall(Context context, Signinandsignupinterface joinQueueListener) {
        this.mContext = context;
        // The token is read once here, so a token stored after construction is not used by this
        // instance.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.mJoinQueueListener = joinQueueListener;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * A new dialog is made on each call and replaces the field, so dismissDialog only ever closes
     * the newest one.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        // If show throws, the exception is recorded and the setup below still runs on the unshown
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        // Set after show so this layout replaces the one the dialog builds when it is first shown.
        dialog.setContentView(R.layout.custom_layout_dialog_bar);
        // The user cannot dismiss the spinner; it stays until a callback or canelCall closes it.
        dialog.setCancelable(false);
    }
    private void dismissDialog()
    {
        // Any exception from dismiss is swallowed, so the callback that called this still goes on
        // to notify the listener.
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }
    private void firebaseEvent(String eventName) {

        SharedHelpers.logEvent(mFirebaseAnalytics, eventName);
    }
    /**
     * The dialog is closed here, because onFailure leaves it alone for a cancelled call. The
     * callbacks skip the listener for cancelled calls.
     */
    public void canelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted turns true at enqueue and stays true, so this reports whether the
     * stored call was ever started, including one that has finished or been cancelled.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }



    // Method to start the sign-in authentication process with the server
    public void sendSignInOtptruecaller(TrueCallerBody trueCallerBody) {
        ApicallInterface apiService = ApiUtils.getApiService(); // Get the API service
        // Logged once per attempt, before the request is built.
        firebaseEvent("vendor_otp_verify_called");
        // Create a POST API call to authenticate user data with the MS server
        mCall = apiService.VerifyMSsigninsignupstatus(mAuthentication, "en-US", trueCallerBody);

        // Shown after the call is built and before it is enqueued, so both callbacks and canelCall
        // have a dialog to close.
        ShowDialog();

        mCall.enqueue(new Callback<LoginSignUpResponseModel>() {

            // Method called when a response is received from the API
            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                // Closed before any cancel check, so the spinner goes away on every response,
                // cancelled or not.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int code = response.code();
                        // The body can be null, for example on an empty 2xx reply, and is passed
                        // to the listener as it is.
                        mAddUserData = response.body(); // Get the response data
                        mJoinQueueListener.onSigninandsignupSuccessdata(mAddUserData);
                        // The success event follows the listener call, so it is not logged if the
                        // listener throws.
                        firebaseEvent("vendor_otp_verify_success");


                    }
                } else {
                    // Logged for every non-2xx response, also when the call was cancelled.
                    firebaseEvent("vendor_otp_verify_fail");
                    if (!call.isCanceled()) {
                        // Only statuses up to 500, other than 404, have their body parsed. For
                        // example, 400 or 500 goes on to read the "Message" field, while 404 or
                        // 503 gets the generic please_try_again text below.
                        if (response.code() <= 500 & response.code() != 404) {

                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the body stream, so the text is read once
                                    // and kept in this local.
                                    String errorBody = response.errorBody().string();
                                    // An empty error body gets the generic retry text.
                                    if (!errorBody.isEmpty()) {
                                        // A body that is not JSON throws here and ends in the
                                        // generic catch below.
                                        JSONObject jObjError = new JSONObject(errorBody);
                                        String errorMessage = null;
                                        // Without a "Message" key, errorMessage stays null and the
                                        // generic text is sent instead.
                                        if (jObjError.has("Message"))
                                            errorMessage = jObjError.getString("Message");
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            mJoinQueueListener.onSigninandsignupError(errorMessage);
                                        } else {
                                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.please_try_again));
                                        }
                                    } else {
                                        mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.please_try_again));
                                    }
                                }

                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                // Any other failure, such as malformed JSON, is recorded and the
                                // listener still gets the generic text.
                                CrashReporter.getInstance().recordException(e);
                                mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.please_try_again));
                            }
                        } else {
                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.please_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Throwable t) {
                // Logged before the cancel check, so a cancelled call also counts as a failure
                // event.
                firebaseEvent("vendor_otp_verify_fail");
                // For a cancelled call, neither the dialog nor the listener is touched; canelCall
                // has already closed the dialog.
                if (!call.isCanceled()) {
                    dismissDialog();
                    t.printStackTrace();
                    if (mJoinQueueListener != null) {
                        // Timeouts and unknown hosts get fixed English texts; any other throwable
                        // gets the please_try_again resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mJoinQueueListener.onSigninandsignupError(mContext.getResources().getString(R.string.please_try_again));
                        }
                    }
                }
            }
        });
    }


}
