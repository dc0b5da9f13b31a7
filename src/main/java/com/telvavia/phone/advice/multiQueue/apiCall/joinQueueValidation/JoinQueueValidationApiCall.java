/*
 * Sends a join-queue validation request and reports the result to a JoinQueueValidationInterface
 * listener. Each joinQueueValidation call builds a JSON body from its arguments and obtains the
 * multi-queue service from ApiUtils. It keeps the Retrofit call in mCall for cancelCall and
 * isRunning, then enqueues it. The callback forwards a non-null success body to
 * getJoinQueueValidationResponse and maps error statuses and network failures to a message for
 * getJoinQueueValidationError; canceled calls are silent.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinQueueValidationApiCall {

    private final Context mContext;
    /**
     * The token is taken once at construction and reused for every request from this instance.
     */
    private final String mAuthentication;
    private final JoinQueueValidationInterface joinQueueValidationInterface;
    /**
     * Holds the latest success body. It is cleared when an error body is parsed and in onFailure.
     */
    private JoinQueueValidationResponse mAddUserData;
    /**
     * Refers only to the newest request. Calling joinQueueValidation again replaces it, so
     * cancelCall cannot stop the earlier one.
     */
    private Call<JoinQueueValidationResponse> mCall;

    public JoinQueueValidationApiCall(Context context, JoinQueueValidationInterface joinQueueValidationInterface) {
        this.mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.joinQueueValidationInterface = joinQueueValidationInterface;
    }


    /**
     * Does nothing until a request exists. Cancelling makes both callbacks skip the listener
     * through their isCanceled checks.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Because isExecuted stays true after enqueue, this returns true for finished and canceled
     * requests too, and false only before the first one.
     */
    public boolean isRunning(){
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Takes a subset of the consult request's fields, with isSharePartnerDetail as a boxed
     * Boolean.
     */
    public void joinQueueValidation(Integer astrologerLoginId, Integer userLoginId, String consultationType, String userType, String languageId, Boolean isSharePartnerDetail, Integer installedVersionCode, Integer recommendationPriority, Integer tilePosition, Boolean isTnb) {

        Call<JoinQueueValidationResponse> joinQueueValidationCall;

        ApicallInterface multiQueueApiMethod = ApiUtils.getMultiQueueApiMethod();

        JsonObject joinQueueValidationParams = new JsonObject();

        joinQueueValidationParams.addProperty("astrologerLoginId", astrologerLoginId);
        joinQueueValidationParams.addProperty("userLoginId" , userLoginId);
        joinQueueValidationParams.addProperty("consultationType", consultationType);
        joinQueueValidationParams.addProperty("userType", userType);
        joinQueueValidationParams.addProperty("languageId", languageId);
        joinQueueValidationParams.addProperty("isSharePartnerDetail", isSharePartnerDetail);
        joinQueueValidationParams.addProperty("installedVersionCode", installedVersionCode);
        joinQueueValidationParams.addProperty("recommendationPriority", recommendationPriority);
        joinQueueValidationParams.addProperty("tilePosition", tilePosition);
        // Sent as "IsTnb" with a capital I, the same key the consult request uses.
        joinQueueValidationParams.addProperty("IsTnb", isTnb);

        // Passes the stored token and the fixed "en-US" value with the body.
        joinQueueValidationCall = multiQueueApiMethod.getJoinQueueValidation(mAuthentication, "en-US", joinQueueValidationParams);

        // Set before enqueue so a cancel issued while the request is in flight reaches it.
        mCall = joinQueueValidationCall;

        joinQueueValidationCall.enqueue(new Callback<JoinQueueValidationResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinQueueValidationResponse> call, @NonNull Response<JoinQueueValidationResponse> response) {
                String responseStr;
                String msgResult = null;

                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int responseCode = response.code();
                        mAddUserData = response.body();

                        // A 2xx response whose body is null calls neither listener method.
                        if (mAddUserData != null) {
                            joinQueueValidationInterface.getJoinQueueValidationResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Error codes up to 500, except 404, have their body read. A 409 or 500
                        // takes this branch, while a 404 or 503 gets the generic message directly.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    responseStr = response.errorBody().string();

                                    // A missing or empty error body gets the generic message.
                                    if (!responseStr.isEmpty()) {
                                        // Non-JSON text makes this throw, and the Exception catch
                                        // turns that into the generic message.
                                        JSONObject jsonObjectError = new JSONObject(responseStr);

                                        // Only the key "Message" with a capital M is used, and any
                                        // other body shape yields the generic message.
                                        if (jsonObjectError.has("Message")) {
                                            msgResult = jsonObjectError.getString("Message");
                                        }

                                        mAddUserData = null;

                                        if (msgResult != null) {
                                            joinQueueValidationInterface.getJoinQueueValidationError(msgResult);
                                        } else {
                                            joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                                        }

                                    } else {
                                        joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                                    }
                                } else {
                                    joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                                }
                            } catch (IOException e) {
                                // A failed body read is recorded and reported with the generic message.
                                SharedHelpers.recordAndPrint(e);
                                joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                            }
                        } else {
                            joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinQueueValidationResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    // Every failure that was not canceled prints its stack trace before the
                    // listener check.
                    t.printStackTrace();
                    if (joinQueueValidationInterface != null) {
                        // Timeouts and unknown hosts get fixed English text. Other failures,
                        // including success bodies Gson cannot convert, get the localized generic
                        // message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            joinQueueValidationInterface.getJoinQueueValidationError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            joinQueueValidationInterface.getJoinQueueValidationError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            joinQueueValidationInterface.getJoinQueueValidationError(mContext.getResources().getString(R.string.messageSomethingWentWrong));
                        }
                    }
                }
            }
        });
    }
}
