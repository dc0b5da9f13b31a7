/*
 * Sends the join-free validation request to the multi-queue API and passes the result to a
 * JoinFreeQueueValidationInterface. Its flow is the same as the consultation call: it builds a
 * five-field JSON body, stores the Retrofit call in mCall and enqueues it. The callback then hands
 * a parsed body to the response method or a message string to the error method. Cancelling the
 * stored call silences both callbacks.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation;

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
import retrofit2.Response;

public class JoinFreeQueueValidationApiCall {
    /**
     * Assigned the body of a successful reply, and set to null in the parsed-error path and in
     * each onFailure branch.
     */
    private JoinFreeValidationResponse mAddUserData;
    /**
     * Overwritten by each joinFreeQueueValidation call without cancelling the earlier request, so
     * cancelCall and isRunning see only the latest.
     */
    private Call<JoinFreeValidationResponse> mCall;
    private final Context mContext;
    private final JoinFreeQueueValidationInterface joinFreeQueueValidationInterface;
    private final String mAuthentication;

    public JoinFreeQueueValidationApiCall(Context context,
                                        JoinFreeQueueValidationInterface joinFreeQueueValidationInterface) {
        this.mContext = context;
        // The token is captured at construction, so a token refreshed later is not used by this
        // instance.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.joinFreeQueueValidationInterface = joinFreeQueueValidationInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            // Once cancelled, the isCanceled checks in both callbacks stop either listener method
            // from firing for this request.
            mCall.cancel();
        }
    }

    public boolean isRunning() {
        // Retrofit's isExecuted stays true after enqueue, even after the reply arrives or the call
        // is cancelled.
        return mCall != null && mCall.isExecuted();
    }

    public void joinFreeQueueValidation(Integer astrologerLoginId, Integer userLoginId,
                                        String consultationType, String userType, String languageId) {

        ApicallInterface mApiInterface = ApiUtils.getMultiQueueApiMethod();
        // A null Integer or String argument is stored as JSON null by Gson's addProperty.
        JsonObject param = new JsonObject();
        param.addProperty("astrologerLoginId", astrologerLoginId);
        param.addProperty("userLoginId", userLoginId);
        param.addProperty("consultationType", consultationType);
        param.addProperty("userType", userType);
        param.addProperty("languageId", languageId);

        // The literal "en-US" goes in the second argument on every request, whatever languageId
        // holds.
        mCall = mApiInterface.getJoinFreeQueueValidation(mAuthentication, "en-US", param);
        mCall.enqueue(new Callback<JoinFreeValidationResponse>() {

            @Override
            public void onResponse(@NonNull Call<JoinFreeValidationResponse> call,
                                   @NonNull Response<JoinFreeValidationResponse> response) {

                // Replies outside 2xx end in this block with an early return, so the code further
                // down handles only successful codes.
                if (!response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // The body is parsed only for codes up to 500 other than 404. For example,
                        // a 422 is parsed for its Message, while 404 and 502 get the generic text
                        // at once.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // string() drains the body, so it cannot be read a second time
                                    // for this response.
                                    String strBody = response.errorBody().string();
                                    // An empty error body gets the generic text.
                                    if (!strBody.isEmpty()) {
                                        // The Message key is case-sensitive. {"Message":"Not
                                        // eligible"} yields "Not eligible"; a body that is not
                                        // JSON throws and ends in the generic text through the
                                        // second catch.
                                        JSONObject jObjError = new JSONObject(strBody);
                                        String strMsg = null;
                                        if (jObjError.has("Message")) {
                                            strMsg = jObjError.getString("Message");
                                        }

                                        mAddUserData = null;
                                        if (strMsg != null) {
                                            joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(strMsg);
                                        } else
                                            joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                                    } else {
                                        joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                                    }
                                }
                            } catch (IOException e) {
                                // An IOException while reading the body is logged with
                                // recordAndPrint, and the listener gets the generic text.
                                SharedHelpers.recordAndPrint(e);
                                joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                            } catch (Exception e) {
                                // JSONException and any other runtime failure are recorded, and
                                // the listener gets the same generic text.
                                SharedHelpers.recordException(e);
                                joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                            }
                        } else {
                            joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                        }
                    }
                    return;
                }
                // Checked again so that a successful reply landing after cancelCall reaches no
                // listener.
                if (!call.isCanceled()) {
                    int responseCode = response.code();
                    mAddUserData = response.body();
                    if (mAddUserData != null)
                        joinFreeQueueValidationInterface.getJoinFreeQueueValidationResponse(mAddUserData);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinFreeValidationResponse> call, @NonNull Throwable t) {
                // Retrofit routes a cancelled enqueued call to onFailure, so without this check a
                // cancel would show up as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (joinFreeQueueValidationInterface == null)
                        return;

                    // A timeout or an unknown host maps to a fixed English message; every other
                    // throwable falls back to the string resource.
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        joinFreeQueueValidationInterface.getJoinFreeQueueValidationError("Internet Connection is Slow Please Try Again");
                    } else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        joinFreeQueueValidationInterface.getJoinFreeQueueValidationError("Please check your internet connection.");
                    } else {
                        mAddUserData = null;
                        joinFreeQueueValidationInterface.getJoinFreeQueueValidationError(mContext.getResources().getString(R.string.something_went_wrong_txt));
                    }
                }
            }
        });
    }
}
