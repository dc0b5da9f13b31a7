/*
 * Requests a queue summary for one call session from the multi-queue API and passes the result to
 * an AstrologerQueueSummaryInterface listener. The constructor stores the context and bearer
 * token. astrologerQueueSummary then builds a JSON body, enqueues an asynchronous Retrofit call
 * and keeps it in mCall, where isRunning and cancelCall can reach it. The callback sends a parsed
 * UserQueueSummaryResponse to the response method. Each other outcome it handles goes to the error
 * method with a display-ready text: the server's "Message", a connectivity text or the generic
 * something_wrong string. A call that is canceled before its reply is handled makes no callback.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerQueueSummaryApiCall {
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Holds the body of the latest successful response; several error paths reset it to null.
     */
    private UserQueueSummaryResponse mAddUserData;
    private final AstrologerQueueSummaryInterface astrologerQueueSummaryInterface;

    /**
     * Only the newest request is kept; starting another replaces it, so cancelCall no longer
     * reaches an earlier one still in flight.
     */
    private Call<UserQueueSummaryResponse> mCall;

    public AstrologerQueueSummaryApiCall(Context context, AstrologerQueueSummaryInterface astrologerQueueSummaryInterface) {
        this.mContext = context;
        // The token is read once here, so a token that changes later is not picked up by this
        // object.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.astrologerQueueSummaryInterface = astrologerQueueSummaryInterface;
    }

    /**
     * Sends {"callSessionId": callSessionId} with the token and the fixed "en-US" argument and
     * returns at once; the result comes later through the listener.
     */
    public void astrologerQueueSummary(int callSessionId) {
        ApicallInterface apicallInterface;
        apicallInterface = ApiUtils.getMultiQueueApiMethod();
        //Data sent using json
        JsonObject topicJasonObject = new JsonObject();
        topicJasonObject.addProperty("callSessionId", callSessionId);
        mCall = apicallInterface.getAstrologerQueueSummary(mAuthentication,
                "en-US", topicJasonObject);
        mCall.enqueue(new Callback<UserQueueSummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserQueueSummaryResponse> call, @NonNull Response<UserQueueSummaryResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int responsecode = response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Server text is read only for codes up to 500 other than 404; for example
                        // 400 or 500 go on to parse the body, while 404 or 503 get the generic
                        // message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                String responseError;
                                if (response.errorBody() != null) {
                                    // The error body can be read only once. If it is empty,
                                    // the generic message is sent.
                                    responseError = response.errorBody().string();
                                    if (!responseError.isEmpty()) {
                                        // A body that is not JSON throws here and ends in the
                                        // generic Exception catch below.
                                        JSONObject responseObject = new JSONObject(responseError);

                                        String messageObject = null;
                                        // The key match is case-sensitive, so {"Message":"Queue
                                        // full"} passes "Queue full" on, while a body using
                                        // "message" gets the generic text.
                                        if (responseObject.has("Message")) {
                                            //messageObject is error message
                                            messageObject = responseObject.getString("Message");
                                        }


                                        mAddUserData = null;
                                        if (messageObject != null) {
                                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(messageObject);
                                        } else {
                                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));
                                        }

                                    } else {
                                        astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));
                                    }
                                }

                            } catch (
                                    IOException e) {
                                // After a read failure the listener gets the generic message.
                                SharedHelpers.recordAndPrint(e);
                                astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));
                            } catch (
                                    Exception e) {
                                SharedHelpers.recordException(e);
                                astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));

                            }

                        } else {
                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));

                        }


                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserQueueSummaryResponse> call, @NonNull Throwable t) {
                // Retrofit also reports cancellation through onFailure, and this check keeps it
                // silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (astrologerQueueSummaryInterface != null) {
                        // Timeouts and unresolved hosts get connectivity texts; any other failure
                        // gets the generic string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError("Internet Connection is Slow Please Try Again");

                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError("Please check your internet connection.");

                        } else {
                            mAddUserData = null;
                            astrologerQueueSummaryInterface.getAstrologerQueueSummaryError(mContext.getResources().getString(R.string.something_wrong));

                        }

                    }

                }
            }
        });
    }


    /**
     * Retrofit's isExecuted turns true once the call is enqueued and stays true after it finishes
     * or is canceled, so this reports whether a request was ever started.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Does nothing before the first request; after cancel, neither listener method is called for
     * that request.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

}
