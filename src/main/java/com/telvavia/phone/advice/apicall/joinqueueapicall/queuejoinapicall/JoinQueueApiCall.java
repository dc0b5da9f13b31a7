/*
 * Sends a join-queue request for a consultation through the Retrofit service from ApiUtils and
 * reports the outcome to a JoinQueueInterface listener. joinQueueApi builds the call, stores it in
 * mCall, shows a non-cancelable spinner and enqueues it. The callbacks dismiss the spinner, clear
 * mCall if it is still the current call, and pass the listener either the response body or an
 * error message. canelCall and isrunning act on the same mCall field, so isrunning is true only
 * between enqueue and the callback of the latest call. Error text comes from a "Message" field in
 * the error body, a network-specific message, or a string resource.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.queuejoinapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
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

public class JoinQueueApiCall {

    private final JoinQueueInterface mJoinQueueListener;
    /**
     * Holds the last successful response body, and is set back to null on the error paths that
     * notify the listener.
     */
    private JoinQueueMainResponse mAddUserData;

    private final Context mContext;
    private ProgressDialog dialog;
    private final String mAuthentication;
    /**
     * The most recent call. It is null before the first request and is cleared again by that
     * call's own callback.
     */
    private Call<JoinQueueMainResponse> mCall;

    public JoinQueueApiCall(Context context, JoinQueueInterface joinQueuelistener) {
        mContext = context;
        // The token is read once, at construction, so a token that changes later is not used by
        // this instance.
        mAuthentication = AppState.getAuthToken(mContext);
        mJoinQueueListener = joinQueuelistener;
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();

        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance()
                    .recordException(exception);
        }
        // The dialog is configured after show(). If show() threw, the exception was only recorded
        // and the dialog is still configured, just not visible.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // Back-press cannot close the spinner, so only dismissDialog removes it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // dialog is null until the first ShowDialog, so this check lets canelCall run before any
        // request.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    //Cancel Api Call
    public void canelCall() {

        // No-op before the first joinQueueApi. A cancelled call's callbacks skip the listener
        // because each checks isCanceled, and onFailure leaves the spinner to this method.
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    //Check Api is already running or not
    public boolean isrunning() {
        if (mCall != null) {
            // isExecuted turns true at enqueue. Because both callbacks null out mCall, this
            // returns true only while a response is still pending.
            if (mCall.isExecuted()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    //Api Call

    public void joinQueueApi(String astrologerLoginId, String consultationType, boolean isSharePartnerDetail,
                             Integer recommendationPriority, Integer tilePosition, String queueType, String rechargeType,
                             String reduceQueueTime, boolean extraFlag, Integer extraValue){
        ApicallInterface apiRequest = ApiUtils.getApiService();

        JsonObject params = new JsonObject();
        params.addProperty("AstrologerLoginId", astrologerLoginId);
        params.addProperty("IsSharePartnerDetail", isSharePartnerDetail);
        params.addProperty("ConsultationType", consultationType);
        params.addProperty("RecommendationPriority", recommendationPriority);
        params.addProperty("TilePosition", tilePosition);
        params.addProperty("QueueType", queueType);
        params.addProperty("RechargeType", rechargeType);
        params.addProperty("ReduceQueueTime", reduceQueueTime);

        // Arguments are positional: isSharePartnerDetail goes before consultationType here, unlike
        // the parameter order of joinQueueApi, and must match the interface method's order.
        mCall=apiRequest.joinPhoneConsultQueue(mAuthentication,astrologerLoginId,isSharePartnerDetail,consultationType,recommendationPriority,tilePosition,queueType,rechargeType,reduceQueueTime,extraFlag,extraValue);

        // The spinner is shown before enqueue so that it already exists when a callback calls
        // dismissDialog.
        ShowDialog();
        mCall.enqueue(new Callback<JoinQueueMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinQueueMainResponse> call, @NonNull Response<JoinQueueMainResponse> response) {

                // The spinner is dismissed on every response, whether or not the call was
                // cancelled.
                dismissDialog();
                // The field is cleared only if no newer call has replaced it, so isrunning and
                // canelCall keep tracking a request started in the meantime.
                if (mCall == call) mCall = null;

                if (response.isSuccessful()) {

                    // A call cancelled after its response arrived skips the listener and
                    // analytics.
                    if (!call.isCanceled()) {
                        // The status code is kept in a shared static field that other code can
                        // read.
                        ApiResponseState.responseCode = response.code();

                        // Retrofit gives a null body for 204 and 205 responses, and the listener
                        // then receives null.
                        mAddUserData = response.body();
                        mJoinQueueListener.setJoinQueueResponse(mAddUserData);

                        // queueType must be non-null. "Join" in any letter case logs
                        // JoinQueue_Api_Success; every other value logs JoinExpress_Api_Success.
                        if (queueType.equalsIgnoreCase("Join")){
                            try {
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                Bundle firebpundle = new Bundle();
                                mFirebaseAnalytics.logEvent("JoinQueue_Api_Success",firebpundle);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }else {
                            try {
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                Bundle firebpundle = new Bundle();
                                mFirebaseAnalytics.logEvent("JoinExpress_Api_Success",firebpundle);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }

                    }
                } else {
                    if (!call.isCanceled()) {

                        // Only codes up to 500 other than 404 are parsed for a server message. For
                        // example, 400 with {"Message":"Queue full"} passes the text "Queue full"
                        // to the listener, while 404 or 503 go straight to the generic string.
                        if (response.code() <= 500 & (response.code() != 404)) {
                            try {
                                if (response.errorBody() != null) {

                                    // string() consumes the error body, so it can be read only
                                    // once.
                                    String jsonString = response.errorBody().string();

                                    // A null or empty error body ends here without notifying the
                                    // listener.
                                    if (!jsonString.isEmpty()) {
                                        JSONObject jsonObject = null;
                                        String message = null;

                                        // A body that is not JSON throws JSONException, which the
                                        // generic catch below turns into the try-again message.
                                        jsonObject = new JSONObject(jsonString);
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");

                                        }

                                        mAddUserData = null;
                                        if (message != null)
                                            mJoinQueueListener.setJoinQueueError(message);
                                        else
                                            mJoinQueueListener.setJoinQueueError(mContext.getResources().getString(R.string.places_try_again));

                                    }
                                }
                            } catch (IOException e) {
                                // A failure to read the error body is recorded only, and the
                                // listener gets no call.
                                FirebaseCrashlytics.getInstance()
                                        .recordException(e);

                            } catch (Exception exception) {
                                FirebaseCrashlytics.getInstance()
                                        .recordException(exception);
                                mJoinQueueListener.setJoinQueueError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {

                            mJoinQueueListener.setJoinQueueError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinQueueMainResponse> call, @NonNull Throwable e) {

                // Cancellation also arrives here, so mCall is cleared before the cancelled check.
                if (mCall == call) mCall = null;
                if (!call.isCanceled()) {
                    // A cancelled call leaves the spinner alone, because canelCall has already
                    // dismissed it.
                    dismissDialog();
                    e.printStackTrace();
                    if (mJoinQueueListener != null) {
                        // Timeouts and failed DNS lookups get their own messages. Any other
                        // throwable gets the generic resource string.
                        if (e instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError("InterNet Connection is Slow Please Try Again");
                        } else if (e instanceof UnknownHostException) {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mJoinQueueListener.setJoinQueueError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }
}
