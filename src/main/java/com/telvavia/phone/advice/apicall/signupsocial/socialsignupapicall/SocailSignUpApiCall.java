/*
 * Sends a social sign-up request to the server in the background and reports the outcome to a
 * SiggnupUserGetDataInterface listener. socialSignUpUser builds the call from the app token header
 * read in the constructor and the given LocationBodysocial, shows a spinner that cannot be
 * cancelled, and enqueues the call. Whichever Retrofit callback fires dismisses the spinner and
 * passes the listener a Signup (or null) and a status string. isrunning and canelCall act on the
 * same stored call, so they always refer to the most recent socialSignUpUser request.
 */
package com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.signUp.beandata.Signup;
import com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.socialloginbeatdata.LocationBodysocial;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.SiggnupUserGetDataInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocailSignUpApiCall {
    private Signup AddUserData;
    private Context context;
    private SiggnupUserGetDataInterface lisner;
    /**
     * Most recent request. Each socialSignUpUser call replaces it, and isrunning and canelCall
     * read it.
     */
    private Call<Signup> call;
    private ProgressDialog dialog;

    /**
     * App token header read once in the constructor. When it is null, socialSignUpUser does
     * nothing: no dialog appears and the listener is never called.
     */
    private String Authantecation;

    public SocailSignUpApiCall(Context context, SiggnupUserGetDataInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = CommenUtil.getAppTokenHeader(context);
    }

    private void ShowDialog() {
        // show() runs before setContentView because ProgressDialog builds its own layout when
        // first shown, so setting the content afterwards swaps in progress_item_center. If show()
        // throws, the exception goes to Crashlytics and the dialog is still configured.
        dialog = new ProgressDialog(context);

        try {
            dialog.show();
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
            e2.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // With cancelling disabled, the back key cannot close the spinner; only dismissDialog
        // removes it.
        dialog.setCancelable(false);
    }


    /**
     * Does nothing when no dialog was created or it is already hidden, so both callbacks and
     * canelCall can call it without checks.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void socialSignUpUser(LocationBodysocial postBody) {
        if (Authantecation != null) {
            call = ApiUtils.getApiService().postSocialSignUp(Authantecation, postBody);

            ShowDialog();
            call.enqueue(new Callback<Signup>() {
                @Override
                public void onResponse(@NonNull Call<Signup> call, @NonNull Response<Signup> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // responseCode is shared static state. It is updated only on a
                            // successful response, so error paths leave the previous value in
                            // place.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The status is the literal "sucess" as spelled. On a successful
                            // response with no body, the listener receives null data.
                            lisner.getSignupapi(AddUserData, "sucess");


                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Example: a 400 whose error body parses to a message M reaches the
                            // listener as (null, M). A 404 or 500 skips parsing and reports (null,
                            // "fail").
                            if (response.code() != 500 & response.code() != 404) {

                                Gson gson = new GsonBuilder().create();
                                dismissDialog();


                                try {
                                    if (response.errorBody() != null) {
                                        // The error body is read once here. The listener gets the
                                        // server's message when it parses to a non-null message;
                                        // otherwise "fail".
                                        ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (epc != null && epc.getMessage() != null) {
                                            lisner.getSignupapi(AddUserData, epc.getMessage());
                                        } else {
                                            lisner.getSignupapi(null, "fail");
                                        }


                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getSignupapi(null, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getSignupapi(null, "fail");
                                }
                            } else {

                                lisner.getSignupapi(null, "fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Signup> call, @NonNull Throwable t) {

                    dismissDialog();
                    // After canelCall, Retrofit reports the cancellation here. The isCanceled
                    // check keeps the listener from hearing about it, while the dismiss above
                    // still runs.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Only these two exception types get user-facing messages. Any other
                            // failure, such as a refused connection, reports "fail".
                            if (t instanceof SocketTimeoutException) {

                                lisner.getSignupapi(null, "InterNet Connection is Slow Please Try Again");

                            } else if (t instanceof UnknownHostException) {

                                lisner.getSignupapi(null, "Please check your internet connection.");

                            } else {
                                lisner.getSignupapi(null, "fail");
                            }

                        }
                    }


                }
            });

        }
    }


    /**
     * Returns call.isExecuted(), which becomes true once enqueue has run and stays true after a
     * response or a cancel. The result therefore tells whether the stored call was started. It is
     * false only before the first socialSignUpUser request that had a token.
     */
    public boolean isrunning() {

        if (call != null) {

            return call.isExecuted();
        }

        return false;
    }

    /**
     * Dismisses the spinner directly, then cancels the stored call. That call's onFailure then
     * skips the listener because isCanceled is true.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

}
