/*
 * Sends an accept-session request for a user, astrologer and session through the shared Retrofit
 * service and reports the outcome to an AcceptSessionApiInterface listener. The constructor
 * captures the bearer token once; acceptCall enqueues the request and keeps it so cancelCall and
 * isRunning can act on it. A successful response delivers the parsed body, while HTTP errors,
 * network failures and parse failures each end in setCallAcceptError with a message. A call
 * cancelled before its result arrives reports nothing.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.acceptSessionApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * @package com.telvavia.phone.advice
 * This Module have Class calling Api's of AcceptSession
 */
public class AcceptSessionCall {
    private final Context mContext;
    /**
     * Holds only the most recent request, because each acceptCall replaces it, so cancelCall
     * reaches just the latest one.
     */
    private Call<UserCallAcceptedResponse> mCall;
    private final AcceptSessionApiInterface acceptSessionApiInterface;
    /**
     * Holds the last successful body and is set back to null whenever an error is reported.
     */
    private UserCallAcceptedResponse mAddUserData;
    private final String mAuthentication;

    public AcceptSessionCall(Context mContext, AcceptSessionApiInterface session) {
        this.mContext = mContext;
        // The token is read once here, so this instance never sees a token that changes later.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.acceptSessionApiInterface = session;
    }

    /**
     * Enqueues the request asynchronously and returns at once, and the listener hears back later
     * from the Retrofit callback.
     */
    public void acceptCall(int userId, int astrologerId, int sesssionId) {

        mCall = ApiUtils.getApiService().getAcceptSession(mAuthentication, userId, astrologerId, sesssionId);
        mCall.enqueue(new Callback<UserCallAcceptedResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserCallAcceptedResponse> call, @NonNull Response<UserCallAcceptedResponse> response) {

                if (response.isSuccessful()) {
                    // A cancelled call reports nothing, so a caller that used cancelCall gets no
                    // late callback.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A 2xx response with an empty body calls neither listener method.
                        if (mAddUserData != null) {
                            acceptSessionApiInterface.setCallAcceptSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        int statusCodeInt = response.code();
                        // Only codes up to 500 other than 404 have their error body parsed for a
                        // server message, so 400 or 500 are parsed while 404 or 503 go straight to
                        // the generic message.
                        boolean able = statusCodeInt <= 500 & statusCodeInt != 404;
                        if (able) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass paybackError = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null) {
                                    if (!response.errorBody().toString().isEmpty()) {
                                        paybackError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class); // pojo
                                        mAddUserData = null;
                                        // If the body parses but holds no message, no callback is
                                        // made at all.
                                        if (paybackError != null) {
                                            if (paybackError.getMessage() != null) {
                                                acceptSessionApiInterface.setCallAcceptError(paybackError.getMessage());

                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A failed body read, a parse error or any other failure falls
                                // back to the generic message.
                                e.printStackTrace();
                                acceptSessionApiInterface.setCallAcceptError(mContext.getResources().getString(R.string.something_went_wrong_));
                            }
                        } else {
                            acceptSessionApiInterface.setCallAcceptError(mContext.getResources().getString(R.string.something_went_wrong_));
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<UserCallAcceptedResponse> call, @NonNull Throwable t) {
                // Cancellation is also delivered to onFailure, and this check keeps it silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (acceptSessionApiInterface != null) {

                        // Timeouts and unresolved hosts get network-specific texts, and any other
                        // failure gets the generic resource string.
                        if (t instanceof SocketTimeoutException) {
                            // "Connection Timeout";
                            mAddUserData = null;
                            acceptSessionApiInterface.setCallAcceptError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            acceptSessionApiInterface.setCallAcceptError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            acceptSessionApiInterface.setCallAcceptError(mContext.getResources().getString(R.string.something_went_wrong_));
                        }
                    }
                }
            }
        });

    }

    public void cancelCall() {
        if (mCall != null)
            mCall.cancel();
    }

    /**
     * Retrofit's isExecuted stays true once the call has been enqueued, even after it completes or
     * is cancelled.
     */
    public boolean isRunning() {
        if (mCall != null) {
            return mCall.isExecuted();
        } else
            return false;
    }
}
