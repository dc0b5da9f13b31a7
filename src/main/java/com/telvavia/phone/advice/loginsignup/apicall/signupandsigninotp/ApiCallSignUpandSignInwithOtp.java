/*
 * Sends a sign-in-or-sign-up request carrying a TrueCallerBody and reports the result to a
 * Signinandsignupinterface listener. getsigninsignupstatus builds the Retrofit call with the
 * bearer token read at construction, shows a loader the user cannot dismiss, and enqueues the
 * call. The callback closes the loader, stores the returned first name when it is present, and
 * passes either the body or an error string to the listener. The call and dialog fields are shared
 * by the request method, its callbacks and cancelCall.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallSignUpandSignInwithOtp {
    private final Signinandsignupinterface mSigninandsignupinterface;

    /**
     * Holds only the most recent request; starting another one overwrites it, so cancelCall can
     * stop only that one.
     */
    private Call<LoginSignUpResponseModel> call;

    private ProgressDialog dialog;

    Context context;

    /**
     * Read once in the constructor, so a token that changes later is not used by this instance.
     */
    String Authantecation;

    public ApiCallSignUpandSignInwithOtp(Signinandsignupinterface oSigninandsignupinterface, Context context)
    {
        this.mSigninandsignupinterface = oSigninandsignupinterface;
        this.context = context;
        this.Authantecation= AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog(){
        // Closes any earlier loader first, because the field is about to be overwritten and the
        // old dialog could no longer be reached to dismiss it.
        dismissDialog();
        dialog = new ProgressDialog(context);
        // If show throws, the exception goes to SharedHelpers.recordException and the remaining
        // setup still runs on the same dialog.
        try {
        dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        // 0 is the value of ProgressDialog.STYLE_SPINNER.
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.loader_layout);
        // The user cannot close the loader; only dismissDialog closes it, called from a callback
        // or from cancelCall.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * After cancel, both callbacks skip all work, including the listener call; the loader is
     * closed here instead.
     */
    public void cancelCall(){
        if (call != null){
            call.cancel();
        }
        dismissDialog();
    }

    public void getsigninsignupstatus(TrueCallerBody oTrueCallerBody)
    {
        ApicallInterface apicall = ApiClients.getApiRetrofit().create(ApicallInterface.class);
        // The loader is shown before enqueue, so it is already up when either callback can run.
        call = apicall.signinsignupstatus(Authantecation,"en-US",oTrueCallerBody);
        ShowDialog();
        call.enqueue(new Callback<LoginSignUpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                // Once cancelCall has run, this returns without touching the loader or the
                // listener.
                if (!call.isCanceled()) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The name is stored only when data, user context and first name are
                            // all non-null; the listener still gets the success callback when any
                            // of them is missing.
                            if(response.body().getData()!=null && response.body().getData().getUserContext()!=null
                                    && response.body().getData().getUserContext().getFirstName()!=null)
                            AppPreferences.setLoggedInUserName(context,response.body().getData().getUserContext().getFirstName());
                            mSigninandsignupinterface.onSigninandsignupSuccessdata(response.body());
                        }
                        else {
                            mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.server_problem));
                        }
                    } else {
                        // A non-2xx status and a 2xx response with a null body both map to the
                        // server_problem string.
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.server_problem));
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    dismissDialog();
                    // Every branch, including the final else, reports the same no_internet string,
                    // so timeouts, unknown hosts, socket errors and any other failure look alike
                    // to the listener.
                    if (t instanceof SocketTimeoutException) {
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.no_internet));
                    } else if (t instanceof UnknownHostException) {
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.no_internet));
                    } else if (t instanceof SocketException) {
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.no_internet));
                    } else {
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.no_internet));
                    }
                }
            }
        });
    }
}
