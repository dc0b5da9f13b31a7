/*
 * Sends a join-queue request for a consultation through the Retrofit service from ApiUtils and
 * hands the result to a JoinQueueInterface listener, with no progress UI. joinQueueApi stores the
 * new call in mCall and enqueues it, and canelCall and isrunning work on that same field. On
 * success the listener gets the body and a JoinQueue_Api_Success analytics event is logged. On an
 * HTTP error or network failure the listener gets an error string, unless the call was cancelled.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.queuejoinapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.joinqueueapicall.JoinQueueInterface;
import com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata.JoinQueueMainResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.AppState;
import common.ApiResponseState;

public class JoinQueueApiCallNew {

    private final JoinQueueInterface mJoinQueueListener;
    private JoinQueueMainResponse mAddUserData;

    private final Context mContext;
    private ProgressDialog dialog;
    private final String mAuthentication;
    /**
     * The most recent call. Nothing in this class resets it, so it stays non-null after the first
     * request.
     */
    private Call<JoinQueueMainResponse> mCall;

    public JoinQueueApiCallNew(Context context, JoinQueueInterface joinQueuelistener) {
        mContext = context;
        // The token is read once, at construction, and reused for every request this instance
        // makes.
        mAuthentication = AppState.getAuthToken(mContext);
        mJoinQueueListener = joinQueuelistener;
    }


    //Cancel Api Call
    public void canelCall() {

        if (mCall != null) {
            // Retrofit then reports onFailure with isCanceled true, which the callback ignores, so
            // the listener hears nothing.
            mCall.cancel();
        }
    }

    //Check Api is already running or not
    public boolean isrunning() {
        if (mCall != null) {
            // This stays true after the response arrives, because mCall is never cleared here.
            // Only a call that has not been enqueued yet returns false.
            return mCall.isExecuted();
        }
        return false;
    }
    //Api Call

    public void joinQueueApi(String astrologerLoginId, String  consultationType,boolean sharePartnerDetail,
                             Integer  recommandationPriority,Integer tilePosition,String queueType,String rechargeType,
                             String reduceQueueTime,boolean extraFlag,Integer extraVAlue){
        ApicallInterface apiRequest = ApiUtils.getApiService();

        // Arguments are positional: sharePartnerDetail goes before consultationType, matching the
        // order of the interface method rather than this method's parameter list.
        mCall=apiRequest.joinPhoneConsultQueue(mAuthentication,astrologerLoginId,sharePartnerDetail,consultationType,recommandationPriority,tilePosition,queueType,rechargeType,reduceQueueTime,extraFlag,extraVAlue);

        mCall.enqueue(new Callback<JoinQueueMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinQueueMainResponse> call,
                                   @NonNull Response<JoinQueueMainResponse> response) {

                if (response.isSuccessful()) {

                    // A call cancelled after its response arrived skips the listener and
                    // analytics.
                    if (!call.isCanceled()) {
                        ApiResponseState.responseCode = response.code();

                        // A 204 or 205 response yields a null body, which the listener then
                        // receives.
                        mAddUserData = response.body();
                        mJoinQueueListener.setJoinQueueResponse(mAddUserData);

                            // The same event is logged for every queueType value.
                            try {
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                Bundle firebpundle = new Bundle();
                                mFirebaseAnalytics.logEvent("JoinQueue_Api_Success", firebpundle);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance()
                                        .recordException(e);
                            }

                    }
                } else {
                    if (!call.isCanceled()) {

                        // Codes up to 500 other than 404 are parsed for a server message. For
                        // example, 422 with {"Message":"Already queued"} passes that text on,
                        // while 404 or 502 give the generic string.
                        if (response.code() <= 500 & (response.code() != 404)) {
                            try {
                                if (response.errorBody() != null) {

                                    // string() consumes the body, so it is read only once.
                                    String jsonString = response.errorBody()
                                            .string();

                                    // A null or empty error body ends without notifying the
                                    // listener.
                                    if (!jsonString.isEmpty()) {
                                        JSONObject jsonObject = null;
                                        String message = null;

                                        // Malformed JSON throws here and falls through to the
                                        // generic catch, which sends the try-again string.
                                        jsonObject = new JSONObject(jsonString);
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");

                                        }

                                        mAddUserData = null;
                                        if (message != null)
                                            mJoinQueueListener.setJoinQueueError(message);
                                        else
                                            mJoinQueueListener.setJoinQueueError(mContext.getResources()
                                                    .getString(R.string.places_try_again));

                                    }
                                }
                            } catch (IOException e) {
                                // An unreadable error body is recorded only, with no listener
                                // call.
                                FirebaseCrashlytics.getInstance()
                                        .recordException(e);

                            } catch (Exception exception) {
                                FirebaseCrashlytics.getInstance()
                                        .recordException(exception);
                                mJoinQueueListener.setJoinQueueError(mContext.getResources()
                                        .getString(R.string.places_try_again));
                            }
                        } else {

                            mJoinQueueListener.setJoinQueueError(mContext.getResources()
                                    .getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinQueueMainResponse> call, @NonNull Throwable e) {

                // Cancelled calls end silently, so a cancelled request never produces an error
                // message.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    if (mJoinQueueListener != null) {
                        // Timeouts and unknown hosts get specific text. Every other throwable gets
                        // the resource string.
                        if (e instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError("InterNet Connection is Slow Please Try Again");
                        } else if (e instanceof UnknownHostException) {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError(mContext.getResources()
                                    .getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }
}
