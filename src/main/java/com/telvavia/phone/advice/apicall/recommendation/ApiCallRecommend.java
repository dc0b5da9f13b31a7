/*
 * Loads one page of recommendations and reports through RecommendInterface. getRecommendSuccess
 * receives the parsed body on a 2xx response, and getRecommendError receives a text otherwise. The
 * bearer token is read once in the constructor. getRecommendData picks the language, builds and
 * enqueues the call, and keeps it in mCall so canelCall can abort it. There is no running flag, so
 * each request replaces mCall, and an earlier request still reports unless it was cancelled.
 */
package com.telvavia.phone.advice.apicall.recommendation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreporting.CrashReporter;

public class ApiCallRecommend {


    private final String mAuthentication;
    /**
     * Only the most recent call is kept; once this is reassigned, canelCall cannot reach an
     * earlier one.
     */
    private Call<MainlistdataBrifv2> mCall;
    /**
     * Keeps the last successful body; error paths reset it to null.
     */
    private MainlistdataBrifv2 mAddUserData;
    private final RecommendInterface mDequeueListener;
    private final Context mContext;


    public ApiCallRecommend(Context context, RecommendInterface dequeue) {
        this.mContext = context;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mDequeueListener = dequeue;
    }

    /**
     * Cancelling suppresses both callbacks through their isCanceled checks, so the listener hears
     * nothing for that request.
     */
    public void canelCall()//cancel api call
    {
        if (mCall != null) {
            mCall.cancel();
        }

    }

    public void getRecommendData(String ShowOfferPrice, Boolean isAvilable, String filterStatus, Integer pageno, Integer pagesize, Double latitude, Double longitude, String orderBy, String sessionType) {
        // Defaults to "en-US" when no language is stored or the stored id is empty; otherwise the
        // stored id is sent as is.
        String langId = "en-US";
        if (AppPreferences.getSelectedLanguageId(mContext) != null && !AppPreferences.getSelectedLanguageId(mContext).isEmpty())
            langId = AppPreferences.getSelectedLanguageId(mContext);
        mCall = ApiUtils.getApiService().getrecommendation(mAuthentication, langId, ShowOfferPrice, isAvilable, filterStatus, pageno, pagesize, latitude, longitude, orderBy, sessionType);
        mCall.enqueue(new Callback<MainlistdataBrifv2>() {

            @Override
            public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        ApiCallRecommend.this.mAddUserData = response.body();
                        mDequeueListener.getRecommendSuccess(ApiCallRecommend.this.mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        String errorbodyreturn;

                        // Codes up to 500 other than 404 have their body parsed for a Message; 404
                        // and codes above 500 get the generic string resource. For example, 422
                        // with {"Message":"Invalid filter"} reports "Invalid filter", and 502
                        // reports the generic string.
                        if (((response.code() <= 500) & (response.code() != 404))) {
                            try {
                                errorbodyreturn = null;
                                if (response.errorBody() != null) {
                                    // string() consumes the body, so it is read once into a local.
                                    String statuscodereason = response.errorBody().string();
                                    // A missing or empty error body gets the generic error
                                    // string.
                                    if (!statuscodereason.isEmpty()) {
                                        JSONObject object = new JSONObject(statuscodereason);
                                        // Without a Message key, errorbodyreturn stays null and
                                        // the generic resource is sent below.
                                        if (object.has("Message")) {
                                            errorbodyreturn = object.getString("Message");
                                        }
                                    }
                                }
                                ApiCallRecommend.this.mAddUserData = null;
                                if (errorbodyreturn != null) {
                                    mDequeueListener.getRecommendError(errorbodyreturn);
                                } else {
                                    mDequeueListener.getRecommendError(mContext.getResources().getString(2132018921));
                                }
                            } catch (Exception e) {
                                // JSON and read failures, like any other exception, are recorded
                                // and shown as the generic error.
                                CrashReporter.getInstance().recordException(e);
                                mDequeueListener.getRecommendError(mContext.getResources().getString(2132018921));
                            }
                        } else {
                            mDequeueListener.getRecommendError(mContext.getResources().getString(2132018921));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        // Timeouts and unknown hosts share one string resource; any other failure
                        // gets the same generic resource used for HTTP errors.
                        if (t instanceof SocketTimeoutException) {
                            ApiCallRecommend.this.mAddUserData = null;
                            mDequeueListener.getRecommendError(mContext.getResources().getString(2132019214));
                        } else {
                            if (t instanceof UnknownHostException) {
                                ApiCallRecommend.this.mAddUserData = null;
                                mDequeueListener.getRecommendError(mContext.getResources().getString(2132019214));
                            } else {
                                ApiCallRecommend.this.mAddUserData = null;
                                mDequeueListener.getRecommendError(mContext.getResources().getString(2132018921));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * True once mCall has been enqueued, and it stays true after completion or cancellation. It
     * tells whether a request was ever started on the current call, not whether one is still
     * pending.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }
}
