/*
 * Sends a sign-up request with a NewLocationBody and reports the parsed LoginSignUpResponseModel
 * to a Signinandsignupinterface, using the MainViewInterface to show and hide the loading dialog.
 * The Retrofit Call is enqueued in the background with callbacks on the main thread, and it is
 * kept so cancelCall can stop it. Both callbacks ignore a cancelled call, so after cancelCall
 * neither the listener nor hideDialog is invoked.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallSignUpwithOtp {
    private MainViewInterface mMainViewInterface;
    private Signinandsignupinterface mSigninandsignupinterface;
    private Call<LoginSignUpResponseModel> call;
    String Authantecation;

    Context context;
public ApiCallSignUpwithOtp (MainViewInterface mainViewInterface, Signinandsignupinterface mSigninandsignupinterface, Context context) {
    this.mMainViewInterface = mainViewInterface;
    this.mSigninandsignupinterface = mSigninandsignupinterface;
    this.context =context;

    // The header is captured once, and later requests from this instance reuse it.
    Authantecation = CommenUtil.getTokenHeader(context);
}
    public void getsignupstatus(NewLocationBody newLocationBody) {
        ApicallInterface apiInterface = RetrofitClient.getClientt().create(ApicallInterface.class);
        // Each call replaces the stored Call, so cancelCall only reaches the latest request.
        call = apiInterface.signupstatus(Authantecation, "en-US",newLocationBody);

        mMainViewInterface.showDialog();
        call.enqueue(new Callback<LoginSignUpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    // A 2xx response with a body goes to the success callback, while a non-2xx
                    // code or a null body produces the generic error.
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

                // A cancelled call also arrives here, and skipping it means cancelCall never
                // triggers an error message.
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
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
     * This does not hide the dialog, and the callbacks skip hideDialog once the call is cancelled,
     * so the caller must hide it.
     */
    public void cancelCall() {
        if (call != null)
            call.cancel();
    }
}
