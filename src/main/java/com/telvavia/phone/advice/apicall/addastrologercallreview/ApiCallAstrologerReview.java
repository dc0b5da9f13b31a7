/*
 * Submits a user's rating and notes for a session through Retrofit and reports the result to an
 * AstrologerReviewInterface listener. getAstrologerReview stores the enqueued call in a field, so
 * cancelCall and isRunning act on the latest request. A non-null success body goes to
 * onAstrologerReviewData. HTTP errors and network failures become one message string for
 * onAstrologerReviewError, taken from the server's JSON "Message" field when present and otherwise
 * from string resources. Callbacks for a call that has been cancelled are dropped.
 */
package com.telvavia.phone.advice.apicall.addastrologercallreview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class ApiCallAstrologerReview {

    /**
     * Receives results and errors; set once in the constructor and never reassigned.
     */
    private final AstrologerReviewInterface mAstrologerReviewInterface;
    private Context mContext;
    /**
     * Bearer token read once at construction, so a token that changes later is not picked up by
     * this instance.
     */
    private  String authentication;
    /**
     * The most recent request; each getAstrologerReview call replaces it, so cancelCall only
     * reaches the latest one.
     */
    private Call<ChatApiMain> call;

    public ApiCallAstrologerReview(AstrologerReviewInterface astrologerReviewInterface, Context mContext) {
        this.mAstrologerReviewInterface = astrologerReviewInterface;
        this.mContext = mContext;

        authentication = AdviceUtils.getBearerToken(mContext);
    }

    /**
     * Retrofit finishes a cancelled call through onFailure with isCanceled true, which the
     * callback checks, so the listener hears nothing afterwards; before the first request this
     * does nothing.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Retrofit marks a call executed once it is enqueued, so this is true from the first
     * getAstrologerReview onward, including after that call has completed.
     */
    public boolean isRunning() {
        if (call != null && call.isExecuted()) {
            return true;
        }
        return false;
    }
    public void getAstrologerReview(Integer userRating, String notes, Integer sessionId, String language,boolean isPaid) {
        // Arguments go to setAstrologerRating in order, with the auth token first and a fixed
        // "en-US" value second; a new service proxy is created from ApiClients for each request.
        call = ApiClients.getApiRetrofit().create(ApicallInterface.class).setAstrologerRating(authentication,"en-US",userRating,notes,sessionId,language,isPaid);

        call.enqueue(new Callback<ChatApiMain>() {
            @Override
            public void onResponse(@NonNull Call<ChatApiMain> call, @NonNull Response<ChatApiMain> response) {
                if (response.isSuccessful()) {
                    // Checking isCanceled keeps a late response from reaching a listener that has
                    // already cancelled.
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        // A successful response with an empty body produces no callback at all.
                        if (response.body() != null) {
                            mAstrologerReviewInterface.onAstrologerReviewData(response.body());
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 have their error body parsed; above 500, for example
                        // 503, parsing is skipped and the string_responseis_null_error resource is
                        // reported.
                        if (response.code() <= 500) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorResponse = response.errorBody().string();
                                    if (!errorResponse.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        String erromessage = null;

                                        // For a body of {"Message":"Session expired"} the listener
                                        // gets "Session expired"; valid JSON without that key
                                        // falls back to server_error.
                                        if (jsonObject.has("Message")) {
                                            erromessage = jsonObject.getString("Message");

                                        }
                                        if (erromessage != null)
                                            mAstrologerReviewInterface.onAstrologerReviewError(erromessage);
                                        else
                                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.server_error));

                                    } else {
                                        mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.server_error));
                                    }
                                } else {
                                    mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.server_error));
                                }
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.server_error));
                            }
                        } else {
                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.string_responseis_null_error));
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ChatApiMain> call, @NonNull Throwable t) {
                // Every failure type below ends in the same resource message; the branches only
                // separate the cases.
                if (!call.isCanceled()) {
                    if (mAstrologerReviewInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.string_responseis_null_error));
                        } else if (t instanceof UnknownHostException) {
                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.string_responseis_null_error));
                        } else if (t instanceof SocketException) {
                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.string_responseis_null_error));
                        } else {
                            mAstrologerReviewInterface.onAstrologerReviewError(mContext.getResources().getString(R.string.string_responseis_null_error));
                        }
                    }
                }

            }
        });

    }
}
