/*
 * Sends a sign-up request carrying a NewLocationBody and reports the result to a
 * Signinandsignupinterface listener, showing and hiding the loader through a MainViewInterface
 * instead of a dialog of its own. getsignupstatus builds the Retrofit call with the bearer token
 * read at construction, calls showDialog, and enqueues the call. The callback calls hideDialog,
 * stores the returned first name when it is present, and hands the body or an error string to the
 * listener. The call field links the request to cancelCall.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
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

public class ApiCallSignUpwithOtp {
    private final MainViewInterface mMainViewInterface;

    private final Signinandsignupinterface mSigninandsignupinterface;
    /**
     * Only the latest request is kept, so cancelCall reaches just that one.
     */
    private Call<LoginSignUpResponseModel> call;

    Context context;

    /**
     * Captured once in the constructor, so later token changes are not seen by this instance.
     */
    String Authantecation;

    public ApiCallSignUpwithOtp(MainViewInterface mMainViewInterface,Signinandsignupinterface oSigninandsignupinterface, Context context)
    {
        this.mMainViewInterface = mMainViewInterface;
        this.mSigninandsignupinterface = oSigninandsignupinterface;
        this.context = context;
        this.Authantecation= AdviceUtils.getBearerToken(context);
    }

    public void cancelCall(){
        // This only cancels the request; because both callbacks check isCanceled, neither
        // hideDialog nor the listener is called here after a cancel.
        if (call != null){
            call.cancel();
        }
    }

    public void getsignupstatus(NewLocationBody oNewLocationBody)
    {
        ApicallInterface apicall = ApiClients.getApiRetrofit().create(ApicallInterface.class);
        call = apicall.signupstatus(Authantecation,"en-US",oNewLocationBody);
        // showDialog runs before enqueue, and each path through the callbacks that is not canceled
        // calls hideDialog once.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<LoginSignUpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Response<LoginSignUpResponseModel> response) {
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The first name is stored only when data, user context and first name
                            // are all non-null; success is reported either way.
                            if(response.body().getData()!=null && response.body().getData().getUserContext()!=null
                                    && response.body().getData().getUserContext().getFirstName()!=null)
                                AppPreferences.setLoggedInUserName(context,response.body().getData().getUserContext().getFirstName());
                            mSigninandsignupinterface.onSigninandsignupSuccessdata(response.body());
                        }
                        else {
                            mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.server_problem));
                        }
                    } else {
                        // A non-2xx status and an empty 2xx body both yield server_problem.
                        mSigninandsignupinterface.onSigninandsignupError(context.getResources().getString(R.string.server_problem));
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<LoginSignUpResponseModel> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    mMainViewInterface.hideDialog();
                    // All four branches send no_internet, whatever the type of the failure.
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
