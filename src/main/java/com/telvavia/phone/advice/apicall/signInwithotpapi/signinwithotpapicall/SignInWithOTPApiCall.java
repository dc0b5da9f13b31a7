/*
 * Sends the sign-in-with-OTP request through the Retrofit service and reports the outcome to a
 * SigninWithOtpDataInterFace listener. The constructor reads the app token header once.
 * LoginApiCall then uses it, shows a blocking spinner dialog and enqueues the call, keeping it in
 * a field so isrunning and canelCall can see it. Each callback first clears that field if it still
 * refers to the finished call, then hides the dialog and passes either the response body or a
 * message string to the listener. A canceled call reaches neither listener method.
 */
package com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.signInwithotpapi.SigninWithOtpDataInterFace;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.MainDataSignInWithOTP;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInWithOTPApiCall {
    /**
     * Created anew by each ShowDialog, so dismissDialog only acts on the most recent one.
     */
    private ProgressDialog dialog;
    private SigninWithOtpDataInterFace lisner;
    private Context context;
    /**
     * The request in flight, or null once its callback has run; read by isrunning and canelCall.
     */
    private Call<MainDataSignInWithOTP> call;
    /**
     * Holds the last successful body and is set back to null whenever a network failure is
     * reported.
     */
    private MainDataSignInWithOTP AddUserData;
    private String Authantecation;

    public SignInWithOTPApiCall(Context contex, SigninWithOtpDataInterFace lisner) {
        this.context = contex;
        this.lisner = lisner;
        // Read only once here, so a token saved after construction is not seen; while this is
        // null, LoginApiCall sends nothing and calls no listener method.
        Authantecation = CommenUtil.getAppTokenHeader(context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);

        try {
            dialog.show();
        } catch (Exception e) {
            // A failed show is only recorded, and the window setup below still runs on the unshown
            // dialog.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Called after show so this layout replaces the default content ProgressDialog builds when
        // it is first created.
        dialog.setContentView(R.layout.progress_item_center);
        // Back presses and outside taps cannot close it; only dismissDialog, reached through a
        // callback or canelCall, does.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // The isShowing check makes the repeated calls in the error path harmless after the first
        // dismissal.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void LoginApiCall(String mobileNumber,String deviceId,String otp) {
        if (Authantecation != null) {
            ApicallInterface service = ApiUtils.getApiService();
            call = service.postSignInWithOtp(Authantecation,mobileNumber,deviceId,otp);
            // Shown before enqueueing so the spinner is already up when a callback dismisses it.
            ShowDialog();
            call.enqueue(new Callback<MainDataSignInWithOTP>() {
                @Override
                public void onResponse(Call<MainDataSignInWithOTP> call, Response<MainDataSignInWithOTP> response) {
                    // Clears the field only if no newer call has replaced it, so a late callback
                    // cannot hide a later request from isrunning.
                    if (SignInWithOTPApiCall.this.call == call) {
                        SignInWithOTPApiCall.this.call = null;
                    }
                    dismissDialog();
                    // The non-short-circuit & gives the same result as && here; for example, a 404
                    // or 500 makes this false, while a 400 or 401 keeps it true.
                    boolean isValResponseCode = (response.code() != 500) & (response.code() != 404);
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Stores the status code, for example 200, in a shared static field
                            // for use outside this class.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getSignInWithOtpDataSuccess(AddUserData);
                        }
                    } else {
                        dismissDialog();
                        if (!call.isCanceled()) {
                            if (isValResponseCode) {
                                dismissDialog();
                                if (response.errorBody() != null) {
                                    try {
                                        // string() consumes the error body once; a body that is
                                        // not JSON or lacks a Message field ends in the generic
                                        // retry message from the catch below.
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String errorMessage = jObjError.getString("Message");
                                        if (errorMessage != null) {
                                            lisner.getSignInWithOtpDataFail(errorMessage);
                                        }else{
                                            lisner.getSignInWithOtpDataFail(context.getResources().getString(R.string.places_try_again));
                                        }
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        lisner.getSignInWithOtpDataFail(context.getResources().getString(R.string.places_try_again));
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        e.printStackTrace();
                                        lisner.getSignInWithOtpDataFail(context.getResources().getString(R.string.places_try_again));
                                    }
                                }else{
                                    lisner.getSignInWithOtpDataFail(context.getResources().getString(R.string.places_try_again));
                                }
                            } else {
                                // Bodies of 500 and 404 responses are not parsed, and the user
                                // sees only the generic retry string.
                                lisner.getSignInWithOtpDataFail(context.getResources().getString(R.string.places_try_again));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainDataSignInWithOTP> call, Throwable t) {
                    if (SignInWithOTPApiCall.this.call == call) {
                        SignInWithOTPApiCall.this.call = null;
                    }
                    // After canelCall, the canceled call arrives here and is ignored, so no
                    // failure message follows a user cancel; the dialog is then left to canelCall.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get their own messages, and any other
                            // throwable yields the plain string fail.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getSignInWithOtpDataFail("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getSignInWithOtpDataFail("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getSignInWithOtpDataFail("fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // The call is cleared when its callback runs, so this is false once it has finished.
        return (call != null) && (call.isExecuted());
    }

    public void canelCall() {
        // Done here because a canceled call's callbacks skip their own dismissal.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }
}
