/*
 * Sends the join-queue request asynchronously via Retrofit and passes either the parsed response
 * or an error message to the listener supplied at construction. The bearer token is read once when
 * the object is built. joinQueueCall keeps its request in mCall, which cancelCall cancels and
 * isRunning inspects. Every callback branch drops the results of a cancelled call. Server error
 * bodies are parsed with Gson into ErrorPojoClass for their message, and generic fallbacks carry a
 * digit suffix naming the branch.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.joinQueueApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.joinQueue.JoinQueueVoiceResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinQueueCall {

    private final Context mContext;
    private final String mAuthentication;
    private final JoinQueueApiInterface joinQueueApiInterface;
    private JoinQueueVoiceResponse mAddUserData;
    /**
     * Holds only the latest request; a repeat joinQueueCall replaces it without cancelling the
     * previous one.
     */
    private Call<JoinQueueVoiceResponse> mCall;

    public JoinQueueCall(Context context, JoinQueueApiInterface callInitApiInterface) {
        this.mContext = context;
        // The token is captured once, so a later token change needs a new instance.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.joinQueueApiInterface = callInitApiInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isRunning() {
        // Retrofit's isExecuted remains true after completion or cancellation, so this says a
        // request was started, not that it is still pending.
        return mCall != null && mCall.isExecuted();
    }


    /**
     * The argument order differs from the service method, which takes the price id before the
     * astro id.
     */
    public void joinQueueCall(int sessionType, int astroId, int priceId, String coupon, boolean isVideoEnabled) {

        mCall = ApiUtils.getApiService().getJoinQueueSession(mAuthentication, sessionType, priceId,astroId,coupon, isVideoEnabled);
        mCall.enqueue(new Callback<JoinQueueVoiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinQueueVoiceResponse> call, @NonNull Response<JoinQueueVoiceResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A successful response without a body triggers no listener call.
                        if (mAddUserData != null) {
                            joinQueueApiInterface.setJoinQueueSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // True for every status up to 500 except 404; a 400 or 500 reads the error
                        // body, while a 404 or 503 takes the else branch below with suffix 3.
                        boolean isInternalServerError = (response.code() <= 500) & (response.code() != 404);
                        if (isInternalServerError) {
                            Gson gson = new GsonBuilder().create();
                            // Starts as an empty object rather than null, so when the body check
                            // fails the message check below still runs on it.
                            ErrorPojoClass mError = new ErrorPojoClass();
                            try {
                                if ((response.errorBody() != null) && (!response.errorBody().toString().isEmpty())) {
                                    // An empty body makes Gson return null, which the following
                                    // check maps to the generic message without a suffix.
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                }
                                // If the body is empty or has no message, the generic string is sent.
                                if (mError != null && mError.getMessage() != null) {
                                    joinQueueApiInterface.setJoinQueueError(mError.getMessage());
                                } else {
                                    joinQueueApiInterface.setJoinQueueError(mContext.getResources().getString(R.string.something_went_wrong));
                                }

                            } catch (IOException e) {
                                // Generic messages from the branches below carry a digit telling
                                // which branch sent it: 1 body read failure, 2 other exception,
                                // 3 excluded status code, 4 network failure.
                                e.printStackTrace();
                                joinQueueApiInterface.setJoinQueueError(mContext.getResources().getString(R.string.something_went_wrong) + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                joinQueueApiInterface.setJoinQueueError(mContext.getResources().getString(R.string.something_went_wrong) + 2);
                            }
                        } else {
                            joinQueueApiInterface.setJoinQueueError(mContext.getResources().getString(R.string.something_went_wrong) + 3);
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinQueueVoiceResponse> call, @NonNull Throwable t) {
                // Cancelling makes Retrofit call onFailure; this guard keeps a deliberate cancel
                // from reaching the listener as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (joinQueueApiInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            joinQueueApiInterface.setJoinQueueError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            joinQueueApiInterface.setJoinQueueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            // Unlike the two connectivity cases above, this fallback keeps the
                            // branch digit.
                            joinQueueApiInterface.setJoinQueueError(mContext.getResources().getString(R.string.something_went_wrong) + "4");
                        }
                    }
                }

            }
        });
    }
}
