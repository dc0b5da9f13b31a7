/*
 * Fetches the review data for one consultation through Retrofit and reports the outcome through
 * ApiCallConsultationInterface. The caller builds the object with both view interfaces and a
 * Context, and the auth header is read once at that point. It then calls getconsultationforReview
 * with a call-log id. The enqueued call's callbacks either pass a parsed
 * BaseConsultationResponseModel to onconsultationreviewdata or pass a message string to
 * onconsultationreviewError. isrunning and canelCall act on the most recently started call.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.getconsultationreview.databean.BaseConsultationResponseModel;
import com.telvavia.phone.advice.beans.ErrorPojoClassForAstrologiAPI;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Apicallconsultationreview {
    private ApiCallConsultationInterface mApiCallConsultationInterface;
    private MainViewInterface mMainViewInterface;
    /**
     * Holds only the latest request; each call to getconsultationforReview replaces it, so
     * isrunning and canelCall affect that one.
     */
    private Call<BaseConsultationResponseModel> call;
    Context context;
    /**
     * Token header read in the constructor and reused for every request, so a token that changes
     * later is not picked up by this instance.
     */
    String Authantecation;


    public Apicallconsultationreview(MainViewInterface mMainViewInterface, ApiCallConsultationInterface mApiCallConsultationInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mApiCallConsultationInterface = mApiCallConsultationInterface;
        this.context = context;
        Authantecation= CommenUtil.getTokenHeader(context);
    }

    public void getconsultationforReview(Integer CallLogId) {
        ApicallInterface apiService = RetrofitClient.getClientt().create(ApicallInterface.class);
        // Sends the cached header, a fixed "en-US" language value and the given call-log id.
        call  = apiService.getConsultationForReview(Authantecation, "en-US",CallLogId);
        // The dialog is shown before enqueueing, so it is already visible when either callback
        // runs.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<BaseConsultationResponseModel>() {
            @Override
            public void onResponse(Call<BaseConsultationResponseModel> call, Response<BaseConsultationResponseModel> response) {
                if (response.isSuccessful()) {

                    // A cancelled call is ignored here, so no callback reaches the interface after
                    // canelCall.
                    if(!call.isCanceled()) {
                        // Stores the status code in a static field shared across the app, so the
                        // last completed request of any kind overwrites it.
                        ServiceConstant.responseCode = response.code();
                            BaseConsultationResponseModel  model = response.body();
                        // With a null body, neither onconsultationreviewdata nor
                        // onconsultationreviewError is called.
                        if (model != null) {
                            mApiCallConsultationInterface.onconsultationreviewdata(model);
                        }
                    }
                } else {
                    if(!call.isCanceled()) {
                        // A 500 response is reported as a slow connection. Other error codes are
                        // parsed from the body, and if parsing fails or msg is null, the
                        // slow-connection message is reported.
                        if (response.code() != 500) {
                            Gson gson = new GsonBuilder().create();
                            try {
                                // errorBody().string() reads the error stream, which can be read
                                // only once, and a body that is not valid JSON throws here,
                                // leading to the fallback message.
                                ErrorPojoClassForAstrologiAPI  mError = gson.fromJson(response.errorBody().string(), ErrorPojoClassForAstrologiAPI.class);
                                if (mError != null) {
                                    if (mError.getMsg() != null) {
                                        mApiCallConsultationInterface.onconsultationreviewError(mError.getMsg());
                                        // Returning here skips the generic fallback below, so only
                                        // one error callback fires.
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        } else {
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseConsultationResponseModel> call, Throwable t) {
               // Retrofit reports a cancelled enqueued call through onFailure, so this check keeps
               // canelCall silent.
               if(!call.isCanceled()) {
                    t.printStackTrace();
                    if (mApiCallConsultationInterface != null) {
                        // Every failure type yields the same message; the branches only separate
                        // timeouts, unknown hosts and socket errors.
                        if (t instanceof SocketTimeoutException) {
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        } else if (t instanceof UnknownHostException) {
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        } else if (t instanceof SocketException) {
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        } else {
                            mApiCallConsultationInterface.onconsultationreviewError("Internet connection is slow please try again.");
                        }
                    }
                }
            }
        });
    }

    /**
     * Retrofit's isExecuted stays true once the call has been enqueued, even after it completes or
     * is cancelled, so this returns true for any call started at least once.
     */
    public boolean isrunning() {

        if (call != null) {
            if (call.isExecuted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels only the stored latest call; it does nothing when no request has been started.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
