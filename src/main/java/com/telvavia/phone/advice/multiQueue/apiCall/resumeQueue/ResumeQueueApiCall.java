/*
 * Sends one resume queue request for a call session and reports the outcome to the listener given
 * at construction. resumeQueue builds a JSON body with the session id, stores the Retrofit call in
 * mCall and enqueues it, and Retrofit then runs onResponse or onFailure. A 2xx body goes to the
 * success callback, while HTTP errors and network failures become a message string. cancelCall and
 * isRunning act on the last call started, and a cancelled call reports nothing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue;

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

public class ResumeQueueApiCall {
    /**
     * Used only to look up the generic error string resource.
     */
    private final Context mContext;
    /**
     * The token is read once in the constructor and reused for every request from this instance.
     */
    private final String mAuthentication;
    /**
     * Each resumeQueue call replaces this, so cancelCall and isRunning see only the most recent
     * request.
     */
    private Call<ResumeQueueResponse> mCall;
    private final ResumeQueueInterface  resumeQueueInterface;
    /**
     * Holds the last parsed body; error paths reset it to null.
     */
    private ResumeQueueResponse mAddUserData;

    public ResumeQueueApiCall(Context context, ResumeQueueInterface resumeQueueInterface) {
        this.mContext=context;
        mAuthentication=AdviceUtils.getBearerToken(context);
        this.resumeQueueInterface = resumeQueueInterface;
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
     * Retrofit's isExecuted stays true after the call completes or is cancelled, so this reports
     * that a request was started, not that it is still pending.
     */
    public boolean isRunning()
    {
        return mCall!=null && mCall.isExecuted();
    }
    /**
     * The int id is sent as the callSessionId property and cannot be null.
     */
    public void resumeQueue(int callSessionId) {
        ApicallInterface apiInterface;
        apiInterface = ApiUtils.getMultiQueueApiMethod();

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("callSessionId", callSessionId);
        // The language header is fixed to en-US.
        String langIs="en-US";
        // Replaces any earlier call reference without cancelling that call.
        mCall=apiInterface.mqResumeQueue(mAuthentication,langIs,jsonObject);

        mCall.enqueue(new Callback<ResumeQueueResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResumeQueueResponse> call, @NonNull Response<ResumeQueueResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData=response.body();

                        // A successful response whose body is null reaches no listener method.
                        if (mAddUserData != null) {
                            resumeQueueInterface.getResumeQueueResponseResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Error bodies are read only for statuses up to 500 other than 404. For
                        // example, 422 is parsed, while 404 or 502 give the generic message.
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
                                        // Only the exact key "Message" is used; any other body
                                        // shape yields the generic text.
                                        if (obj.has("Message")) {
                                            apiError = obj.getString("Message");
                                        } else {
                                            apiError = null;
                                        }
                                        mAddUserData = null;
                                        if (apiError != null) {
                                            resumeQueueInterface.getResumeQueueResponseError(apiError);
                                        } else {
                                            resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                                        }
                                    } else {
                                        resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                                    }
                                } else {
                                    resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                            }
                        }
                        else {
                            resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResumeQueueResponse> call, @NonNull Throwable t) {
                // Cancelling a call also triggers onFailure, and this check keeps that case
                // silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (resumeQueueInterface != null) {
                        // Timeouts and DNS failures get fixed English texts; any other failure
                        // uses the string resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            resumeQueueInterface.getResumeQueueResponseError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            resumeQueueInterface.getResumeQueueResponseError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            resumeQueueInterface.getResumeQueueResponseError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }
            }
        });
    }
}
