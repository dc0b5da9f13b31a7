/*
 * Sends an accept flag for a chat to the server through Retrofit and passes the result to an
 * AcceptOrRejectChatInterface listener. An instance reads the auth token once in its constructor.
 * acceptOrRejectChat enqueues the request into mCall, and cancelCall, canelCall and isrunning act
 * on that latest call. When a successful body reports an active chat, its chat log id is saved
 * through AuthUtils before the listener gets the body. Error paths send either a string resource
 * or the server's own Message text, and cancelled calls produce no callback to the listener.
 */
package com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.AcceptOrRejectChatInterface;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectData;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectMainData;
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

public class AcceptOrRejectChatApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final AcceptOrRejectChatInterface mAcceptOrRejectChatInterface;
    /**
     * Set to the body of a successful response and reset to null on the failure branches and most
     * error-response branches.
     */
    private AcceptOrRejectMainData mAddUserData;
    /**
     * Only the latest request is kept, so calling acceptOrRejectChat again means an earlier call
     * can no longer be cancelled through this instance.
     */
    private Call<AcceptOrRejectMainData> mCall;


    public AcceptOrRejectChatApiCall(Context context, AcceptOrRejectChatInterface acceptOrRejectChatInterface) {
        this.mContext = context;
        // The token is read once here, so a token stored later is not used by this instance.
        this.mAuthentication = AppState.getAuthToken(context);
        this.mAcceptOrRejectChatInterface = acceptOrRejectChatInterface;
    }

    /**
     * Returns right after enqueueing, and the listener is called later from a Retrofit callback
     * below.
     */
    public void acceptOrRejectChat(boolean isAccept) {
        mCall = ApiUtils.getApiService().acceptOrRejectChat(mAuthentication, isAccept);
        mCall.enqueue(new Callback<AcceptOrRejectMainData>() {
            @Override
            public void onFailure(@NonNull Call<AcceptOrRejectMainData> call, @NonNull Throwable t) {
                // A cancelled call is dropped without a message, so nothing reaches the listener
                // after cancelCall.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mAcceptOrRejectChatInterface != null) {
                        // All failure texts here come from string resources, so they can be
                        // translated and changed without touching the code.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.slow_Internet_connection));
                            return;
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.check_your_internet));
                            return;
                        } else {
                            mAddUserData = null;
                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                            return;
                        }

                    }


                }
            }

            @Override
            public void onResponse(@NonNull Call<AcceptOrRejectMainData> call, @NonNull Response<AcceptOrRejectMainData> response) {
                // isSuccessful covers HTTP codes 200 to 299, and only then is the body parsed into
                // AcceptOrRejectMainData.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // The code goes into shared static state only on success, so an error
                        // response leaves the previous value in place.
                        ApiResponseState.responseCode = response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {

                            AcceptOrRejectData data = mAddUserData.getData();
                            if (data != null) {
                                // Only an active chat has its log id saved, but an inactive one
                                // still reaches the listener below.
                                if (data.getIsChatActive()) {
                                    AuthUtils.saveChatLogId(mContext, data.getChatLogId());
                                }
                            }
                            // A null body, such as from a 204 response, sends nothing to the
                            // listener.
                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatResponse(mAddUserData);
                        }
                    }
                } else {
                    // The error body is parsed only for codes up to 500 other than 404: 422 gives
                    // true & true, so the JSON is read, while 404 gives true & false and 503 gives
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
                                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(errorMessage);
                                        } else {
                                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                                        }


                                    } else {
                                        mAddUserData = null;
                                        mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                }

                            } catch (IOException e) {
                                // A body read failure is logged, reported to Crashlytics and
                                // given the generic retry text.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            // A 404 or any code above 500 skips the body and gets the generic
                            // retry text.
                            mAcceptOrRejectChatInterface.setUserAcceptOrRejectChatError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }

                }
            }
        });
    }


    /**
     * Cancels only the latest call; Retrofit then reports it through onFailure, where the
     * isCanceled check suppresses any message.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /** The name the list screen calls cancelCall by. */
    public void canelCall() {
        cancelCall();
    }

    /**
     * isExecuted stays true once enqueue has been called, so this also returns true after the call
     * finishes or is cancelled, and false only before the first acceptOrRejectChat.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }

}
