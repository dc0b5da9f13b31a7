/*
 * Fetches a filtered, sorted and paged astrologer list from the remote API and reports the outcome
 * to a RecommendInterface listener. The constructor reads the bearer token once, and every request
 * from this instance sends that same token. getNewAstroList builds a Retrofit call, keeps it in
 * mCall and enqueues it. The callback hands the body to getRecommendSuccess, or turns an HTTP or
 * network failure into a message for getRecommendError. canelCall cancels the stored call, and
 * each callback path checks isCanceled first, so a cancelled request reaches no listener method.
 */
package com.telvavia.phone.advice.apicall.newAstroList;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallNewAstro {

    private final Context mContext;
    private final RecommendInterface mDequeueListener;
    private MainlistdataBrifv2 mAddUserData;
    /**
     * Holds only the most recent call; a second getNewAstroList replaces it, so canelCall and
     * isrunning then act only on the newer request.
     */
    private Call<MainlistdataBrifv2> mCall;
    private final String mAuthentication;

    public ApiCallNewAstro(Context mContext, RecommendInterface mDequeueListener) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mDequeueListener = mDequeueListener;
    }


    public void canelCall() {

        // mCall is null until the first request, so cancelling before any request does nothing.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getNewAstroList(boolean isLoggedIn, String userLng, String userLat, String searchKey, Integer limit, Integer skip,
                                Integer astrologerId, Double userLatitude, Double userLongitude, String saasClientId, String country,
                                Integer orderByPrice, Integer orderByExperience, String orderByRating, Double offsetStart, Double offsetEnd,
                                String userRemovedIds, String userFilterIds) {
        // Arguments go by position, not in this method's parameter order: orderByRating comes
        // before saasClientId and country. The country short name comes from AppPreferences rather
        // than a parameter, the language is fixed to en-US, and the last argument is always true.
        mCall = ApiUtils.getApiService().getNewAstroList(mAuthentication,
                "en-US", isLoggedIn,
                userLng, userLat, searchKey, limit, skip, astrologerId, userLatitude, userLongitude,
                AppPreferences.getCountryShortName(mContext), orderByRating, saasClientId,
                country, orderByPrice, orderByExperience,
                offsetStart, offsetEnd, userRemovedIds, userFilterIds, true);
        mCall.enqueue(new Callback<MainlistdataBrifv2>() {
            @Override
            public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
                if (response.isSuccessful()) {
                    // Retrofit can still deliver a response after cancel, so the listener is
                    // skipped for a cancelled call.
                    if (!call.isCanceled()) {
                        // A successful status with no content can give a null body, which is
                        // passed on as it is.
                        mAddUserData = response.body();
                        mDequeueListener.getRecommendSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The error body is parsed for codes up to and including 500, except 404.
                        // For example, 400 and 500 are parsed, while 404 and 503 go straight to
                        // the generic message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the error body stream, so it can be read
                                    // only once.
                                    String errorString = response.errorBody().string();
                                    if (!errorString.isEmpty()) {
                                        JSONObject jsonString = new JSONObject(errorString);
                                        String message = null;

                                        // An error body whose Message field is "Invalid id"
                                        // reaches the listener as "Invalid id". Valid JSON without
                                        // that key falls back to the generic message.
                                        if (jsonString.has("Message")) {
                                            message = jsonString.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mDequeueListener.getRecommendError(message);
                                        } else {
                                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                                        }
                                    } else {
                                        mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                                    }

                                } else {
                                    mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                                }
                            } catch (JSONException e) {
                                SharedHelpers.recordException(e);
                                mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                            } catch (IOException e) {
                                SharedHelpers.recordException(e);
                                mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                            }

                        } else {
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
                // Retrofit reports a cancelled call through onFailure, and this check keeps that
                // from reaching the listener as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        // Timeouts and unknown hosts both map to the check-connection message; any
                        // other throwable gets the generic one.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.checkInternetConnection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.checkInternetConnection));
                        } else {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }

            }
        });
    }

    public boolean isrunning() {
        // isExecuted stays true once a call has been enqueued, so this also returns true after
        // that call has finished or been cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
