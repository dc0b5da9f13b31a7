/*
 * Requests a user's calrolix summary over Retrofit and reports the result to a
 * UserCalrolixSummaryInterface listener. Each getuserCalrolixSummary call creates the service from
 * ApiClients and sends the stored token with the given user and id. It shows a progress dialog
 * until Retrofit answers asynchronously. A response counts as success only when it is HTTP 2xx,
 * has a body, carries Status "success" in any letter case and has non-null Data. Every other
 * response yields the same generic error. Failures split into network exceptions, reported as a
 * slow connection, and all others, reported with the generic message.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofileapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.UserCalrolixSummaryInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the calrolix summary for one profile; the bearer token is read once, at construction.
 */
public class ApiCallGetUserCalrolixSummary {
    private final MainViewInterface mMainViewInterface;
    private final UserCalrolixSummaryInterface mUserCalrolixSummaryInterface;
    /**
     * Bearer token from AdviceUtils, set once in the constructor and reused for every request this
     * instance sends.
     */
    String Authantecation = "";
    Context context;

    public ApiCallGetUserCalrolixSummary(MainViewInterface iMainViewInterface, UserCalrolixSummaryInterface iUserCalrolixSummaryInterface, Context cContext) {
        this.mMainViewInterface = iMainViewInterface;
        this.mUserCalrolixSummaryInterface = iUserCalrolixSummaryInterface;
        this.context= cContext;
        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * mUser and id are forwarded as given, and the last argument to GetUserCalrolix is always 0.
     */
    public void getuserCalrolixSummary(String mUser,int id){
        // Unlike ApiCallSadhesatiRemedyDetails, no token check gates this request, and the service
        // is created anew on each call.
        Call<MainDataUserCalrolix> getmainmatchdata3 = ApiClients.getApiRetrofit().create(ApicallInterface.class).GetUserCalrolix(Authantecation, mUser,id, 0);

        mMainViewInterface.showDialog();
        getmainmatchdata3.enqueue(new Callback<MainDataUserCalrolix>() {
            @Override
            public void onResponse(@NonNull Call<MainDataUserCalrolix> call, @NonNull Response<MainDataUserCalrolix> response) {
                mMainViewInterface.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    // equalsIgnoreCase lets "Success" or "SUCCESS" pass as well as "success".
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Checked here so the listener never receives a success body whose Data is
                        // null.
                        if(response.body().getData()!=null) {
                            mUserCalrolixSummaryInterface.onUserCalrolixSummarySuccess(response.body());
                        }else {
                            mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Something went wrong \nplease try after some time.");
                        }

                    } else {
                        mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainDataUserCalrolix> call, @NonNull Throwable t) {
                mMainViewInterface.hideDialog();

                // Timeout, unknown host and socket errors all map to the slow-connection message.
                // Any other Throwable falls through to the generic message.
                if (t instanceof SocketTimeoutException) {
                    mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Internet connection is slow please try again.");
                } else if (t instanceof UnknownHostException) {
                    mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Internet connection is slow please try again.");
                } else if (t instanceof SocketException) {
                    mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Internet connection is slow please try again.");
                } else {
                    mUserCalrolixSummaryInterface.onUserCalrolixSummaryError("Something went wrong \nplease try after some time.");
                }
            }
        });
    }
}
