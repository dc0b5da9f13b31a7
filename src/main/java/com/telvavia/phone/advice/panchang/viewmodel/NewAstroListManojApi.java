/*
 * Fetches a list of astrologer summaries from the backend and reports the result to one
 * RecommendInterface listener. A caller creates one instance per listener and calls
 * getNewAstroList, which builds a Retrofit call, stores it in mCall and enqueues it. canelCall and
 * isrunning then work on that stored call. Only the latest call is kept, so a second request
 * replaces the handle to the first. A parsed body goes to getRecommendSuccess, while HTTP errors
 * and network failures become a user-facing message for getRecommendError; both callbacks stay
 * silent once the call has been cancelled.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAstroListManojApi {

    /**
     * Used for preferences and for loading the error strings inside the callbacks, so it must stay
     * usable until a response or failure arrives.
     */
    private final Context mContext;

    private final RecommendInterface mDequeueListener;
    /**
     * The bearer token is read once, in the constructor, so a token that changes later is not
     * picked up by this instance.
     */
    private final String mAuthentication;
    /**
     * Holds the last body passed to getRecommendSuccess; several error paths reset it to null.
     */
    private MainlistdataBrifv2 mAddUserData;

    /**
     * Null until the first getNewAstroList call; after that it always refers to the most recent
     * request.
     */
    private Call<MainlistdataBrifv2> mCall;

    public NewAstroListManojApi(Context context, RecommendInterface dequeueListener) {
        this.mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.mDequeueListener = dequeueListener;
    }

    /**
     * After cancel, Retrofit reports the call through onFailure, but the isCanceled checks in both
     * callbacks keep the listener from hearing about it.
     */
    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * When isSearch is true, only fromdate, the availability range and the country are sent, and
     * every other filter, including astrologerName, is ignored; otherwise all filters go to the
     * brief-summary endpoint unchanged.
     */
    public void getNewAstroList(Boolean online, String astrologyid, String gender, String skills, Integer maxprice, Integer minprice,
                                Integer experience,Double minrate,Double maxrate, String fromdate,String todate, Integer fromavailability, Integer toavailability,
                                String Days, Double lat, Double lng,String state,String city,boolean isSearch,String astrologerName) {


        // The language is always sent as "en-US", and the country comes from
        // AppPreferences.getCountryShortName in both branches.
        ApicallInterface mApicallInterface = ApiUtils.getApiService();

        if(isSearch){
            mCall=mApicallInterface.newAstrologerSearchApiGetAstrologerBriefSummary (mAuthentication, "en-US",
                     fromdate,  AppPreferences.getCountryShortName(mContext),fromavailability, toavailability);
        }else {
            mCall = mApicallInterface.newAstrologerApiGetAstrologerBriefSummary(mAuthentication, "en-US", online, astrologyid, gender, skills, maxprice, minprice, experience, minrate, maxrate, AppPreferences.getCountryShortName(mContext), Days, fromdate, todate, fromavailability, toavailability, lat, lng, state, city,astrologerName);
        }

        mCall.enqueue(new Callback<MainlistdataBrifv2>() {
            @Override
            public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
                // A 2xx response can still carry a null body, which is handed to
                // getRecommendSuccess as it is.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mDequeueListener.getRecommendSuccess(mAddUserData);


                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only codes up to and including 500, other than 404, try to read a server
                        // message. For example, a 400 whose body is {"Message":"Slot taken"} sends
                        // "Slot taken", while a 404 or a 503 gets the generic text.
                        if (response.code() <= 500 & response.code() != 404) {
                            // The error body may carry a "Message" to show instead of the generic text
                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the body stream, which is why it is read
                                    // only once and then kept in a local variable.
                                    String errorBody = response.errorBody().string();
                                    // If the error body is missing or empty, the listener gets
                                    // the generic text.
                                    if (!errorBody.isEmpty()) {
                                        // If the body is not valid JSON, this constructor throws a
                                        // JSONException, and the catch below turns it into the
                                        // generic message.
                                        JSONObject errorBodyObject = new JSONObject(errorBody);
                                        String message = null;
                                        if (errorBodyObject.has("Message")) {
                                            message = errorBodyObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mDequeueListener.getRecommendError(message);
                                        } else {
                                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                                        }
                                    } else {
                                        mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                                    }
                                } else {
                                    mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                                }
                            } catch (Exception e) {
                                // The exception is recorded through SharedHelpers, and the
                                // listener still receives the generic message, so a bad body does
                                // not leave the caller waiting.
                                SharedHelpers.recordException(e);
                                mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                            }
                        } else {
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
                // This callback covers cases with no HTTP response, such as timeouts, DNS failures
                // and cancellation; cancellation is skipped.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        // A timeout and an unknown host share the msg_api_time text, and any other
                        // throwable gets the generic text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_api_time));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_api_time));
                        } else {
                            mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true once getNewAstroList has created and enqueued a call.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }
}
