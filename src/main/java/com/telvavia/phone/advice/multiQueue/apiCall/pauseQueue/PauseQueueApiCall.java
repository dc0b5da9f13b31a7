/*
 * Sends a pause request for one call session to the multi-queue API and reports the outcome to a
 * PauseQueueInterface listener. The constructor reads the bearer token once, so this instance
 * keeps using that token. pauseQueue builds a JSON body, enqueues the Retrofit call and stores it
 * in mCall so that cancelCall and isRunning can act on it. Each callback checks isCanceled before
 * anything else, so a cancelled request never reaches the listener. On success the parsed
 * PauseQueueResponse is passed on, and each error the listener gets is a single message string.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue;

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

public class PauseQueueApiCall {

    private final Context mContext;
    private final String mAuthentication;

    /**
     * Latest enqueued request; each pauseQueue call replaces it, so cancelCall reaches only the
     * most recent one.
     */
    private Call<PauseQueueResponse> mCall;
    /**
     * Last successful body, set from the response and reset to null on the error paths.
     */
    private PauseQueueResponse mAddUserData;
    private final PauseQueueInterface pauseQueueInterface;

    public PauseQueueApiCall(Context mContext, PauseQueueInterface pauseQueueInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.pauseQueueInterface = pauseQueueInterface;
    }

    /**
     * Does nothing before the first pauseQueue call; after a cancel, the isCanceled checks below
     * keep both callbacks away from the listener.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * True from the moment a request is enqueued and still true after it completes or is
     * cancelled, because Retrofit's isExecuted does not reset; false only before the first
     * pauseQueue.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }


    /**
     * For example, an id of 42 sends {"callSessionId":42} with the stored token and a fixed en-US
     * argument; the method returns at once and results arrive in the callbacks.
     */
    public void pauseQueue(int CallSessionId) {
        ApicallInterface getGymListApi = ApiUtils.getMultiQueueApiMethod();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("callSessionId", CallSessionId);

        mCall = getGymListApi.getPauseUserQueue(mAuthentication ,"en-US",  jsonObject);
        mCall.enqueue(new Callback<PauseQueueResponse>() {
            @Override
            public void onResponse(@NonNull Call<PauseQueueResponse> call, @NonNull Response<PauseQueueResponse> response) {
                // A 2xx reply whose body parses to null, such as an empty 204, leads to no
                // listener call.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            pauseQueueInterface.getPauseQueueResponseResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404, for example 400 or 500, have their error
                        // body parsed; 404 and anything above 500, such as 503, go straight to the
                        // generic oopserror text.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {

                                    // string() consumes the body stream, so the body is read once
                                    // and parsed from this copy.
                                    String jsonError = response.errorBody().string();
                                    if (!jsonError.isEmpty()) {

                                        JSONObject jsonObjectError = new JSONObject(jsonError);

                                        String errorMessage = null;
                                        // Only a top-level "Message" key counts:
                                        // {"Message":"Session not found"} passes that text on,
                                        // while a body without it falls back to oopserror.
                                        if (jsonObjectError.has("Message")) {
                                            errorMessage = jsonObjectError.getString("Message");
                                        }
                                        mAddUserData = null;

                                        if (errorMessage != null) {
                                            pauseQueueInterface.getPauseQueueResponseError(errorMessage);

                                        } else {
                                            pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                                        }
                                    } else {
                                        pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                                    }
                                }
                            } catch (IOException e) {
                                // A failure while reading the error body is recorded and printed,
                                // then reported as the generic error.
                                SharedHelpers.recordAndPrint(e);
                                pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                            } catch (Exception e) {
                                // Catches malformed JSON thrown by the JSONObject constructor; the
                                // listener still gets oopserror.
                                SharedHelpers.recordException(e);
                                pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                            }
                        } else {
                            pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PauseQueueResponse> call, @NonNull Throwable t) {
                // Retrofit reports a cancel through onFailure, so this check keeps it from the
                // listener.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (pauseQueueInterface != null) {
                        // Timeouts and unresolved hosts each get a fixed message; every other
                        // failure gets oopserror.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            pauseQueueInterface.getPauseQueueResponseError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            pauseQueueInterface.getPauseQueueResponseError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            pauseQueueInterface.getPauseQueueResponseError(mContext.getResources().getString(R.string.oopserror));
                        }
                    }
                }
            }
        });

    }


}
