/*
 * Requests a call progress summary for a session asynchronously through Retrofit and reports the
 * outcome to a ProgressSummaryApiInterface listener. The bearer token is captured at construction.
 * Each callProgressSummaryCall chooses a logged-in or anonymous endpoint, enqueues it and routes
 * the result to the success or error method, or to neither on some paths. cancelCall and isRunning
 * refer only to the most recently started request.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.callProgressSummaryApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallProgressSummaryCall {
    private final Context mContext;
    private final String mAuthentication;
    private final ProgressSummaryApiInterface progressSummaryApiInterface;
    /**
     * Only the newest request is kept; starting another replaces it, so the older one can no
     * longer be cancelled from here.
     */
    private Call<CallSummaryResponse> mCall;
    /**
     * Latest successful body; the error paths reset it to null.
     */
    private CallSummaryResponse mAddUserData;

    public CallProgressSummaryCall(Context context, ProgressSummaryApiInterface progressSummaryApiInterface) {
        mContext = context;
        // The token is fixed for the life of this object, so a token that changes after
        // construction is not picked up.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.progressSummaryApiInterface = progressSummaryApiInterface;
    }

    /**
     * isSuccessful is not sent to the server; it is passed back unchanged to the success callback
     * so the caller can tell its own cases apart.
     */
    public void callProgressSummaryCall(int userId, int astrologerId, int sessionId, String callType, boolean isSuccessful) {

        ApicallInterface mApiInterface = ApiUtils.getApiService();

        // A userId of 0 selects the anonymous endpoint, which takes no userId argument.
        if (userId != 0)
            mCall = mApiInterface.getProgressSummary(mAuthentication, userId, astrologerId, sessionId, callType);
        else
            mCall = mApiInterface.getProgressSummaryWithoutLogin(mAuthentication, astrologerId, sessionId, callType);

        mCall.enqueue(new Callback<CallSummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<CallSummaryResponse> call, @NonNull Response<CallSummaryResponse> response) {
                if (response.isSuccessful()) {
                    // A cancelled call, or a success with a null body, produces no callback at
                    // all.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();

                        if (mAddUserData != null) {
                            progressSummaryApiInterface.setCallSummarySuccessResponse(mAddUserData, isSuccessful);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only codes up to 500 other than 404 attempt to parse a server message: a
                        // 422 is parsed, while a 404 or 502 gets the generic string.
                        if (response.code() <= 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null)
                                    if (!response.errorBody().toString().isEmpty()) {
                                        // No callback fires when the body is null or when the
                                        // parsed error or its message is null.
                                        error = gson.fromJson(response.errorBody().string(),
                                                ErrorPojoClass.class);
                                        mAddUserData = null;
                                        if (error != null)
                                            if (error.getMessage() != null)
                                                progressSummaryApiInterface.setCallSummaryError(error.getMessage());
                                    }
                            } catch (IOException e) {
                                // Read errors are just logged and the listener is not told.
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Any other exception, for example malformed JSON, reports the
                                // generic message instead.
                                e.printStackTrace();
                                progressSummaryApiInterface.setCallSummaryError(mContext.getResources().getString(R.string.generic_error_response));
                            }
                        } else {
                            progressSummaryApiInterface.setCallSummaryError(mContext.getResources().getString(R.string.generic_error_response));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallSummaryResponse> call, @NonNull Throwable t) {
                // A cancellation through cancelCall arrives here with isCanceled true and is
                // ignored.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    // The null check applies to the entire if-else chain that follows.
                    if (progressSummaryApiInterface != null)
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        progressSummaryApiInterface.setCallSummaryError("InterNet Connection is Slow Please Try Again");
                    } else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        progressSummaryApiInterface.setCallSummaryError("Please check your internet connection.");
                    } else {
                        mAddUserData = null;
                        progressSummaryApiInterface.setCallSummaryError(mContext.getResources().getString(R.string.generic_error_response));
                    }
                }
            }
        }
        );
    }

    public void cancelCall() {
        if (mCall != null)
            mCall.cancel();
    }

    public boolean isRunning() {
        // isExecuted remains true once the request was enqueued, including after completion or
        // cancellation, so this does not mean the request is still pending.
        return mCall != null && mCall.isExecuted();
    }
}
