/*
 * Sends a social sign-in request through the shared Retrofit API service and reports the result to
 * a LoginUserGetDataInterface listener as a pair of data and status text. The constructor reads
 * the app token header once. SocialLoginApi sends only when that header is non-null, shows a
 * blocking progress dialog and enqueues the call; its callbacks close the dialog and turn the
 * response into that pair. A success passes the parsed body with "sucess", an error status passes
 * null with the server message or "fail", and a transport failure passes null with a message
 * chosen by exception type. canelCall and isrunning act on the latest call held in the call field.
 */
package com.telvavia.phone.advice.apicall.loginsocialapi.loginsocailapicall;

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
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.LoginUserGetDataInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialLoginApiCall {

    private Context context;
    /**
     * Replaced on each SocialLoginApi send, so canelCall and isrunning see only the most recent
     * request.
     */
    private Call<LoginAPiMain> call;
    private LoginUserGetDataInterface lisner;
    /**
     * Holds the last body handed to the listener, and is set to null on error or failure paths.
     */
    private LoginAPiMain AddUserData;
    /**
     * App token header read once at construction; when it is null, SocialLoginApi sends nothing
     * and the listener is never called.
     */
    private String Authantecation;
    private ProgressDialog dialog;

    public SocialLoginApiCall(Context context, LoginUserGetDataInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getAppTokenHeader(context);
    }

    private void ShowDialog() {
        // A new dialog is created on every send and replaces the field; if show throws, the error
        // goes to Crashlytics and the setup below still runs.
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // The dialog is not cancelable, so the user cannot close the spinner with back or an
        // outside touch; it closes only through dismissDialog.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // Does nothing before any dialog exists or once it has already been closed.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void SocialLoginApi(String socialLoginRequest) {
        if (Authantecation != null) {
            call = ApiUtils.getApiService().postSocialSignIn(Authantecation, socialLoginRequest);

            // The dialog is shown before enqueue, so whichever callback runs can close it.
            ShowDialog();
            call.enqueue(new Callback<LoginAPiMain>() {
                @Override
                public void onResponse(@NonNull Call<LoginAPiMain> call, @NonNull Response<LoginAPiMain> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Stores the HTTP status in a shared static field that is readable
                            // outside this class.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getAppUserLogin(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Status 500 skips parsing and reports "fail" directly. Any other
                            // error status tries to read a message from the body; for example, a
                            // 401 whose JSON carries a message passes null with that message.
                            if (response.code() != 500) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass pojo = new ErrorPojoClass();
                                try {
                                    if (response.errorBody() != null) {
                                        // If the body parses but has no message, "fail" is
                                        // reported.
                                        pojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (pojo != null && pojo.getMessage() != null) {
                                            lisner.getAppUserLogin(AddUserData, pojo.getMessage());
                                        } else {
                                            lisner.getAppUserLogin(null, "fail");
                                        }
                                    } else {
                                        lisner.getAppUserLogin(null, "fail");
                                    }

                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAppUserLogin(null, "fail");
                                } catch (Exception e) {
                                    // Other exceptions, such as malformed JSON rejected by Gson,
                                    // also report "fail", but they are not recorded to
                                    // Crashlytics.
                                    e.printStackTrace();
                                    lisner.getAppUserLogin(null, "fail");
                                }
                            } else {
                                lisner.getAppUserLogin(null, "fail");
                            }

                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<LoginAPiMain> call, @NonNull Throwable t) {
                    // A cancelled call gets no callback. canelCall has already closed the dialog.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get user-facing text; any other throwable
                            // reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getAppUserLogin(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getAppUserLogin(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getAppUserLogin(null, "fail");
                            }

                        }
                    }
                }

            });
        }

    }

    public boolean isrunning() {
        // This stays true after the call has finished, because isExecuted reports that enqueue was
        // called, not that the request is still in flight.
        return call != null && call.isExecuted();
    }

    /**
     * After cancel, the isCanceled checks in both callbacks suppress the listener. The dialog is
     * closed here, because onFailure skips it for a cancelled call.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }
}
