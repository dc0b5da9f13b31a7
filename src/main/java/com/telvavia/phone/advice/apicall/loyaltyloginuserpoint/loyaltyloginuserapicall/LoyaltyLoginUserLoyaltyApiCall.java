/*
 * Fetches the logged-in user's loyalty points through the shared Retrofit service and reports the
 * outcome to a LoginUserLoyaltyPointListener. loyaltyPointCall starts one asynchronous request and
 * keeps its Call, so canelCall and isrunning act on the most recent request. Success passes the
 * parsed body to setLoginUserLoyaltyPoints. Network failures and most HTTP errors are turned into
 * strings from resources, or into the server's "Message" text, and passed to
 * setLoginUserLoyaltyPointsError. Callbacks are not sent for calls that were cancelled.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.LoginUserLoyaltyPointListener;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean.LoginUserPointMainResponseBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyLoginUserLoyaltyApiCall {
    /**
     * Holds the last body delivered on success and is reset to null on the error paths that clear
     * it.
     */
    private LoginUserPointMainResponseBody mAddUserData;
    private final String mAuthentication;
    /**
     * Replaced by each loyaltyPointCall, so an earlier request can no longer be cancelled through
     * this object.
     */
    private Call<LoginUserPointMainResponseBody> mCall;
    private final Context mContext;
    private final LoginUserLoyaltyPointListener mLoyaltyContactUsListener;

    public LoyaltyLoginUserLoyaltyApiCall(Context context, LoginUserLoyaltyPointListener loginUserLoyaltyPointListener) {
        this.mContext = context;
        // The bearer token is read once here, so every request from this instance uses the token
        // current at construction.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.mLoyaltyContactUsListener = loginUserLoyaltyPointListener;
    }

    /**
     * Does nothing before the first loyaltyPointCall. Once cancelled, the isCanceled checks in
     * both callbacks stop the listener from being told.
     */
    public void canelCall() {
        Call<LoginUserPointMainResponseBody> call = this.mCall;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isrunning() {
        Call<LoginUserPointMainResponseBody> call = this.mCall;
        // isExecuted turns true as soon as enqueue runs and stays true after the call completes or
        // is cancelled.
        return call != null && call.isExecuted();
    }

    /**
     * queryValue is passed unchanged to getLoginUserLoyaltyPacks beside the stored token. The
     * result arrives later in onResponse or onFailure.
     */
    public void loyaltyPointCall(String queryValue) {
        Call<LoginUserPointMainResponseBody> loginUserLoyaltyPacks = ApiUtils.getApiService().getLoginUserLoyaltyPacks(this.mAuthentication, queryValue);
        this.mCall = loginUserLoyaltyPacks;
        loginUserLoyaltyPacks.enqueue(new Callback<LoginUserPointMainResponseBody>() {

            @Override
            public void onFailure(@NonNull Call<LoginUserPointMainResponseBody> call, @NonNull Throwable throwable) {
                // Retrofit reports a cancelled call through onFailure too; this check keeps
                // cancellation from showing as an error.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener != null) {
                        // Timeout gives connection_time_out, an unresolved host gives
                        // connection_failed_, and any other throwable gives the generic
                        // something_went text.
                        if (throwable instanceof SocketTimeoutException) {
                            LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData = null;
                            LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.connection_time_out));
                        } else if (throwable instanceof UnknownHostException) {
                            LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData = null;
                            LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.connection_failed_));
                        } else {
                            LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData = null;
                            LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.something_went));
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<LoginUserPointMainResponseBody> call, @NonNull Response<LoginUserPointMainResponseBody> response) {
                // Any 2xx status lands here. The body may still be null if the response had no
                // content, and it is passed on as is.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData = response.body();
                        LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPoints(LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData);
                    }
                } else if (!call.isCanceled()) {
                    // Only statuses up to 500 other than 404 have their error body parsed. For
                    // example, 400 and 500 are parsed, while 404 and 503 go to the generic message
                    // below.
                    if (response.code() <= 500 & response.code() != 404) {
                        try {
                            if (response.errorBody() != null) {
                                String errorJson = response.errorBody().string();
                                // An error body that is absent or empty produces no listener call
                                // at all.
                                if (!errorJson.isEmpty()) {
                                    JSONObject jsonObject = new JSONObject(errorJson);
                                    // With {"Message":"Invalid user"} the listener gets "Invalid
                                    // user". Valid JSON without that key falls back to
                                    // something_went.
                                    String message = jsonObject.has("Message") ? jsonObject.getString("Message") : null;
                                    LoyaltyLoginUserLoyaltyApiCall.this.mAddUserData = null;
                                    if (message != null) {
                                        LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(message);
                                    } else {
                                        LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.something_went));
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An IOException while reading the error body is recorded and printed,
                            // and no error callback follows.
                            SharedHelpers.recordAndPrint(e);
                        } catch (Exception e) {
                            // Covers JSONException from a body that is not a JSON object, among
                            // others, and reports the generic message.
                            SharedHelpers.recordException(e);
                            LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.something_went));
                        }
                    } else {
                        LoyaltyLoginUserLoyaltyApiCall.this.mLoyaltyContactUsListener.setLoginUserLoyaltyPointsError(LoyaltyLoginUserLoyaltyApiCall.this.mContext.getResources().getString(R.string.something_went));
                    }
                }
            }
        });
    }
}
