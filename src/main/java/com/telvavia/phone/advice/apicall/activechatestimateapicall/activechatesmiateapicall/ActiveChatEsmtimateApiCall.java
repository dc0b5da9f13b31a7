/*
 * Sends the chat-estimate request for one user login id asynchronously through Retrofit and turns
 * each outcome into a listener call. A success calls setActiveChatEstimate with the decoded body,
 * and anything else calls setActiveChatEstimateError with a message. The authentication token is
 * read once in the constructor and reused for every request. mCall keeps only the latest request,
 * so canelCall and isrunning act on that one, and a cancelled call reports nothing to the
 * listener.
 */
package com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatesmiateapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.activechatestimateapicall.ActiveChatEstimateInterface;
import com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean.ActiveChatEstimateMainResponse;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppState;
import util.ApiResponseState;

public class ActiveChatEsmtimateApiCall {
    private final Context mContext;
    private Call<ActiveChatEstimateMainResponse> mCall;
    private final String mAuthentication;
    private final ActiveChatEstimateInterface mActiveChatSessionInterface;
    /**
     * Holds the decoded body between decoding and handing it to the listener; several error paths
     * reset it to null.
     */
    private ActiveChatEstimateMainResponse mAddUserData;

    public ActiveChatEsmtimateApiCall(Context context, ActiveChatEstimateInterface activeChatSessionInterface) {
        this.mContext = context;
        // The token is captured once here, so a token stored later is not picked up by this
        // instance.
        mAuthentication= AppState.getAuthentication(context);
        this.mActiveChatSessionInterface = activeChatSessionInterface;
    }

    public void canelCall() {

        if (mCall != null)
            mCall.cancel();
    }

    public void getChatEstimate(int userLoginId){
        // Replaces mCall, so after a second request canelCall and isrunning refer only to the
        // newest one.
        mCall = ApiUtils.getApiService().getChatEstimate(mAuthentication,userLoginId);
        mCall.enqueue(new Callback<ActiveChatEstimateMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<ActiveChatEstimateMainResponse> call, @NonNull Response<ActiveChatEstimateMainResponse> response) {
                // On a 2xx reply the body is passed on even when Retrofit gives null, as it does
                // for a 204 or 205 reply, so the listener must handle null.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // Shared static status code, written only on this success path, so after
                        // an error it still holds the code of an earlier success.
                        ApiResponseState.statusCode = response.code();
                        mAddUserData = response.body();
                        mActiveChatSessionInterface.setActiveChatEstimate(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only codes up to 500, other than 404, have their error body parsed for a
                        // message. For example, 400 and 500 are parsed, while 404 and 503 go
                        // straight to the generic text. The single & evaluates both comparisons
                        // but gives the same result as && here.
                        if (response.code() <= 500 & response.code() != 404) {

                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the error body, so it can be read only
                                    // once.
                                    String jsonErrorString = response.errorBody().string();
                                    if (!jsonErrorString.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(jsonErrorString);
                                        String messege = null;
                                        // Only a top-level Message key is used; a body without it
                                        // falls back to the generic retry text.
                                        if (jsonObject.has("Message")){
                                             messege = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (messege != null){
                                            mActiveChatSessionInterface.setActiveChatEstimateError(messege);
                                        }else {
                                            mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                        }

                                    } else {
                                        mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                } else {
                                    mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                }
                            } catch (IOException e) {
                                // A failure while reading the body is logged and shown as the
                                // generic retry text.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveChatEstimateMainResponse> call, @NonNull Throwable t) {
                // Retrofit also routes cancelled calls to onFailure, so this check keeps canelCall
                // from producing an error message.
                if (!call.isCanceled()) {

                    t.printStackTrace();
                    if (mActiveChatSessionInterface != null) {
                        // Timeouts and unknown hosts get their own network messages. Every other
                        // failure, such as a refused connection or a response that cannot be
                        // decoded, gets the generic retry text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.slow_Internet_connection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.check_your_internet));
                        } else {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });

    }
    /**
     * isExecuted turns true once the call is enqueued and stays true after it finishes or is
     * cancelled. So this reports whether the latest request was started, not whether it is still
     * in flight.
     */
    public boolean isrunning(){
        return mCall != null && mCall.isExecuted();
    }
}
