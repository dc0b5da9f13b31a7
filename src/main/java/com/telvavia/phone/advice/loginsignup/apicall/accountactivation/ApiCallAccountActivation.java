/*
 * Sends the account activation request through Retrofit and reports the outcome to two listeners.
 * A MainViewInterface dialog is shown when the request starts and hidden when it ends. An
 * AccountActivationInterface receives either the parsed body or a localized error string. The
 * bearer token is read once in the constructor and reused for every request. Each request replaces
 * the stored call, so cancelCall only stops the latest one. After cancellation both callbacks do
 * nothing at all, including hiding the dialog.
 */
package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallAccountActivation {

    private final MainViewInterface mMainViewInterface;
    private final AccountActivationInterface mAccountActivationInterface;
    Context context;
    /**
     * Bearer token taken from AdviceUtils when this object is built; every request sends this same
     * value, so a token saved later is not picked up.
     */
    String Authantecation;

    public ApiCallAccountActivation(MainViewInterface mMainViewInterface, AccountActivationInterface mAccountActivationInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mAccountActivationInterface = mAccountActivationInterface;
        this.context = context;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * The most recent call started by getaccountactivationresponse; it stays null until the first
     * request.
     */
    private Call<BaseResponseActivation> call;

    /**
     * Does nothing before the first request, because call is still null then.
     */
    public void cancelCall() {
        if (call != null)
            call.cancel();
    }

    public void getaccountactivationresponse(TrueCallerBody signupAndLoginRequest) {
        // The second argument is always the fixed string "en-US"; the request body is passed
        // through unchanged.
        call = ApiClients.getApiRetrofit().create(ApicallInterface.class).getaccountactivation(Authantecation, "en-US", signupAndLoginRequest);
        // The dialog is shown before enqueue, and only an uncancelled completion hides it again.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<BaseResponseActivation>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseActivation> call, @NonNull Response<BaseResponseActivation> response) {
                // A result that arrives for a cancelled call is dropped, so no listener is
                // notified after cancelCall.
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    // A 2xx status with an empty body and a non-2xx status both end in the same
                    // generic "something went wrong" message.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            mAccountActivationInterface.onAccountActivationSuccessdata(response.body());
                        } else {
                            mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_something_went_wrong));
                        }
                    } else {
                        mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseActivation> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the same server-issue string, so the exception type
                    // never changes what the listener sees.
                    if (t instanceof SocketTimeoutException) {
                        mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_server_issue_please_try_again));
                    } else if (t instanceof UnknownHostException) {
                        mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_server_issue_please_try_again));
                    } else if (t instanceof SocketException) {
                        mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_server_issue_please_try_again));
                    } else {
                        mAccountActivationInterface.onAccountActivationError(context.getResources().getString(R.string.y_server_issue_please_try_again));
                    }
                }
            }
        });

    }
}
