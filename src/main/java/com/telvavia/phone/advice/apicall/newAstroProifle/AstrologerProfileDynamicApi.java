/*
 * Fetches an astrologer's dynamic profile data for a report type, country and currency and reports
 * it to an AstrologerProfileDynamicListener. The bearer token is captured once in the constructor.
 * getProfileDynamicData stores the Retrofit call and enqueues it. Each response or failure that
 * arrives before cancellation ends in one listener call: setProfileDynamicResponse for a
 * successful status, or setProfileDynamicError with a server message or a local string otherwise.
 * canelCall cancels the stored call, and the isCanceled checks then keep the listener from being
 * called.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerProfileDynamicListener;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.ProfileDynamicResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class AstrologerProfileDynamicApi {
    private final Context mContext;
    private final AstrologerProfileDynamicListener mProfileDynamicListener;
    private ProfileDynamicResponse mAddUserData;
    /**
     * Holds only the most recent call; calling getProfileDynamicData again replaces it, so
     * canelCall and isrunning see only the newer one.
     */
    private Call<ProfileDynamicResponse> mCall;
    private final String mAuthentication;

    public AstrologerProfileDynamicApi(Context mContext, AstrologerProfileDynamicListener profileDynamicListener) {
        this.mContext = mContext;
        // Every request from this instance reuses the token read here.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        mProfileDynamicListener = profileDynamicListener;
    }


    public void canelCall() {

        // Nothing has been sent yet when mCall is null, so there is nothing to cancel.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getProfileDynamicData(Integer id, Integer reportTypeId, String countryCode, String countryId, String currencyId, Boolean pagePreview) {
        // currencyId is passed second, ahead of id, and the other values follow in the service
        // method's positional order, which differs from this method's parameter list.
        mCall = ApiUtils.getApiService().getProfileDynamicData(mAuthentication, currencyId, id, reportTypeId, countryCode, countryId, pagePreview);
        mCall.enqueue(new Callback<ProfileDynamicResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDynamicResponse> call, @NonNull Response<ProfileDynamicResponse> response) {
                if (response.isSuccessful()) {
                    // Retrofit may still deliver a response after cancel, so the listener is
                    // skipped for a cancelled call.
                    if (!call.isCanceled()) {
                        // A successful status with no content can yield a null body, which is
                        // forwarded unchanged.
                        mAddUserData = response.body();
                        mProfileDynamicListener.setProfileDynamicResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The error body is parsed for codes up to and including 500, except 404.
                        // For example, 400 is parsed, while 404 or 503 go straight to the generic
                        // message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // The body stream is consumed by string() and cannot be read a
                                    // second time.
                                    String errorString = response.errorBody().string();
                                    if (!errorString.isEmpty()) {
                                        JSONObject jsonString = new JSONObject(errorString);
                                        String message = null;

                                        // An error body whose Message field is "Not found" is
                                        // forwarded as "Not found"; JSON without that key gets the
                                        // generic text.
                                        if (jsonString.has("Message")) {
                                            message = jsonString.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mProfileDynamicListener.setProfileDynamicError(message);

                                        } else {
                                            mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                                        }
                                    } else {
                                        // An empty error body still produces the generic error, so
                                        // the listener always hears back.
                                        mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                                    }

                                } else {
                                    mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                                }
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                                mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                            }

                        } else {
                            mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileDynamicResponse> call, @NonNull Throwable t) {
                // Retrofit reports cancellation through onFailure, and this check stops that from
                // surfacing as an error.
                if (!call.isCanceled()) {
                    if (mProfileDynamicListener != null) {
                        // A timeout maps to the check-connection text, an unknown host to the
                        // network-error text, and any other throwable to the generic text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.checkInternetConnection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.network_error));
                        } else {
                            mAddUserData = null;
                            mProfileDynamicListener.setProfileDynamicError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }

            }
        });
    }


    public boolean isrunning() {
        // isExecuted stays true once a call has been enqueued, so this returns true even after
        // that call has finished or been cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
