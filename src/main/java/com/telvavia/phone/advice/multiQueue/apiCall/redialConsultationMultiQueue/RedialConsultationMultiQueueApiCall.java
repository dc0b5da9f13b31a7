/*
 * Sends one redial consultation request to the multi-queue API and turns each outcome into a
 * single call on the listener given at construction. redialConsultationMultiQueue builds a JSON
 * body from its three arguments, stores the Retrofit call in mCall and enqueues it, and Retrofit
 * then runs onResponse or onFailure. A 2xx body goes to the success callback, while HTTP errors
 * and network failures become a message string. cancelCall and isRunning act on the last call
 * started, and a cancelled call reports nothing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedialConsultationMultiQueueApiCall {

    /**
     * Used only to look up the generic error string resource.
     */
    private final Context mContext;
    /**
     * The token is read once in the constructor and sent with every request from this instance, so
     * a later token change needs a new instance.
     */
    private final String mAuthentication;
    /**
     * Each redialConsultationMultiQueue call replaces this, so cancelCall and isRunning see only
     * the most recent request.
     */
    private Call<MultiQueueRedialConsultationResponse> mCall;
    private final MqRedialConsultationInterface  mqRedialConsultationInterface;
    /**
     * Holds the last parsed body; error paths reset it to null.
     */
    private MultiQueueRedialConsultationResponse mAddUserData;

    public RedialConsultationMultiQueueApiCall(Context context, MqRedialConsultationInterface mqRedialConsultationInterface) {
        this.mContext=context;
        mAuthentication=AdviceUtils.getBearerToken(context);
        this.mqRedialConsultationInterface = mqRedialConsultationInterface;
    }
    /**
     * After cancelling, the callbacks below return without notifying the listener. Calling this
     * before the first request does nothing.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
    /**
     * Retrofit's isExecuted turns true once the call is enqueued and stays true after it completes
     * or is cancelled. So this reports that a request was started, not that it is still in flight.
     */
    public boolean isRunning()
    {
        return mCall!=null && mCall.isExecuted();
    }
    /**
     * Each argument becomes a JSON property, with callLogID sent as callLogId. Gson's addProperty
     * stores a null Integer or Boolean as JSON null.
     */
    public void redialConsultationMultiQueue(Integer callLogID,Integer callSessionId,Boolean isRedial) {
        ApicallInterface apiInterface;
        apiInterface = ApiUtils.getMultiQueueApiMethod();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("callLogId", callLogID);
        jsonObject.addProperty("callSessionId", callSessionId);
        jsonObject.addProperty("isRedial", isRedial);
        // The language header is fixed to en-US whatever the device locale.
        String langIs="en-US";
        // Replaces any earlier call reference without cancelling that call.
        mCall=apiInterface.mqRedialConsultation(mAuthentication,langIs,jsonObject);

        // enqueue runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread by default.
        mCall.enqueue(new Callback<MultiQueueRedialConsultationResponse>() {
            @Override
            public void onResponse(@NonNull Call<MultiQueueRedialConsultationResponse> call, @NonNull Response<MultiQueueRedialConsultationResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData=response.body();

                        // A successful response whose body is null reaches no listener method.
                        if (mAddUserData != null) {
                            // isRedial is handed back as the second argument, so the listener can
                            // tell which request this answers.
                            mqRedialConsultationInterface.getMqRedialConsultationResponse(mAddUserData,isRedial);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only statuses up to 500, other than 404, get their error body read. For
                        // example, 400 and 500 are parsed, while 404 and 503 go straight to the
                        // generic message below.
                        boolean wasError = response.code() <= 500 & response.code() != 404;
                        if (wasError) {
                            String apiError;
                            try {
                                if (response.errorBody() != null) {
                                    String  jsonError = response.errorBody().string();
                                    // An empty body cannot be parsed as JSON, so it falls back to
                                    // the generic message.
                                    if(!jsonError.isEmpty()) {
                                        JSONObject obj = new JSONObject(jsonError);
                                        // The key check is case-sensitive: {"Message":"Busy"}
                                        // reports Busy, while a lowercase message key gives the
                                        // generic text.
                                        if (obj.has("Message")) {
                                            apiError = obj.getString("Message");
                                        } else {
                                            apiError = null;
                                        }
                                        mAddUserData = null;
                                        if (apiError != null) {
                                            mqRedialConsultationInterface.getMqRedialConsultationError(apiError,isRedial);
                                        } else {
                                            mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                                        }
                                    } else {
                                        mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                                    }
                                } else {
                                    mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                            }
                        }
                        else {
                            mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MultiQueueRedialConsultationResponse> call, @NonNull Throwable t) {
                // Cancelling a call also triggers onFailure, and this check keeps that case
                // silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mqRedialConsultationInterface != null) {
                        // Timeouts and DNS failures get fixed English texts; any other failure
                        // uses the string resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mqRedialConsultationInterface.getMqRedialConsultationError("Internet Connection is Slow Please Try Again",isRedial);
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mqRedialConsultationInterface.getMqRedialConsultationError("Please check your internet connection.",isRedial);
                        } else {
                            mAddUserData = null;
                            mqRedialConsultationInterface.getMqRedialConsultationError(mContext.getResources().getString(R.string.something_went_wrong),isRedial);
                        }
                    }
                }
            }
        });
    }
}
