/*
 * Asks the multi-queue service to remove the user from a queue, identified by a call session id,
 * and reports the outcome to a LeaveMultiQueueInterface listener. The constructor reads the bearer
 * token once, so every request from one instance carries that token. leaveMultiQueue builds the
 * JSON body, enqueues it asynchronously and keeps the Call so cancelCall and isRunning can act on
 * it. The callbacks turn the reply into at most one listener call.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class LeaveMultiQueueApiCall {
    private final Context mContext;
    private final LeaveMultiQueueInterface leaveMultiQueueInterface;
    private final String mAuthentication;
    /**
     * Holds only the most recent request; a second leaveMultiQueue replaces it, so cancelCall then
     * reaches only the newer one.
     */
    private Call<LeaveMultiQueueResponse> mCall;

    /**
     * Last successful reply body; the error paths below set it back to null.
     */
    private LeaveMultiQueueResponse mAddUserData;

    public LeaveMultiQueueApiCall(Context mContext, LeaveMultiQueueInterface leaveMultiQueueInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.leaveMultiQueueInterface = leaveMultiQueueInterface;
    }
    /**
     * Both callbacks check isCanceled before anything else, so the listener is not called for a
     * request canceled here.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
    /**
     * True once leaveMultiQueue has enqueued a request; Retrofit keeps isExecuted true after the
     * reply arrives or the call is canceled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    public void leaveMultiQueue(int callSession) {

        ApicallInterface multiQueueApiMethod = ApiUtils.getMultiQueueApiMethod();
        JsonObject object = new JsonObject();
        // For session 42 the body is {"callSessionId":42}.
        object.addProperty("callSessionId", Integer.valueOf(callSession));

        // The language argument is fixed to en-US whatever the device locale.
        Call<LeaveMultiQueueResponse> call = multiQueueApiMethod.mqLeaveQueue(mAuthentication, "en-US", object);

        // Stored before enqueue so cancelCall can reach the request while it is in flight.
        mCall=call;

        call.enqueue(new Callback<LeaveMultiQueueResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeaveMultiQueueResponse> call, @NonNull Response<LeaveMultiQueueResponse> response) {

                // A 2xx reply with a non-null body goes to the listener; a null body, such as an
                // empty 204 reply, produces no callback.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            leaveMultiQueueInterface.getLeaveMultiQueueResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404 have their body searched for a message,
                        // so a 400 or 500 can carry server text, while 404 and codes above 500,
                        // such as 503, get the generic resource string.
                        if (response.code() <= 500 & response.code() != 404) {
                            String message;
                            try {
                                String errorResponse = "";
                                if (response.errorBody() != null) {
                                    errorResponse = response.errorBody().string();
                                    // An empty error body gets the generic text.
                                    if (!errorResponse.isEmpty()) {
                                        JSONObject Jobj = new JSONObject(errorResponse);
                                        // The capitalised key Message is matched case-sensitively
                                        // by org.json; {"Message":"Queue closed"} passes that text
                                        // through, while {"error":1} falls back to the generic
                                        // text.
                                        if (Jobj.has("Message"))
                                            message = Jobj.getString("Message");
                                        else
                                            message = null;

                                        mAddUserData = null;
                                        if (message != null) {
                                            leaveMultiQueueInterface.getLeaveMultiQueueError(message);
                                        } else {
                                            leaveMultiQueueInterface.getLeaveMultiQueueError(mContext.getResources().getString(R.string.error_common_message));
                                        }
                                    } else {
                                        leaveMultiQueueInterface.getLeaveMultiQueueError(mContext.getResources().getString(R.string.error_common_message));
                                    }

                                }
                            } catch (Exception e) {
                                // Covers a failed read of the body and bodies that are not valid
                                // JSON. The caller receives the generic text.
                                CrashReporter.getInstance().recordException(e);
                                leaveMultiQueueInterface.getLeaveMultiQueueError(mContext.getResources().getString(R.string.error_common_message));

                            }
                        } else {
                            leaveMultiQueueInterface.getLeaveMultiQueueError(mContext.getResources().getString(R.string.error_common_message));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaveMultiQueueResponse> call, @NonNull Throwable t) {
                // Retrofit reports a canceled request here as an IOException, and this check drops
                // it without notifying the listener.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (leaveMultiQueueInterface != null) {

                        // These are failures with no HTTP reply: a timeout or an unresolved host
                        // gets a fixed English hint, and any other error gets the localized
                        // generic message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            leaveMultiQueueInterface.getLeaveMultiQueueError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            leaveMultiQueueInterface.getLeaveMultiQueueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            leaveMultiQueueInterface.getLeaveMultiQueueError(mContext.getResources().getString(R.string.error_common_message));

                        }
                    }
                }
            }
        });

    }
}
