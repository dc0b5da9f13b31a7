/*
 * Requests a subscription status through Retrofit and reports the outcome to a
 * SubscriptionInterface, while a MainViewInterface shows a progress dialog until the request ends.
 * The constructor reads the bearer token once, and getSubscriptionStatus builds the call and
 * enqueues it. Whichever callback runs hides the dialog before it reports. Success is reported
 * only for a successful HTTP status with a non-null body. A failed status or an empty body gives a
 * generic error, and a transport failure gives a connection message.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallSubscription {
    private MainViewInterface mMainViewInterface;
    private SubscriptionInterface mSubscriptionInterface;
    private BaseResponseSubscModel baseResponseSubscModel;
    String Authantecation;
    /**
     * Holds the most recent call. Each getSubscriptionStatus overwrites it, so an earlier request
     * still in flight can no longer be reached through this field.
     */
    private Call<BaseResponseSubscModel> call;
    Context context;

    public ApiCallSubscription(MainViewInterface mainViewInterface, SubscriptionInterface subscriptionInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mSubscriptionInterface = subscriptionInterface;
        this.context = context;
        // The token is captured here, so every request from this instance sends the value read at
        // construction, even if the stored token changes later.
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    public void getSubscriptionStatus(String token, Integer astrologerId, Integer result) {
        ApicallInterface apiInterface = ApiClients.getApiRetrofit().create(ApicallInterface.class);
        call = apiInterface.getsubstatus(Authantecation, "en-US", token, astrologerId, result);
        // The dialog is shown before enqueue, and onResponse and onFailure both hide it first, so
        // it closes on every outcome.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<BaseResponseSubscModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseSubscModel> call, @NonNull Response<BaseResponseSubscModel> response) {
                mMainViewInterface.hideDialog();
                // A non-2xx status takes the else branch, and its body is never read.
                if (response.isSuccessful()) {
                    baseResponseSubscModel = response.body();
                    if (baseResponseSubscModel != null) {
                        mSubscriptionInterface.getSubscriptionSuccess(baseResponseSubscModel);
                    } else {
                        mSubscriptionInterface.getSubscriptionError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mSubscriptionInterface.getSubscriptionError("Something went wrong \nplease try after some time.");

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseSubscModel> call, @NonNull Throwable t) {
                mMainViewInterface.hideDialog();
                // Every exception type gets the same message, so a timeout, an unknown host, a
                // socket error and any other failure all show the user the same text.
                if (t instanceof SocketTimeoutException) {
                    mSubscriptionInterface.getSubscriptionError("Internet connection is slow please try again.");
                } else if (t instanceof UnknownHostException) {
                    mSubscriptionInterface.getSubscriptionError("Internet connection is slow please try again.");
                } else if (t instanceof SocketException) {
                    mSubscriptionInterface.getSubscriptionError("Internet connection is slow please try again.");
                } else {
                    mSubscriptionInterface.getSubscriptionError("Internet connection is slow please try again.");
                }
            }
        });
    }
}
