/*
 * Fetches one page of the campaign astrologer list over Retrofit and reports the outcome to a
 * listener, either the parsed body or an error message. The bearer token is read once in the
 * constructor. freeConsultationList starts an asynchronous call only when that token exists and no
 * earlier call is still in flight, which checkRunning tracks. Both callbacks clear checkRunning,
 * and cancelCall cancels the current call and clears it too, after which the callbacks skip the
 * listener.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeConsultationListApiCall {

    private final String authentication;
    private final Context context;
    private final getAstroListBfirSumV2Interface listener;
    /**
     * The latest call, kept so cancelCall and isRunning can reach it; each new request replaces
     * it.
     */
    private Call<MainlistdataBrifv2> call;
    private MainlistdataBrifv2 AddUserData;
    /**
     * True from enqueue until a callback or cancelCall runs. While it is true, further requests
     * are dropped without any listener callback.
     */
    private boolean checkRunning;



    public FreeConsultationListApiCall(Context context, getAstroListBfirSumV2Interface driverInfointerface) {
        this.context = context;
        this.listener = driverInfointerface;
        // If the token is null here, every later request is skipped and the listener is never
        // called.
        this.authentication = AdviceUtils.getBearerToken(context);
        this.checkRunning = false;
    }

    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

    public void freeConsultationList(Boolean onlineOfflineStatus, String sort, String languageOriginId, String cityId, Integer pageNumber, Integer pageSize, Integer minExperience, Double minPrice, Double maxPrice, String gender, String categories, Integer categoryId, Integer minRating, String tag, Double latitude, Double longitude, String fromTime, String toTime, Integer minAge) {

        if (authentication != null & !checkRunning) {
            checkRunning = true;

            // Arguments go to getAstrologerListCampaign positionally in that method's own order,
            // not this method's. The country short name from AppPreferences sits after maxPrice,
            // and tag comes before gender and categories.
            call = ApiUtils.getApiService().getAstrologerListCampaign(authentication,onlineOfflineStatus,sort, languageOriginId,
                    cityId, pageNumber, pageSize,minExperience,minPrice,maxPrice,AppPreferences.getCountryShortName(context),tag,gender,categories,categoryId,minRating,latitude,longitude,fromTime,toTime,minAge);
            call.enqueue(new Callback<MainlistdataBrifv2>() {
                @Override
                public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
                    // Cleared before any listener call, so the listener may start the next request
                    // from inside its callback.
                    checkRunning = false;
                    // A cancelled call reports nothing to the listener.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            response.code();
                            // A successful response with no body reaches the listener as null.
                            if (response.body() == null) {
                                AddUserData = null;
                            } else {
                                AddUserData = response.body();
                            }
                            //noinspection ConstantConditions
                            listener.getAstrolistBrifV2Success(AddUserData);

                        } else if (response.code() <= 500 & response.code() != 404) {

                            // Reached for error codes up to 500 other than 404, such as 400 or
                            // 500. A 404 or any code above 500 falls through to the generic
                            // message below.
                            try {
                                if (response.errorBody() != null) {
                                    // The error body can be read only once, so it is kept in
                                    // errorBdy. For example, {"Message":"Slot taken"} makes the
                                    // listener receive "Slot taken", while a body without Message
                                    // gives the generic text.
                                    String errorBdy = response.errorBody().string();
                                    if (!errorBdy.isEmpty() && !response.errorBody().toString().isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(errorBdy);
                                        String message = null;
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        AddUserData = null;
                                        if (message != null) {
                                            listener.getAstrolistBrifV2Error(message);
                                        } else {
                                            listener.getAstrolistBrifV2Error(context.getResources().getString(R.string.something_went_wrong));
                                        }
                                    } else {
                                        listener.getAstrolistBrifV2Error(context.getResources().getString(R.string.something_went_wrong));
                                    }
                                } else {
                                    listener.getAstrolistBrifV2Error(context.getResources().getString(R.string.something_went_wrong));
                                }
                            } catch (Exception e) {
                                // An error body that is not JSON makes the JSONObject constructor
                                // throw and ends here, so the listener gets the generic message.
                                SharedHelpers.recordException(e);
                                listener.getAstrolistBrifV2Error(context.getResources().getString(R.string.something_went_wrong));
                            }

                        } else {
                            listener.getAstrolistBrifV2Error(context.getResources().getString(R.string.something_went_wrong));
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
                    checkRunning = false;
                    if (!call.isCanceled() && listener != null) {
                        // A timeout gets its own message, while an unknown host and every other
                        // failure share the same connection message.
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;
                            listener.getAstrolistBrifV2Error("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            listener.getAstrolistBrifV2Error("Please check your internet connection.");
                        } else {
                            AddUserData = null;
                            listener.getAstrolistBrifV2Error("Please check your internet connection.");
                        }
                    }
                }
            });
        }

    }

    /**
     * Reports Retrofit's isExecuted for the latest call, which stays true once the call has been
     * enqueued, even after it finishes or is cancelled. It does not read checkRunning.
     */
    public boolean isRunning() {
        return call != null && call.isExecuted();
    }
}
