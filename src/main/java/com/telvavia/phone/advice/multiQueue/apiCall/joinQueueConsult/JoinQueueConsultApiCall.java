/*
 * Sends one join-queue consultation request per joinQueueConsult call and reports the outcome to a
 * JoinQueueConsultInterface listener. The method packs its arguments into a JSON body and gets the
 * multi-queue service from ApiUtils. It stores the resulting Retrofit call in mCall and enqueues
 * it, so cancelCall and isRunning act on the most recent request. The asynchronous callback sends
 * a non-null success body to getJoinQueueConsultResponse. It turns error statuses and network
 * failures into a message for getJoinQueueConsultError, and canceled calls produce no listener
 * call.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinQueueConsultApiCall {

    private final Context mContext;
    /**
     * Read once in the constructor, so every request from this instance carries the token that was
     * current when the instance was built.
     */
    private final String mAuthentication;
    private final JoinQueueConsultInterface joinQueueConsultInterface;
    /**
     * Holds the latest success body. It is set to null when an error body is parsed and in
     * onFailure, and is otherwise used only for the null check before delivery.
     */
    private JoinQueueConsultResponse mAddUserData;
    /**
     * Refers only to the most recent request. A second joinQueueConsult overwrites it, after which
     * cancelCall can no longer reach the earlier call, whose callback still fires.
     */
    private Call<JoinQueueConsultResponse> mCall;

    public JoinQueueConsultApiCall(Context context, JoinQueueConsultInterface joinQueueConsultInterface) {
        this.mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.joinQueueConsultInterface = joinQueueConsultInterface;
    }

    /**
     * Does nothing before the first request. Afterwards it cancels the last one, and the
     * isCanceled checks in both callbacks then skip the listener.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once a call is enqueued. This therefore keeps returning
     * true after the request has finished or been canceled, and is false only before the first
     * request.
     */
    public boolean isRunning(){
        return mCall != null && mCall.isExecuted();
    }

    public void joinQueueConsult(Integer astrologerLoginId, Integer userLoginId, String consultationType, String userType, String languageId, boolean isSharePartnerDetail, Integer installedVersionCode, Integer recommendationPriority, Integer tilePosition, String queueType, String rechargeType, Integer reduceQueueTime, Integer epassQuantity, Integer campaignId, Boolean isTnb, String screenName, boolean isNotificationEnabled, boolean isMicEnabled) {

        Call<JoinQueueConsultResponse> joinQueueConsult;

        ApicallInterface multiQueueApiMethod = ApiUtils.getMultiQueueApiMethod();

        JsonObject joinQueueConsultParams = new JsonObject();
        joinQueueConsultParams.addProperty("astrologerLoginId", astrologerLoginId);
        joinQueueConsultParams.addProperty("userLoginId" , userLoginId);
        joinQueueConsultParams.addProperty("consultationType", consultationType);
        joinQueueConsultParams.addProperty("userType", userType);
        joinQueueConsultParams.addProperty("languageId", languageId);
        joinQueueConsultParams.addProperty("isSharePartnerDetail", isSharePartnerDetail);
        joinQueueConsultParams.addProperty("installedVersionCode", installedVersionCode);
        joinQueueConsultParams.addProperty("recommendationPriority", recommendationPriority);
        joinQueueConsultParams.addProperty("tilePosition", tilePosition);
        joinQueueConsultParams.addProperty("queueType", queueType);
        joinQueueConsultParams.addProperty("rechargeType", rechargeType);
        joinQueueConsultParams.addProperty("reduceQueueTime", reduceQueueTime);
        joinQueueConsultParams.addProperty("epassQuantity", epassQuantity);
        joinQueueConsultParams.addProperty("campaignId", campaignId);
        // The wire key is "IsTnb" with a capital I, unlike the camelCase keys beside it, so keep
        // that spelling when editing.
        joinQueueConsultParams.addProperty("IsTnb", isTnb);
        joinQueueConsultParams.addProperty("screenName", screenName);
        joinQueueConsultParams.addProperty("isNotificationEnabled", isNotificationEnabled);
        joinQueueConsultParams.addProperty("isMicEnabled", isMicEnabled);

        // Sends the stored bearer token and the fixed "en-US" value alongside the JSON body.
        joinQueueConsult = multiQueueApiMethod.getJoinConsultQueue(mAuthentication, "en-US", joinQueueConsultParams);

        // Stored before enqueue so cancelCall can reach the request as soon as it is in flight.
        mCall = joinQueueConsult;

        joinQueueConsult.enqueue(new Callback<JoinQueueConsultResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinQueueConsultResponse> call, @NonNull Response<JoinQueueConsultResponse> response) {
                String responseStr;
                String msgResult = null;

                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int responseCode = response.code();
                        mAddUserData = response.body();

                        // A 2xx response with no body is dropped, and neither listener method is
                        // called.
                        if (mAddUserData != null) {
                            joinQueueConsultInterface.getJoinQueueConsultResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Non-2xx codes up to 500, other than 404, get their error body read. For
                        // example, 400 and 500 take this path, while 404 and 502 go straight to
                        // the generic message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                // With a null error body no branch reports anything, so the
                                // listener hears nothing.
                                if (response.errorBody() != null) {
                                    responseStr = response.errorBody().string();

                                    // An empty error body gets the generic message.
                                    if (!responseStr.isEmpty()) {
                                        // A body that is not a JSON object throws here. It ends in
                                        // the Exception catch below, which reports the generic
                                        // message.
                                        JSONObject jsonObjectError = new JSONObject(responseStr);

                                        // Only the capitalised "Message" key is read. A body such
                                        // as {"Message":"Queue is full"} delivers "Queue is full",
                                        // while {"message":"..."} falls back to the generic text.
                                        if (jsonObjectError.has("Message")) {
                                            msgResult = jsonObjectError.getString("Message");
                                        }

                                        mAddUserData = null;

                                        if (msgResult != null) {
                                            joinQueueConsultInterface.getJoinQueueConsultError(msgResult);
                                        } else {
                                            joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                                        }

                                    } else {
                                        joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                                    }
                                }
                            } catch (IOException e) {
                                // A failure while reading the body is recorded and falls back to
                                // the generic message.
                                SharedHelpers.recordAndPrint(e);
                                joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                            }
                        } else {
                            joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinQueueConsultResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (joinQueueConsultInterface != null) {
                        // Timeouts and unknown hosts get fixed English messages. Any other
                        // failure, such as a success body Gson cannot convert, gets the localized
                        // generic string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            joinQueueConsultInterface.getJoinQueueConsultError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            joinQueueConsultInterface.getJoinQueueConsultError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            joinQueueConsultInterface.getJoinQueueConsultError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                        }
                    }
                }
            }
        });
    }
}
