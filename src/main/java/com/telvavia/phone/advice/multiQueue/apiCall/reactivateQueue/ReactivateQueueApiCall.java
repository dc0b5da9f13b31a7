/*
 * Asks the multi-queue API to reactivate a paused queue for one call session and reports the
 * result to a ReactivateQueueInterface listener. The bearer token is taken once in the constructor
 * and used for every request this instance sends. reactivateQueue enqueues an asynchronous
 * Retrofit call and keeps it in mCall, which cancelCall and isRunning read. Each callback branch
 * returns without notifying the listener once the call is cancelled. The parsed
 * ReactivateQueueResponse goes to the success callback, and every reported error is reduced to one
 * message string.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue;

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

public class ReactivateQueueApiCall {

    private final Context mContext;
    private final String mAuthentication;

    /**
     * Most recent request; a new reactivateQueue call overwrites it, so only that one can be
     * cancelled here.
     */
    private Call<ReactivateQueueResponse> mCall;
    /**
     * Holds the last successful body and is cleared on the error paths.
     */
    private ReactivateQueueResponse mAddUserData;
    private final ReactivateQueueInterface reactivateQueueInterface;

    public ReactivateQueueApiCall(Context mContext, ReactivateQueueInterface reactivateQueueInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.reactivateQueueInterface = reactivateQueueInterface;
    }

    /**
     * No effect until reactivateQueue has run; once cancelled, both callbacks skip the listener.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Becomes true on the first enqueue and remains true after completion or cancel, as Retrofit's
     * isExecuted never resets.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }


    /**
     * An id of 7 sends {"callSessionId":7} together with the stored token and a fixed en-US
     * argument; the outcome arrives later in the callbacks.
     */
    public void reactivateQueue(int CallSessionId) {
        ApicallInterface getGymListApi = ApiUtils.getMultiQueueApiMethod();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("callSessionId", CallSessionId);

        mCall = getGymListApi.getReactivateQueue(mAuthentication ,"en-US",  jsonObject);
        mCall.enqueue(new Callback<ReactivateQueueResponse>() {
            @Override
            public void onResponse(@NonNull Call<ReactivateQueueResponse> call, @NonNull Response<ReactivateQueueResponse> response) {
                // The non-2xx branch comes first here, but the handling matches a success-first
                // layout: a successful reply goes to the else branch.
                if (!response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // 400 or 500 have their body parsed for a message, while 404 and codes
                        // above 500, such as 502, report oopserror directly.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {

                                    // Reading with string() consumes the body, so it happens once
                                    // and the copy is parsed.
                                    String jsonError = response.errorBody().string();
                                    if (!jsonError.isEmpty()) {

                                        JSONObject jsonObjectError = new JSONObject(jsonError);

                                        String errorMessage = null;
                                        // Only a top-level "Message" key is used;
                                        // {"Message":"Queue is closed"} reaches the listener as
                                        // that text, and any other shape falls back to oopserror.
                                        if (jsonObjectError.has("Message")) {
                                            errorMessage = jsonObjectError.getString("Message");
                                        }
                                        mAddUserData = null;

                                        if (errorMessage != null) {
                                            reactivateQueueInterface.getReactivateQueueResponseError(errorMessage);

                                        } else {
                                            reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                                        }
                                    } else {
                                        reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                                    }
                                }
                            } catch (IOException e) {
                                // An unreadable error body is recorded and printed, then reported
                                // as the generic error.
                                SharedHelpers.recordAndPrint(e);
                                reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                            } catch (Exception e) {
                                // Invalid JSON from the JSONObject constructor lands here; it is
                                // recorded and the listener gets oopserror.
                                SharedHelpers.recordException(e);
                                reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                            }
                        } else {
                            reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                        }
                    }
                } else {
                    // A successful reply with a null body, such as an empty 204, produces no
                    // listener call.
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            reactivateQueueInterface.getReactivateQueueResponseResponse(mAddUserData);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReactivateQueueResponse> call, @NonNull Throwable t) {
                // A cancelled request also ends in onFailure in Retrofit; this check keeps that
                // from being reported.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (reactivateQueueInterface != null) {
                        // SocketTimeoutException and UnknownHostException map to fixed texts; any
                        // other Throwable maps to oopserror.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            reactivateQueueInterface.getReactivateQueueResponseError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            reactivateQueueInterface.getReactivateQueueResponseError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            reactivateQueueInterface.getReactivateQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                        }
                    }
                }
            }
        });

    }


}
