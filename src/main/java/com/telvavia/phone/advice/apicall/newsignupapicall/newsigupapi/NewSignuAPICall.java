/*
 * Sends a sign-up request carrying a location body over Retrofit, shows a non-cancelable spinner
 * dialog while it runs, and reports the outcome to the listener passed at construction. The
 * constructor reads the app token header once. signUpUser builds the call, enqueues it and keeps
 * it in a field, so isrunning and canelCall act on the latest request. The callbacks close the
 * dialog and give the listener either the parsed body with "sucess" or null with a message. A
 * successful response also writes its status code into the shared ServiceConstant.responseCode.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsigupapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newsignupapicall.NewSigupInterfaceData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSignuAPICall {
    private final Context context;
    /**
     * App token header, fetched once at construction. When it is null, signUpUser returns without
     * showing the dialog or calling the listener.
     */
    private final String Authantecation;
    private Call<NewSignupData> call;
    private ProgressDialog dialog;
    private NewSigupInterfaceData lisner;
    /**
     * Holds the last parsed body. It is set to the response body on success and to null when an
     * error body is parsed.
     */
    private NewSignupData AddUserData;

    public NewSignuAPICall(Context pcontext, NewSigupInterfaceData plisner) {
        this.context = pcontext;
        this.lisner = plisner;
        Authantecation = CommenUtil.getAppTokenHeader(context);
    }

    /**
     * If show() throws, the exception is recorded and setup continues on the unshown dialog. The
     * custom layout is applied after show(), once the dialog has built its own views. With
     * setCancelable(false), only dismissDialog can close it.
     */
    private void ShowDialog() {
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
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // Does nothing when no dialog exists yet or it is already closed, so both callbacks and
        // canelCall can call it.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void signUpUser(NewLocationBody newLocationBody) {

        if (Authantecation != null) {
            ApicallInterface apiService = ApiUtils.getApiService();
            ShowDialog();
            // Replaces any earlier call reference, so isrunning and canelCall then refer to this
            // request.
            call = apiService.postSignUpWithOtp(Authantecation, newLocationBody);
            call.enqueue(new Callback<NewSignupData>() {
                @Override
                public void onResponse(@NonNull Call<NewSignupData> call, @NonNull Response<NewSignupData> response) {
                    // Runs before the cancel checks, so the dialog closes for every response,
                    // cancelled or not.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            // Retrofit can yield a null body even on a success status, for example
                            // 204, and that null reaches the listener with "sucess".
                            AddUserData = response.body();
                            lisner.getSignupapi(AddUserData, "sucess");

                        }

                    } else {
                        if (!call.isCanceled()) {
                            // True for any status other than 500 and 404. A 400, for example, has
                            // its error body parsed, while 500 and 404 go straight to "fail".
                            boolean isResponseBad = response.code() != 500 & response.code() != 404;
                            if (isResponseBad) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass mError;
                                try {
                                    if (response.errorBody() != null) {
                                        // The error body can be read only once. Malformed JSON
                                        // makes Gson throw, which lands in the general catch and
                                        // reports "fail". A parsed message is passed as the status
                                        // string with null data.
                                        mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (mError != null && mError.getMessage() != null) {
                                            lisner.getSignupapi(AddUserData, "" + mError.getMessage());
                                        } else {
                                            // An empty error body or one with no message reports "fail".
                                            lisner.getSignupapi(null, "fail");
                                        }

                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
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
                public void onFailure(@NonNull Call<NewSignupData> call, @NonNull Throwable t) {
                    // A cancelled call reports nothing to the listener. canelCall has already
                    // closed the dialog.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts and unresolved hosts get their own user-facing texts, and
                            // every other failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getSignupapi(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException)
                                lisner.getSignupapi(null, "Please check your internet connection.");
                            else {
                                lisner.getSignupapi(null, "fail");

                            }
                        }
                    }
                }
            });

        }

    }

    public boolean isrunning() {
        // Retrofit's isExecuted stays true after the call finishes or is cancelled. So this
        // reports that a request was started, not that it is still in flight.
        return call != null && call.isExecuted();
    }

    /**
     * Cancelling silences both callbacks through their isCanceled checks. The dialog is closed
     * here, because onFailure skips it for a cancelled call.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null)
            call.cancel();
    }
}
