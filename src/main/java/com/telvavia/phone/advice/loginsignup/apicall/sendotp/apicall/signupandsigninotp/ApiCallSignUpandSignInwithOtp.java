/*
 * Sends a sign-in-or-sign-up request built from a request body object and reports the parsed
 * response to a Signinandsignupinterface. It uses a Retrofit Call with enqueue, so the callbacks
 * arrive on the Android main thread, and it manages its own ProgressDialog rather than the
 * MainViewInterface dialog. The Call is kept in a field so cancelCall can stop it. Both callbacks
 * check isCanceled first, so a cancelled request never reaches the listener and cancelCall alone
 * closes the spinner.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallSignUpandSignInwithOtp {
    private MainViewInterface mMainViewInterface;
    private Signinandsignupinterface mSigninandsignupinterface;
    private Call<LoginSignUpResponseModel> call;
    /**
     * This is the single dialog the instance shows: ShowDialog replaces it and dismissDialog
     * closes it.
     */
    private ProgressDialog dialog;

    String Authantecation;
    Context context;
public ApiCallSignUpandSignInwithOtp (MainViewInterface mainViewInterface, Signinandsignupinterface mSigninandsignupinterface, Context context) {
    this.mMainViewInterface = mainViewInterface;
    this.mSigninandsignupinterface = mSigninandsignupinterface;
    this.context =context;

    Authantecation = CommenUtil.getTokenHeader(context);
}

    /**
     * Each call closes any earlier dialog, then creates a new one and stores it in the field.
     */
    private void ShowDialog() {
        dismissDialog();
        dialog = new ProgressDialog(context);
        try {
            // If show() throws, the error is recorded in Crashlytics and printed, and the
            // remaining setup still runs on a dialog that is not showing.
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the custom layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The layout is set after show(), so it replaces the content the dialog installs when it
        // is first shown.
        dialog.setContentView(R.layout.progress_item_center);
        // Back presses and outside touches cannot close the dialog; only dismissDialog does.
        dialog.setCancelable(false);
    }
    private void dismissDialog() {
        // The isShowing check skips dialogs that were never shown, such as one whose show() threw.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

    }
    public void getsigninsignupstatus(TrueCallerBody trueCallerBody) {
        ApicallInterface apiInterface = RetrofitClient.getClientt().create(ApicallInterface.class);
        call = apiInterface.signinsignupstatus(Authantecation, "en-US",trueCallerBody);

        ShowDialog();

        call.enqueue(new Callback<LoginSignUpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                if (!call.isCanceled()) {
                    dismissDialog();
                    // Success here depends only on the HTTP result. A 2xx status with a non-null
                    // body goes to the listener, while a non-2xx status or an empty body gets the
                    // generic error. No status field is checked, unlike in the Rx-based calls.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            mSigninandsignupinterface.onSigninandsignupSuccessdata(response.body());
                        } else {
                            mSigninandsignupinterface.onSigninandsignupError("Something went wrong \nplease try after some time.");
                        }

                    } else {
                        mSigninandsignupinterface.onSigninandsignupError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Throwable e) {

                if (!call.isCanceled()) {
                    dismissDialog();
                    // Every throwable ends with the same slow-connection message.
                    if (e instanceof SocketTimeoutException) {
                        mSigninandsignupinterface.onSigninandsignupError("Internet connection is slow please try again.");
                    } else if (e instanceof UnknownHostException) {
                        mSigninandsignupinterface.onSigninandsignupError("Internet connection is slow please try again.");
                    } else if (e instanceof SocketException) {
                        mSigninandsignupinterface.onSigninandsignupError("Internet connection is slow please try again.");
                    } else {
                        mSigninandsignupinterface.onSigninandsignupError("Internet connection is slow please try again.");
                    }
                }
            }
        });

    }

    /**
     * Cancelling makes Retrofit report the call as cancelled, and the callbacks skip that case, so
     * the dialog has to be dismissed here.
     */
    public void cancelCall() {
        if (call != null)
            call.cancel();
        dismissDialog();
    }
}
