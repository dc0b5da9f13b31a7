/*
 * Fetches one astrologer's cached profile by id, language and country and reports the result to an
 * AstrologerProfileCacheListener. The bearer token is read once in the constructor.
 * getProfileCacheData stores the Retrofit call in mCall and enqueues it, and canelCall cancels
 * that stored call. Every callback checks isCanceled first, so a cancelled request notifies
 * nobody. A successful response passes its body to setProfileCacheResponse, and failures are
 * turned into a message for setProfileCacheError.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.AstrologerProfileCacheListener;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.ProfileCacheResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class AstrologerProfileCacheApi {
    private final Context mContext;
    private final AstrologerProfileCacheListener mProfileCacheListener;
    private ProfileCacheResponse mAddUserData;
    /**
     * Only the latest call is kept; a new getProfileCacheData replaces it, so cancelling then
     * affects only the newer request.
     */
    private Call<ProfileCacheResponse> mCall;
    private final String mAuthentication;

    public AstrologerProfileCacheApi(Context mContext, AstrologerProfileCacheListener profileCacheListener) {
        this.mContext = mContext;
        // The token captured here is sent with every request this instance makes.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        mProfileCacheListener = profileCacheListener;
    }


    public void canelCall() {

        // Null before the first request, so canelCall does nothing at that point.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getProfileCacheData(Integer id, String language, String country) {
        // country is passed before id and language, matching the service method's positions rather
        // than this method's parameter order.
        mCall = ApiUtils.getApiService().getProfileCacheData(mAuthentication, country, id, language);
        mCall.enqueue(new Callback<ProfileCacheResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProfileCacheResponse> call, @NonNull Response<ProfileCacheResponse> response) {
                if (response.isSuccessful()) {
                    // A response that arrives after cancel is dropped here.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mProfileCacheListener.setProfileCacheResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The error body is read for statuses up to 500, except 404. For example,
                        // 422 and 500 are parsed, while 404 and 502 get the generic message
                        // directly.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the body stream, so the error text can be
                                    // read only once.
                                    String errorString = response.errorBody().string();
                                    if (!errorString.isEmpty()) {
                                        JSONObject jsonString = new JSONObject(errorString);
                                        String message = null;

                                        // Only a Message field is used; JSON without it yields the
                                        // generic text.
                                        if (jsonString.has("Message")) {
                                            message = jsonString.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mProfileCacheListener.setProfileCacheError(message);

                                        } else {
                                            mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.something_went_wrong));
                                        }
                                    }

                                }
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.something_went_wrong));
                            }

                        } else {
                            mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.something_went_wrong));
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileCacheResponse> call, @NonNull Throwable t) {
                // Cancellation arrives here as a failure, and this check keeps it silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mProfileCacheListener != null) {
                        // A timeout maps to the check-connection text, an unknown host to the
                        // network-error text, and anything else to the generic text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.checkInternetConnection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.network_error));
                        } else {
                            mAddUserData = null;
                            mProfileCacheListener.setProfileCacheError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }

            }
        });
    }

    public boolean isrunning() {
        // isExecuted stays true once enqueued, so this is also true after the call has completed
        // or been cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
