/*
 * Fetches the loyalty FAQ through the Retrofit API service and reports the result to a
 * LoyaltyFaqListener; no progress dialog is shown. The bearer token is read once in the
 * constructor. getLoyaltyFaq stores each new call in mCall, and each callback clears mCall only
 * while it still refers to that same call. This lets isrunning tell a pending request from a
 * finished one. Outcomes are mapped as in the contact-us flow: the body on success, the server's
 * "Message" or a string resource on error, and no listener call at all for cancelled calls.
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyaltyfaqapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.LoyaltyFaqListener;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqMainResponseBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashlogging.CrashReporter;

public class LoyaltyFaqApiCall {

    private final Context mContext;
    /**
     * Receives the FAQ body and every error message produced by the callbacks.
     */
    private final LoyaltyFaqListener mLoyaltyContactUsListener;
    private final String mAuthentication;
    /**
     * Last body passed to the listener; it is set to null when a parsed error body or a transport
     * failure is reported.
     */
    private LoyaltyFaqMainResponseBody mAddUserData;
    private Call<LoyaltyFaqMainResponseBody> mCall;

    public LoyaltyFaqApiCall(Context mContext, LoyaltyFaqListener mLoyaltyContactUsListener) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mLoyaltyContactUsListener = mLoyaltyContactUsListener;
    }

    /**
     * For a call still in flight, cancelling makes Retrofit deliver onFailure, which clears mCall
     * and sends nothing to the listener.
     */
    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isrunning() {
        // mCall is cleared when its callback arrives, so this is false once the call has
        // finished.
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Replaces mCall without cancelling an earlier request; the identity checks in the callbacks
     * stop a late callback from an earlier call from clearing the newer one.
     */
    public void getLoyaltyFaq() {
        mCall = ApiUtils.getApiService().getLoyaltyFaq(mAuthentication);
        mCall.enqueue(new Callback<LoyaltyFaqMainResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyFaqMainResponseBody> call, @NonNull Response<LoyaltyFaqMainResponseBody> response) {
                // Compared by identity, so a callback from a superseded call leaves the current
                // mCall untouched.
                if (call == mCall) {
                    mCall = null;
                }
                // On a 2xx response the body goes to the listener as returned, which can be null
                // when the server sends no body.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyFAQ(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Error bodies are parsed only for codes up to 500 other than 404. For
                        // example, 401 or 500 read the body, while 404 or 502 get the general
                        // message directly.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body stream can be read only once, so it is read
                                    // into a string before parsing.
                                    String responseError = response.errorBody().string();

                                    // An empty error body gets the general message.
                                    if (!responseError.isEmpty()) {
                                        // Text that is not JSON throws a JSONException here; the
                                        // generic catch records it and sends the general message.
                                        JSONObject jsonObject = new JSONObject(responseError);
                                        String message = null;
                                        // A body such as {"Message":"Not available"} passes that
                                        // text on; JSON without the key yields the general
                                        // message.
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mLoyaltyContactUsListener.setLoyaltyFAQError(message);
                                        } else {
                                            mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                                        }
                                    } else {
                                        mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                                    }
                                } else {
                                    mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                                }
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                            }
                        } else {
                            mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyFaqMainResponseBody> call, @NonNull Throwable t) {
                // mCall is cleared before the cancel check, so a cancelled call also stops
                // counting as running.
                if (call == mCall) {
                    mCall = null;
                }
                if (!call.isCanceled()) {
                    if (mLoyaltyContactUsListener != null) {
                        // A timeout and an unknown host each map to their own string; every other
                        // throwable maps to the general message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.http_timeout_error));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.connection_not_available_txt));
                        } else {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyFAQError(mContext.getResources().getString(R.string.error_message_general));
                        }
                    }
                }
            }
        });
    }
}
