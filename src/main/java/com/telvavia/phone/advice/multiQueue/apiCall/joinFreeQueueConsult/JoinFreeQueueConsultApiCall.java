/*
 * Sends the join-free-consultation request to the multi-queue API and passes the outcome to a
 * JoinFreeQueueConsultInterface. The constructor stores the context, the listener and the bearer
 * token. joinFreeQueueConsult then builds a JSON body, keeps the Retrofit call in mCall and
 * enqueues it. The callback sends a parsed body to the response method, or a message string to the
 * error method. cancelCall and isRunning act on whichever call mCall last held, and both callbacks
 * stay silent once that call is cancelled.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeQueueConsult;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class JoinFreeQueueConsultApiCall {
    /**
     * Set from a successful reply's body; it is reset to null in the parsed-error path and in
     * every onFailure branch.
     */
    private JoinFreeConsultationResponse mAddUserData;
    /**
     * Only the most recent request is kept; starting another one overwrites this without
     * cancelling the previous call, so cancelCall reaches only the latest.
     */
    private Call<JoinFreeConsultationResponse> mCall;
    private final Context mContext;
    private final JoinFreeQueueConsultInterface joinFreeQueueConsultInterface;
    private final String mAuthentication;

    public JoinFreeQueueConsultApiCall(Context context,
                                       JoinFreeQueueConsultInterface joinFreeQueueConsultInterface) {
        this.mContext = context;
        // The token is read once here, so a token that changes later is not seen by this instance.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.joinFreeQueueConsultInterface = joinFreeQueueConsultInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            // After this, call.isCanceled() returns true, so the checks in onResponse and
            // onFailure keep either listener method from running for this request.
            mCall.cancel();
        }
    }

    public boolean isRunning() {
        // Retrofit's isExecuted turns true as soon as enqueue runs and never goes back, so this is
        // also true for a call that has finished or been cancelled.
        return mCall != null && mCall.isExecuted();
    }

    public void joinFreeQueueConsult(Integer astrologerLoginId, Integer userLoginId,
                                     String consultationType, String userType, String languageId,
                                     boolean isSharePartnerDetail, Integer installedVersionCode,
                                     Integer recommendationPriority, Integer tilePosition,
                                     String queueType, String rechargeType, Integer reduceQueueTime,
                                     String screenName, boolean isNotificationEnabled, boolean isMicEnabled) {

        ApicallInterface mApiInterface = ApiUtils.getMultiQueueApiMethod();
        // Gson's addProperty stores a null Integer or String argument as JSON null, while the
        // boolean flags always go out as true or false.
        JsonObject param = new JsonObject();
        param.addProperty("astrologerLoginId", astrologerLoginId);
        param.addProperty("userLoginId", userLoginId);
        param.addProperty("consultationType", consultationType);
        param.addProperty("userType", userType);
        param.addProperty("languageId", languageId);
        param.addProperty("isSharePartnerDetail", isSharePartnerDetail);
        param.addProperty("installedVersionCode", installedVersionCode);
        param.addProperty("recommendationPriority", recommendationPriority);
        param.addProperty("tilePosition", tilePosition);
        param.addProperty("queueType", queueType);
        param.addProperty("rechargeType", rechargeType);
        param.addProperty("reduceQueueTime", reduceQueueTime);
        param.addProperty("screenName", screenName);
        param.addProperty("isNotificationEnabled", isNotificationEnabled);
        param.addProperty("isMicEnabled", isMicEnabled);

        // The fixed "en-US" string is passed as the second argument on every request, whatever
        // languageId holds.
        mCall = mApiInterface.getJoinFreeConsultQueue(mAuthentication, "en-US", param);
        mCall.enqueue(new Callback<JoinFreeConsultationResponse>() {

            @Override
            public void onResponse(@NonNull Call<JoinFreeConsultationResponse> call,
                                   @NonNull retrofit2.Response<JoinFreeConsultationResponse> response) {

                // Replies outside 2xx are handled in this block, which returns early, so the code
                // after it sees only successful codes.
                if (!response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // Only codes up to 500, other than 404, get their body parsed. For
                        // example, 400 and 500 are parsed, while 404 and 503 go straight to the
                        // generic text.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // OkHttp's string() consumes the body stream, so the body can
                                    // be read only once per response.
                                    String strBody = response.errorBody().string();
                                    // An empty error body gets the generic text.
                                    if (!strBody.isEmpty()) {
                                        // A body that is not a JSON object throws JSONException,
                                        // which the second catch turns into the generic text. For
                                        // example, {"Message":"Queue full"} passes "Queue full"
                                        // on, while {"error":"x"} has no Message key and gets the
                                        // generic text.
                                        JSONObject jObjError = new JSONObject(strBody);
                                        String strMsg = null;
                                        if (jObjError.has("Message")) {
                                            strMsg = jObjError.getString("Message");
                                        }

                                        mAddUserData = null;
                                        if (strMsg != null) {
                                            joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(strMsg);
                                        } else
                                            joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                                    } else {
                                        joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                                    }
                                }
                            } catch (IOException e) {
                                // An IOException while reading the body is logged through
                                // recordAndPrint before the generic text is sent.
                                SharedHelpers.recordAndPrint(e);
                                joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                            } catch (Exception e) {
                                // Any other failure, such as malformed JSON, is recorded and also
                                // gets the generic text.
                                SharedHelpers.recordException(e);
                                joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                            }
                        } else {
                            joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                        }
                    }
                    return;
                }
                // Cancellation is checked again here, so a successful reply that arrives after
                // cancelCall is dropped.
                if (!call.isCanceled()) {
                    int responseCode = response.code();
                    mAddUserData = response.body();
                    if (mAddUserData != null)
                        joinFreeQueueConsultInterface.getJoinFreeQueueConsultResponse(mAddUserData);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinFreeConsultationResponse> call, @NonNull Throwable t) {
                // Retrofit also calls onFailure for a cancelled call, and this check stops a
                // cancellation from reaching the listener as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (joinFreeQueueConsultInterface == null)
                        return;

                    // Timeouts and unknown hosts get fixed English texts; every other throwable
                    // gets the string resource used elsewhere in this class.
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        joinFreeQueueConsultInterface.getJoinFreeQueueConsultError("Internet Connection is Slow Please Try Again");
                    } else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        joinFreeQueueConsultInterface.getJoinFreeQueueConsultError("Please check your internet connection.");
                    } else {
                        mAddUserData = null;
                        joinFreeQueueConsultInterface.getJoinFreeQueueConsultError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                    }
                }
            }
        });
    }
}
