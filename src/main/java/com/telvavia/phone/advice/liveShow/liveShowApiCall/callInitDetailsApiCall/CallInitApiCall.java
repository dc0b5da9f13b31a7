/*
 * Fetches call-initiation details from the backend asynchronously through Retrofit and reports the
 * outcome to a CallInitApiInterface listener. The constructor reads the bearer token once.
 * callInitApiCall then picks a logged-in or anonymous endpoint, enqueues the request and routes
 * the result to one of the two listener methods, or to neither on some paths. Callers create the
 * object and call callInitApiCall. They may then use cancelCall or isRunning, which act only on
 * the most recently started request.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.callInitDetailsApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDetailsResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallInitApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final CallInitApiInterface callInitApiInterface;
    /**
     * Holds only the latest request; calling callInitApiCall again overwrites it, so cancelCall
     * can no longer reach the earlier request.
     */
    private Call<CallInitDetailsResponse> mCall;
    /**
     * Receives the latest successful body and is set back to null on the error paths.
     */
    private CallInitDetailsResponse mAddUserData;

    public CallInitApiCall(Context context, CallInitApiInterface callInitApiInterface) {
        mContext = context;
        // The token is read once here, so a token that changes after construction is not used by
        // later requests.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.callInitApiInterface = callInitApiInterface;

    }

    public void callInitApiCall(int userId, int astrologerId, int callMode, int ccId, String agoraToken) {

        ApicallInterface mApiInterface = ApiUtils.getApiService();

        // A userId of 0 means no logged-in user: the anonymous endpoint is used and userId is not
        // sent.
        if (userId != 0)
            mCall = mApiInterface.getCallInitDetails(mAuthentication, userId, astrologerId, callMode, ccId, agoraToken);
        else
            mCall = mApiInterface.getCallInitDetailsWithoutLogin(mAuthentication, astrologerId, callMode, ccId, agoraToken);

        mCall.enqueue(new Callback<CallInitDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<CallInitDetailsResponse> call, @NonNull Response<CallInitDetailsResponse> response) {
                if (response.isSuccessful()) {
                    // Cancelled calls are dropped silently, and a successful response with a null
                    // body also triggers no callback.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();

                        if (mAddUserData != null) {
                            callInitApiInterface.setCallInitSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500, except 404, try to parse a server message: 400 and 500
                        // are parsed, while 404 and 503 get the generic string. Using & on two
                        // booleans gives the same result as &&.
                        if (response.code() <= 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null)
                                    if (!response.errorBody().toString().isEmpty()) {
                                        // If the body is null, or the parsed error or its message
                                        // is null, no listener method is called.
                                        error = gson.fromJson(response.errorBody().string(),
                                                ErrorPojoClass.class);
                                        mAddUserData = null;
                                        if (error != null)
                                            if (error.getMessage() != null)
                                                callInitApiInterface.setCallInitError(error.getMessage());
                                    }
                            } catch (IOException e) {
                                // A failure while reading the body is only logged, so the listener
                                // hears nothing.
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Other exceptions, such as Gson rejecting a body that is not
                                // JSON, fall back to the generic message.
                                e.printStackTrace();
                                callInitApiInterface.setCallInitError(mContext.getResources().getString(R.string.generic_error_response));
                            }
                        } else {
                            callInitApiInterface.setCallInitError(mContext.getResources().getString(R.string.generic_error_response));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallInitDetailsResponse> call, @NonNull Throwable t) {
                // cancelCall makes Retrofit deliver a failure with isCanceled true, which this
                // check swallows.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    // This null check governs the whole if-else chain below.
                    if (callInitApiInterface != null)
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        callInitApiInterface.setCallInitError("InterNet Connection is Slow Please Try Again");
                    } else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        callInitApiInterface.setCallInitError("Please check your internet connection.");
                    } else {
                        mAddUserData = null;
                        callInitApiInterface.setCallInitError(mContext.getResources().getString(R.string.generic_error_response));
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
        // isExecuted stays true after the request finishes or is cancelled, so this reports
        // whether a request was ever started, not whether one is still in flight.
        return mCall != null && mCall.isExecuted();
    }
}
