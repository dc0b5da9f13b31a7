/*
 * Sends an accept flag for an outside chat to the server through Retrofit and reports the outcome
 * to an AcceptChatOutSideInterface listener. The constructor reads the auth token once, so every
 * request from one instance uses that token. acceptChat enqueues the request and keeps it in
 * mCall, which cancelCall and isRunning then act on. When a successful body reports an active
 * chat, its chat log id is saved through AuthUtils before the listener gets the body. Failures and
 * error responses become one message string for the listener, and a cancelled call reports
 * nothing.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideData;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideMainData;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.services.AuthUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiResponseState;
import common.AppState;

public class AcceptChatOutSideApiCall {
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Receives either the parsed body or one error string for each completed call that was not
     * cancelled.
     */
    private final AcceptChatOutSideInterface mAcceptOrRejectChatInterface;
    /**
     * Set to the body of a successful response and reset to null on the failure branches and most
     * error-response branches.
     */
    private AcceptChatOutSideMainData mAddUserData;

    /**
     * Holds only the latest request, because each acceptChat call replaces it, so cancelCall and
     * isRunning see only that one.
     */
    private Call<AcceptChatOutSideMainData> mCall;


    public AcceptChatOutSideApiCall(Context context, AcceptChatOutSideInterface acceptOrRejectChatInterface) {
        this.mContext = context;
        // The token is read once here, so a token stored later is not used by this instance.
        this.mAuthentication = AppState.getAuthToken(context);
        this.mAcceptOrRejectChatInterface = acceptOrRejectChatInterface;
    }

    /**
     * Returns as soon as the request is enqueued; the listener is called later from one of the
     * Retrofit callbacks below.
     */
    public void acceptChat(boolean isAccept) {
        mCall = ApiUtils.getApiService().acceptChatOutSide(mAuthentication, isAccept);
        mCall.enqueue(new Callback<AcceptChatOutSideMainData>() {
            @Override
            public void onFailure(@NonNull Call<AcceptChatOutSideMainData> call, @NonNull Throwable t) {
                // A cancelled call is dropped without a message, so nothing reaches the listener
                // after cancelCall.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mAcceptOrRejectChatInterface != null) {
                        // Timeouts and unknown hosts get fixed English texts, and any other
                        // throwable gets the places_try_again string resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError("Internet Connection is Slow Please Try Again");
                            return;
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError("Please check your internet connection.");
                            return;
                        } else {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                            return;
                        }

                    }


                }
            }

            @Override
            public void onResponse(@NonNull Call<AcceptChatOutSideMainData> call, @NonNull Response<AcceptChatOutSideMainData> response) {
                // isSuccessful covers HTTP codes 200 to 299, and only then is the body parsed into
                // AcceptChatOutSideMainData.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // The code goes into shared static state only on success, so an error
                        // response leaves the previous value in place.
                        ApiResponseState.responseCode = response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            AcceptChatOutSideData data = mAddUserData.getData();
                            if (data != null) {
                                // Only an active chat has its log id saved, but an inactive one
                                // still reaches the listener below.
                                if (data.getIsChatActive()) {
                                    AuthUtils.saveChatLogId(mContext, data.getChatLogId());
                                }
                            }
                            // A null body, such as from a 204 response, sends nothing to the
                            // listener.
                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatResponse(mAddUserData);
                        }
                    }
                } else {
                    // The error body is parsed only for codes up to 500 other than 404: 400 gives
                    // true & true, so the JSON is read, while 404 gives true & false and 502 gives
                    // false, so both get the generic text.
                    boolean b = response.code() <= 500;
                    b = b & (response.code() != 404);
                    if (!call.isCanceled()) {
                        if (b) {
                            try {
                                if (response.errorBody() != null) {
                                    String responseString = response.errorBody().string();
                                    // An empty error body gets the generic retry text.
                                    if (!responseString.isEmpty()) {
                                        // A body that is not a JSON object makes this constructor
                                        // throw JSONException, which the generic Exception handler
                                        // below catches.
                                        JSONObject jsonObject = new JSONObject(responseString);
                                        String errorMessage = null;
                                        // The server's text is taken from the "Message" key, and
                                        // without that key the generic retry text is sent instead.
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(errorMessage);
                                        } else {
                                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                                        }


                                    } else {
                                        mAddUserData = null;
                                        mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                }

                            } catch (IOException e) {
                                // A failed body read is logged and given the generic retry
                                // text.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            // A 404 or any code above 500 skips the body and gets the generic
                            // retry text.
                            mAcceptOrRejectChatInterface.setUserAcceptOutsideChatError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }

                }
            }
        });
    }

    /**
     * Cancels only the call from the latest acceptChat; Retrofit then reports it through
     * onFailure, where the isCanceled check suppresses any message.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * isExecuted stays true once enqueue has been called, so this also returns true after the call
     * finishes or is cancelled, and false only before the first acceptChat.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }
}
