/*
 * Sends one authenticated Retrofit request, getLeaveQueueAstrologerBriefSummary, and turns its
 * outcome into a single listener call. The bearer token is read once in the constructor and reused
 * for every request. The latest call is held in mCall, so cancelCall and isRunning act on it. A
 * success with a body goes to getPopularAstrologerResponse, while HTTP errors, body-parse failures
 * and network failures go to getPopularAstrologerError with a message. Cancelled calls are
 * dropped.
 */
package com.telvavia.phone.advice.apicall.popularAstrologers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularAstrologerLeaveApiCall {
    private PopularAstrologerLeaveResponse mAddUserData;
    private Call<PopularAstrologerLeaveResponse> mCall;
    private final PopularAstrologerLeaveInterface popularAstrologerLeaveInterface;
    private final Context mContext;
    private final String mAuthentication;

    public PopularAstrologerLeaveApiCall(Context mActivity, PopularAstrologerLeaveInterface popularAstrologerLeaveInterface) {
        this.mContext = mActivity;
        // The token is captured here, so a token that changes later is not seen by requests from
        // this instance.
        mAuthentication = AdviceUtils.getBearerToken(mActivity);
        this.popularAstrologerLeaveInterface = popularAstrologerLeaveInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();

        }
    }

    public void getLeaveQueueAstrologerBriefSummary(String consultationId, int userType,String profileId) {
        // Overwriting mCall means an earlier in-flight request can no longer be cancelled through
        // this object.
        mCall = ApiUtils.getApiService().getLeaveQueueAstrologerBriefSummary(mAuthentication, consultationId, userType, profileId,consultationId);
        mCall.enqueue(new Callback<PopularAstrologerLeaveResponse>() {
            @Override
            public void onResponse(@NonNull Call<PopularAstrologerLeaveResponse> call, @NonNull Response<PopularAstrologerLeaveResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        mAddUserData = response.body();
                        // A successful response with a null body produces no callback at all.
                        if (mAddUserData != null) {
                            popularAstrologerLeaveInterface.getPopularAstrologerResponse(mAddUserData);
                        }
                    }
                } else {
                    // Past this cancel check, the non-short-circuit | still acts as a plain OR:
                    // codes above 500, or exactly 404, get the generic text, while 500 itself,
                    // like 400, falls through to parsing the body.
                    if (!call.isCanceled()) {
                        //noinspection ConstantConditions
                        if ((response.code() > 500) | (response.code() == 404))
                            popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                        else {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body can be read only once, so it is read into a
                                    // string before parsing.
                                    String errorStringResponse = response.errorBody().string();
                                    // An absent or empty error body gets the generic error text.
                                    if (!errorStringResponse.isEmpty()) {
                                        // A body such as {"Message":"Queue is full"} sends "Queue
                                        // is full"; valid JSON without that key sends the generic
                                        // text, and non-JSON text throws and lands in the
                                        // Exception handler.
                                        JSONObject jsonObject = new JSONObject(errorStringResponse);
                                        String Message = null;
                                        if (jsonObject.has("Message")) {
                                            Message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                         if (Message != null) {
                                            popularAstrologerLeaveInterface.getPopularAstrologerError(Message);
                                        } else {
                                            popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                                        }

                                    } else {
                                        popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                                    }
                                } else {
                                    popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                                }
                            } catch (IOException e) {
                                // A read failure is reported, and the listener receives the
                                // generic error text.
                                InstabugReporter.reportIoException(e);
                                popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                            } catch (Exception e) {
                                // Covers JSONException from malformed bodies and any other runtime
                                // failure, reporting it before the generic message is sent.
                                InstabugReporter.reportException(e);
                                popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PopularAstrologerLeaveResponse> call, @NonNull Throwable t) {
                // Cancellation also arrives here, and this check keeps it from reaching the
                // listener.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (popularAstrologerLeaveInterface != null) {
                        // Timeouts and unknown hosts get fixed English messages rather than
                        // resource strings; other failures use the generic resource text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            popularAstrologerLeaveInterface.getPopularAstrologerError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            popularAstrologerLeaveInterface.getPopularAstrologerError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            popularAstrologerLeaveInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.some_error));
                        }
                    }
                }
            }

        });
    }

    public boolean isRunning() {
        // False before any request; once a call is enqueued it stays true, even after it completes
        // or is cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
