/*
 * Sends a reject-session request for a consultant, user and session through the shared API
 * service, and reports the outcome to a RejectSessionApiInterface listener. rejectSessionCall
 * stores the Retrofit call in mCall before enqueueing it, so cancelCall and isRunning act on the
 * most recent request. The asynchronous callback turns each outcome into at most one listener
 * call: the parsed body on success, or a message string on a network failure or an error status.
 * Both callback paths check isCanceled first, so a cancelled request never reaches the listener.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.rejectSessionApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.userCallRejected.UserCallRejectedResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectSessionCall {
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Replaced on every rejectSessionCall, so an earlier request still in flight can no longer be
     * cancelled through this object.
     */
    private Call<UserCallRejectedResponse> mCall;
    private final RejectSessionApiInterface rejectSessionApiInterface;
    /**
     * Holds the last successful body handed to the listener; several error paths reset it to null.
     */
    private UserCallRejectedResponse mAddUserData;

    public RejectSessionCall(Context context, RejectSessionApiInterface rejectSessionApiInterface) {
        this.mContext = context;
        // The token is read once here, so a token that changes after construction is not seen by
        // this object.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.rejectSessionApiInterface = rejectSessionApiInterface;
    }

    /**
     * Does nothing before the first request; after a cancel, Retrofit still calls onFailure, but
     * the isCanceled guard there keeps the listener silent.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call is enqueued, even after it completes, so this
     * tells whether a request was started, not whether it is still pending.
     */
    public boolean isRunning() {
        return (mCall != null && mCall.isExecuted());
    }

    public void rejectSessionCall(int ConsultantId, int UserId, int SessionId) {
        mCall = ApiUtils.getApiService().getRejectSession(mAuthentication,ConsultantId,UserId,SessionId);
        mCall.enqueue(new Callback<UserCallRejectedResponse>() {

            @Override
            public void onFailure(@NonNull Call<UserCallRejectedResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (rejectSessionApiInterface != null) {
                        // Timeouts and unknown hosts get their own fixed texts; any other
                        // throwable maps to the generic server error string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            rejectSessionApiInterface.setRejectSessionError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            rejectSessionApiInterface.setRejectSessionError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            rejectSessionApiInterface.setRejectSessionError(mContext.getResources().getString(R.string.error_message_server));

                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<UserCallRejectedResponse> call, @NonNull Response<UserCallRejectedResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A successful status with a null body results in no listener call at all.
                        if (mAddUserData != null) {
                            rejectSessionApiInterface.setRejectSessionSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500, other than 404, have their error body parsed: 400 or
                        // 500 take this branch, while 404 or 503 go straight to the generic
                        // message. The single & evaluates both sides, which changes nothing here
                        // because neither side has effects.
                        if ((response.code() <= 500) & (response.code() != 404)) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                // If errorBody() is null, neither message is sent.
                                if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {

                                    // string() reads and consumes the body, so it can be read only
                                    // once; Gson returns null for an empty body, which leads to
                                    // the generic message below.
                                    error = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    // Only a non-null server message is passed on; otherwise the generic message is used.
                                    if (error != null && error.getMessage() != null) {
                                        rejectSessionApiInterface.setRejectSessionError(error.getMessage());
                                    } else {
                                        rejectSessionApiInterface.setRejectSessionError(mContext.getResources().getString(R.string.error_message_server));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                rejectSessionApiInterface.setRejectSessionError(mContext.getResources().getString(R.string.error_message_server));
                            }
                        } else {
                            rejectSessionApiInterface.setRejectSessionError(mContext.getResources().getString(R.string.error_message_server));
                        }
                    }
                }
            }
        });
    }
}
