/*
 * Fetches one page of live-stream entries from the API service and reports the result to the
 * LiveStreamApiInterface given at construction. getLiveStreamAstrologer builds a Retrofit call
 * with the bearer token captured in the constructor, stores it in mCall and enqueues it. The
 * callback passes a successful body to onLiveStreamApiSuccess. Every other outcome goes to
 * onLiveStreamApiError, carrying either a server message or a localized fallback string. canelCall
 * and isrunning act only on the call last stored in mCall.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.LiveStreamApiInterface;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamApiMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class LiveStreamApiCall {


    private final Context mContext;
    private final LiveStreamApiInterface mLiveStreamApiInterface;
    /**
     * The token is read once here, so every request from this instance sends the same value even
     * if the stored token changes later.
     */
    private final String mAuthentication;

    private Call<LiveStreamApiMainResponse> mCall;
    /**
     * Holds the body of the latest successful response; the failure branches and the JSON error
     * branch set it back to null.
     */
    private LiveStreamApiMainResponse mAddUserData;

    public LiveStreamApiCall(Context mContext, LiveStreamApiInterface mLiveStreamApiInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mLiveStreamApiInterface = mLiveStreamApiInterface;
    }

    /**
     * Cancels only the call stored by the latest getLiveStreamAstrologer; the callback's
     * isCanceled checks then keep both listener methods from firing for it.
     */
    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getLiveStreamAstrologer(int pageNum,int pageSize,String userID) {

        // Each invocation replaces mCall, so an earlier request still in flight can no longer be
        // reached by canelCall or isrunning, and it still reports to the listener.
        mCall = ApiUtils.getApiService().getLiveStreamAstrologer(mAuthentication,
                pageNum,
                pageSize,
                userID);

        mCall.enqueue(new Callback<LiveStreamApiMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<LiveStreamApiMainResponse> call, @NonNull Response<LiveStreamApiMainResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {

                        response.code();
                        mAddUserData = response.body();
                        mLiveStreamApiInterface.onLiveStreamApiSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Example: a 400 or 500 goes on to the error-body parsing below, while a
                        // 404 or 503 reports please_try_again_later at once.
                        boolean isLessThan500 = response.code() <= 500;
                        boolean isNot404 = response.code() != 404;
                        boolean isConditionMet = isLessThan500 & isNot404;

                        if (isConditionMet) {

                            try {
                                if (response.errorBody() != null) {
                                    String json = response.errorBody().string();
                                    if (!json.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String errorMsg = null;
                                        // Example: a body of {"Message":"Invalid user"} reports
                                        // "Invalid user", while a JSON object without a Message
                                        // key falls back to please_try_again_later.
                                        if (jsonObject.has("Message")) {
                                            errorMsg = jsonObject.getString("Message");
                                        }


                                        mAddUserData = null;
                                        if (errorMsg != null) {
                                            mLiveStreamApiInterface.onLiveStreamApiError(errorMsg);
                                        } else {
                                            mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                                        }
                                    } else {
                                        mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                                    }
                                } else {
                                    mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                                }
                            } catch (Exception e) {
                                CrashReporter.getInstance().logException(e);
                                mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                            }
                        } else {
                            mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LiveStreamApiMainResponse> call, @NonNull Throwable t) {

                // Retrofit sends a cancelled call to onFailure, so this check keeps canelCall from
                // reaching the listener as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mLiveStreamApiInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.check_network));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.check_internet));
                        } else {
                            mAddUserData = null;
                            mLiveStreamApiInterface.onLiveStreamApiError(mContext.getResources().getString(R.string.please_try_again_later));
                        }
                    }
                }
            }
        });
    }


    /**
     * Call.isExecuted becomes true once the call is enqueued and stays true after it finishes or
     * is cancelled, so this tells whether a request was ever started, not whether one is still
     * pending.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }

}
