/*
 * Sends one account-activation request carrying the given TrueCallerBody, shows a loader while it
 * runs, and passes the outcome to AccountActivationInterface. The constructor reads the token
 * header once. Each getaccountactivationresponse call builds a Retrofit service, enqueues the
 * request and replaces the stored call, so cancelCall targets the latest request. Callbacks that
 * arrive after a cancel do nothing, leaving both the loader and the listener untouched.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.accountactivation;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallAccountActivation {

    /*  Declare variables of Interface
    - Main View Interface for hide/show loader
    - Account Activation Interface for success data and errors
     */
    private MainViewInterface mMainViewInterface;
    private AccountActivationInterface mAccountActivationInterface;
    Context context;
    /**
     * Token header captured at construction; a token saved later is not picked up by this
     * instance.
     */
    String Authantecation;
    /**
     * Only the most recent call is kept, so if the method ran twice, cancelCall cannot stop the
     * earlier request.
     */
    private Call<BaseResponseActivation> call;
    /*  Constructor
    - set fields with value
     */
    public ApiCallAccountActivation(MainViewInterface mainViewInterface, AccountActivationInterface accountActivation, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mAccountActivationInterface = accountActivation;
        this.context = context;
        Authantecation = CommenUtil.getTokenHeader(context);
    }

    public void getaccountactivationresponse(TrueCallerBody trueCallerBody){

        ApicallInterface apicallInterface = RetrofitClient.getClientt().create(ApicallInterface.class);

        call = apicallInterface.getaccountactivation(Authantecation,"en-US",trueCallerBody);
        // The loader is shown before enqueue, and each non-cancelled path below hides it once
        // before reporting.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<BaseResponseActivation>() {
            @Override
            public void onResponse(Call<BaseResponseActivation> call, Response<BaseResponseActivation> response) {

                // A cancelled call skips everything, including hideDialog, so whoever cancels is
                // left to manage the loader.
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    if (response.isSuccessful()) {
                        // A successful status with an empty body is still reported as an error, so
                        // the success callback never receives null.
                        if (response.body() != null) {
                            mAccountActivationInterface.onAccountActivationSuccessdata(response.body());
                        } else {
                            mAccountActivationInterface.onAccountActivationError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mAccountActivationInterface.onAccountActivationError("Something went wrong \nplease try after some time.");
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponseActivation> call, Throwable t) {
                // Every failure type ends in the same slow-connection message, so the listener
                // cannot tell a timeout from an unknown host.
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                // Handling Network failure
                if (t instanceof SocketTimeoutException) {
                    mAccountActivationInterface.onAccountActivationError("Internet connection is slow please try again.");
                } else if (t instanceof UnknownHostException) {
                    mAccountActivationInterface.onAccountActivationError("Internet connection is slow please try again.");
                } else if (t instanceof SocketException) {
                    mAccountActivationInterface.onAccountActivationError("Internet connection is slow please try again.");
                } else {
                    mAccountActivationInterface.onAccountActivationError("Internet connection is slow please try again.");

                }
            }
            }
        });

    }

    /**
     * Does nothing if no request has been made yet; after a cancel, the callbacks above skip both
     * hiding the loader and notifying the listener.
     */
    public void cancelCall() {
        if (call != null){
            call.cancel();
        }
    }
}
