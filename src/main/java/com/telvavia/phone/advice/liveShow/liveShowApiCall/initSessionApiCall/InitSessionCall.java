/*
 * Starts a live-show session request asynchronously through Retrofit and reports either the parsed
 * response or an error message to the listener given at construction. The bearer token is read
 * once in the constructor. initSessionCall stores the new request in mCall so cancelCall and
 * isRunning act on it. Every callback branch first checks that the call was not cancelled. Error
 * bodies are parsed with Gson into ErrorPojoClass to extract a server message, falling back to a
 * generic string resource.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.initSessionApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitSessionCall {

    private final Context mContext;
    private final String mAuthentication;
    private final InitSessionApiInterface callInitApiInterface;
    /**
     * Last non-error body; reset to null when an error is reported from a parsed body or a network
     * failure.
     */
    private CallNowResponse mAddUserData;
    /**
     * Holds only the latest request; calling initSessionCall again overwrites it without
     * cancelling the earlier one.
     */
    private Call<CallNowResponse> mCall;

    public InitSessionCall(Context context, InitSessionApiInterface callInitApiInterface) {
        this.mContext = context;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.callInitApiInterface = callInitApiInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isRunning() {
        // isExecuted stays true after the call completes or is cancelled, so this means a request
        // has been started at some point.
        return mCall != null && mCall.isExecuted();
    }

    /**
     * The service method takes these in a different order (session type, followed, then astro id),
     * so the arguments are reordered in the call below.
     */
    public void initSessionCall(int astroId, int sessionType, int followed, int priceId, String coupon, boolean isVideoEnabled) {

        mCall = ApiUtils.getApiService().getInitSession(mAuthentication, sessionType, followed, astroId, priceId, coupon, isVideoEnabled);
        mCall.enqueue(new Callback<CallNowResponse>() {
            @Override
            public void onResponse(@NonNull Call<CallNowResponse> call, @NonNull Response<CallNowResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A success with an empty body produces no callback at all.
                        if (mAddUserData != null) {
                            callInitApiInterface.setInitSessionSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // True for any status up to 500 other than 404; for example 422 tries the
                        // body, while 404 or 502 give the generic message directly.
                        boolean isInternalServerError = (response.code() <= 500) & (response.code() != 404);
                        if (isInternalServerError) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass mError = new ErrorPojoClass();
                            try {
                                if ((response.errorBody() != null) && (!response.errorBody().toString().isEmpty())) {
                                    // Gson returns null for an empty body, and the null check
                                    // below turns that into the generic message.
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    // If the parsed body has no message, the generic message is used.
                                    if (mError != null && mError.getMessage() != null) {
                                        callInitApiInterface.setInitSessionError(mError.getMessage());
                                    } else {
                                        callInitApiInterface.setInitSessionError(mContext.getResources().getString(R.string.something_went_wrong));
                                    }
                                } else {
                                    callInitApiInterface.setInitSessionError(mContext.getResources().getString(R.string.something_went_wrong));
                                }

                            } catch (Exception e) {
                                // A failed body read or any other failure, such as malformed
                                // JSON, falls back to the generic message.
                                e.printStackTrace();
                                callInitApiInterface.setInitSessionError(mContext.getResources().getString(R.string.something_went_wrong));
                            }
                        } else {
                            callInitApiInterface.setInitSessionError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<CallNowResponse> call, @NonNull Throwable t) {
                // Retrofit reports a cancelled call through onFailure, so this check keeps a
                // cancel from being shown as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (callInitApiInterface != null) {
                        // A timeout or an unknown host gets a specific connectivity text; anything
                        // else gets the generic resource string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            callInitApiInterface.setInitSessionError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            callInitApiInterface.setInitSessionError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            callInitApiInterface.setInitSessionError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }

            }
        });
    }
}
