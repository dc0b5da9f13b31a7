/*
 * Sends the loyalty bonus pack claim request through Retrofit and turns its outcome into one of
 * the two LoyaltyClaimPackListener callbacks. The constructor captures the bearer token and
 * context once. loyaltyClaimPoint builds and enqueues the call and keeps it in mCall, so canelCall
 * and isrunning can act on it. Successful responses go to setLoyaltyClaimPackResponse. Timeouts, a
 * missing network, HTTP errors and unreadable error bodies become a message for
 * getLoyaltyClaimPackError, and a cancelled call produces no callback.
 */
package com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loayaltyclaimpackapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.LoyaltyClaimPackListener;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyClaimApiCall {
    private final LoyaltyClaimPackListener mLoyaltyContactUsListener;
    private LoyaltyClaimPackMainResponse mAddUserData;
    /**
     * Only the latest request is kept. Each loyaltyClaimPoint call replaces it, so canelCall
     * reaches just that one.
     */
    private Call<LoyaltyClaimPackMainResponse> mCall;
    private final Context mContext;

    private final String mAuthentication;

    public LoyaltyClaimApiCall(Context context, LoyaltyClaimPackListener loyaltyClaimPackListener) {
        // Read once here, so a token stored after this object is built is never sent by it.
        mAuthentication = AdviceUtils.getBearerToken(context);
        mContext = context;
        mLoyaltyContactUsListener = loyaltyClaimPackListener;

    }

    /**
     * Cancels the current API call
     */

    public void canelCall() {
        // Null until loyaltyClaimPoint has run. Cancelling makes Retrofit report the call as
        // canceled, which the callbacks check so they stay silent.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Checks if the API call has been executed
     *
     * @return boolean
     */
    public boolean isrunning() {
        // Retrofit's isExecuted stays true once the call is enqueued, even after it completes or
        // is cancelled, so this reports that a request was started, not that one is in flight.
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Calls API to claim loyalty point
     *
     * @param countryName String
     */

    public void loyaltyClaimPoint(String countryName) {
        mCall = ApiUtils.getApiService().getUserLoyaltyBonusPack(mAuthentication, countryName, true);

        mCall.enqueue(new Callback<LoyaltyClaimPackMainResponse>() {

            @Override
            public void onFailure(@NonNull Call<LoyaltyClaimPackMainResponse> call, @NonNull Throwable t) {
                // Cancellation through canelCall also arrives here, and skipping it keeps a
                // cancelled claim from showing an error.
                if (!call.isCanceled()) {

                    t.printStackTrace();
                    if (mLoyaltyContactUsListener != null) {
                        // The exception type picks the message: a timeout gives time_out, an
                        // unresolved host gives no_internet_connection, and anything else gives
                        // unable_to_process.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources()
                                    .getString(R.string.time_out));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources()
                                    .getString(R.string.no_internet_connection));
                        } else {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources()
                                    .getString(R.string.unable_to_process));
                        }
                    }


                }
            }

            @Override
            public void onResponse(@NonNull Call<LoyaltyClaimPackMainResponse> call, @NonNull Response<LoyaltyClaimPackMainResponse> response) {

                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        // For a successful status with an empty body this can be null, and the
                        // listener receives it unchanged.
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyClaimPackResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {


                        // Error bodies are parsed only for codes up to 500 other than 404. For
                        // example, 400 and 500 are parsed, while 404 and 503 go straight to the
                        // generic message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // The body stream can be read only once, so its text is kept
                                    // in a local for parsing.
                                    String responseError = response.errorBody().string();
                                    // An empty error body gets the generic message.
                                    if (!responseError.isEmpty()) {
                                        String errorCode = null;

                                        // A body that is not JSON throws here and falls to the
                                        // general catch, which sends the generic message. A JSON
                                        // object without a Message key also ends with the generic
                                        // message.
                                        JSONObject jsonObjError = new JSONObject(responseError);
                                        if (jsonObjError.has("Message"))
                                            errorCode = jsonObjError.getString("Message");
                                        mAddUserData = null;


                                        if (errorCode != null)
                                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(errorCode);
                                        else
                                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources().getString(R.string.unable_to_process));
                                    } else {
                                        mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources().getString(R.string.unable_to_process));
                                    }
                                } else {
                                    mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources().getString(R.string.unable_to_process));
                                }

                            } catch (IOException e) {

                                SharedHelpers.recordAndPrint(e);

                            } catch (Exception e) {

                                SharedHelpers.recordException(e);
                                mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources().getString(R.string.unable_to_process));

                            }

                        } else {
                            mLoyaltyContactUsListener.getLoyaltyClaimPackError(mContext.getResources().getString(R.string.unable_to_process));
                        }
                    }

                }


            }


        });
    }


}
