/*
 * Fetches loyalty packs for a social id and reports the outcome through a LoyaltyPointListener,
 * using a bearer token read once in the constructor. loyaltyPointCall enqueues an asynchronous
 * Retrofit call and keeps it in mCall, which canelCall and isrunning then consult. A successful
 * response hands its parsed body to setLoyaltyPoints. HTTP errors and network failures are reduced
 * to one error string for setLoyaltyPointsError. Callbacks that arrive for a canceled call are
 * dropped, so the listener hears nothing after cancellation.
 */
package com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointsapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.LoyaltyPointListener;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointMainResponseBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyPointApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final LoyaltyPointListener mLoyaltyContactUsListener;
    /**
     * Only the most recent call is kept; starting another overwrites this reference.
     */
    private Call<LoyaltyPointMainResponseBody> mCall;
    private LoyaltyPointMainResponseBody mAddUserData;

    public LoyaltyPointApiCall(Context context, LoyaltyPointListener mLoyaltyContactUsListener) {
        mContext = context;
        // The token is read once here, so this instance keeps the value it had at construction.
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.mLoyaltyContactUsListener = mLoyaltyContactUsListener;
    }

    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isrunning() {
        // In Retrofit, isExecuted turns true once the call is enqueued and stays true after the
        // call finishes or is canceled. This method therefore reports whether a call was ever
        // started, not whether one is still in flight.
        return mCall != null && mCall.isExecuted();
    }

    public void loyaltyPointCall(String  socialId) {
        // Each call replaces mCall without canceling the previous one, so an earlier request can
        // still deliver to the listener.
        mCall = ApiUtils.getApiService().getLoyaltyPacks(mAuthentication,socialId,true);
        mCall.enqueue(new Callback<LoyaltyPointMainResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyPointMainResponseBody> call, @NonNull Response<LoyaltyPointMainResponseBody> response) {
                if (response.isSuccessful()) {
                    // A response that arrives after canelCall is ignored here.
                    if (!call.isCanceled()) {
                        int responseCode = response.code();

                        // The body can be null on a success status and is passed to the listener
                        // unchanged.
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyPoints(mAddUserData);

                    }
                } else if (!call.isCanceled()) {
                    // Error statuses up to 500, except 404, have their body parsed. For example, a
                    // 400 with {"Message":"Invalid id"} reports "Invalid id". A 404, 502 or 503
                    // goes straight to the generic message.
                    if (response.code() <= 500 & response.code() != 404) {
                        try {
                            // When errorBody is null none of the branches below runs and the
                            // listener gets no callback.
                            if (response.errorBody() != null) {
                                // string() reads the body stream through to its end, and the
                                // stream cannot be read a second time.
                                String errorBody = response.errorBody().string();
                                if (!errorBody.isEmpty()) {
                                    // A body that is not JSON throws a JSONException here, which
                                    // the generic catch turns into the generic message.
                                    JSONObject jsonObject = new JSONObject(errorBody);
                                    String eMessage = null;
                                    if (jsonObject.has("Message")) {
                                        eMessage = jsonObject.getString("Message");
                                    }
                                    mAddUserData = null;
                                    if (eMessage != null)
                                                mLoyaltyContactUsListener.setLoyaltyPointsError(eMessage);
                                    else {
                                        mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                                    }
                                } else {
                                    mAddUserData = null;
                                    mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                                }
                            }
                        } catch (IOException e) {
                            // A read failure is only recorded, and the listener is not notified.
                            SharedHelpers.recordAndPrint(e);
                        } catch (Exception e) {
                            SharedHelpers.recordException(e);
                            mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                        }

                    } else {
                        mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.oops_something_went_wrong));

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyPointMainResponseBody> call, @NonNull Throwable t) {
                // A failure caused by canelCall is skipped, so cancellation never surfaces as an
                // error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mLoyaltyContactUsListener != null) {
                        // A timeout maps to the timeout string and an unresolvable host to the
                        // internet string. Any other throwable gets the generic message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.timeout));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.internet));
                        } else {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointsError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                        }
                    }
                }
            }
        });
    }
}
