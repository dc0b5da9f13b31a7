/*
 * Sends one upgrade request for a call session through Retrofit and turns its outcomes into
 * callbacks on MqUpgradeEPassInterface. The constructor reads the bearer token once.
 * mqUpgradeEPass builds the JSON body, stores the Call in mCall and enqueues it, so cancelCall and
 * isRunning act only on the latest request. In the async callback, a parsed body goes to
 * getMqUpgradeEPassResponse, while network failures and error replies become text for
 * getMqUpgradeEPassError. A cancelled call reports nothing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MqUpgradeEPassApiCall {
    /**
     * Holds the last parsed reply; it is set to null on network failures and on parsed error
     * bodies.
     */
    private UpgradeEPassResponse mAddUserData;
    private final String mAuthentication;
    private Call<UpgradeEPassResponse> mCall;
    private final Context mContext;
    private final MqUpgradeEPassInterface mqUpgradeEPassInterface;

    public MqUpgradeEPassApiCall(Context mContext, MqUpgradeEPassInterface mqUpgradeEPassInterface) {
        this.mContext = mContext;
        // The token is read only here, so every later request from this instance sends the token
        // that was current at construction.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mqUpgradeEPassInterface = mqUpgradeEPassInterface;
    }

    /**
     * After cancelling, both callbacks skip their work because each checks call.isCanceled()
     * first; before any request exists this does nothing.
     */
    public void cancelCall() {
        Call<UpgradeEPassResponse> call = this.mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once enqueue has run, so this also returns true after the
     * request has finished or been cancelled; it is false only before mqUpgradeEPass is first
     * called.
     */
    public boolean isRunning() {
        Call<UpgradeEPassResponse> call = this.mCall;
        return call != null && call.isExecuted();
    }

    /**
     * Each call replaces mCall, so an earlier request still in flight can no longer be cancelled
     * through cancelCall. A null fcmCallSessionId is written as JSON null. For session 12 and
     * quantity 2 the body is
     * {"callSessionId":12,"userType":"Android","rechargeType":…,"epassQuantity":2}.
     */
    public void mqUpgradeEPass(Integer fcmCallSessionId, String rechargeType, int epassQuantity) {
        ApicallInterface apicallInterface = ApiUtils.getMultiQueueApiMethod();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("callSessionId",fcmCallSessionId);
        jsonObject.addProperty("userType","Android");
        jsonObject.addProperty("rechargeType",rechargeType);
        jsonObject.addProperty("epassQuantity",epassQuantity);
        // The stored bearer token and a fixed "en-US" argument go alongside the JSON body.
        this.mCall = apicallInterface.upgradeEpassMQ(this.mAuthentication,"en-US",jsonObject);
        this.mCall.enqueue(new Callback<UpgradeEPassResponse>() {
            public void onFailure(@NonNull Call<UpgradeEPassResponse> call, @NonNull Throwable t) {
                // Failures are checked in order: a timeout and an unknown host get fixed hint
                // texts, and any other throwable gets the generic string resource.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mqUpgradeEPassInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            MqUpgradeEPassApiCall.this.mAddUserData = null;
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            MqUpgradeEPassApiCall.this.mAddUserData = null;
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError("Please check your internet connection.");
                        } else {
                            MqUpgradeEPassApiCall.this.mAddUserData = null;
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        }
                    }
                }
            }

            public void onResponse(@NonNull Call<UpgradeEPassResponse> call, @NonNull Response<UpgradeEPassResponse> response) {
                String message = null;
                // isSuccessful covers codes 200 to 299; a null body in that range sends no
                // callback at all.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        MqUpgradeEPassApiCall.this.mAddUserData = response.body();
                        if (MqUpgradeEPassApiCall.this.mAddUserData != null) {
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassResponse(MqUpgradeEPassApiCall.this.mAddUserData);
                        }
                    }
                } else if (!call.isCanceled()) {
                    // Codes up to 500, except 404, have their error body parsed. So 400 and 500
                    // are read, while 404, 503 and any higher code go straight to the generic
                    // error.
                    boolean hasReadableError = response.code() <= 500 && response.code() != 404;
                    if (hasReadableError) {
                        try {
                            if (response.errorBody() != null) {
                                // string() consumes the body, so it can be read only once; a read
                                // failure lands in the IOException branch.
                                String result = response.errorBody().string();
                                // An empty error body sends the generic error.
                                if (!result.isEmpty()) {
                                    // Text that is not JSON makes this constructor throw, and the
                                    // general catch then sends the generic error. Only a top-level
                                    // "Message" key with that exact capitalisation is used, so
                                    // {"Message":"Invalid session"} sends "Invalid session".
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.has("Message")) {
                                        message = jsonObject.getString("Message");
                                    }
                                    MqUpgradeEPassApiCall.this.mAddUserData = null;
                                    if (message != null) {
                                        MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(message);
                                    } else {
                                        MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                                    }
                                } else {
                                    MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                                }
                            }
                        } catch (IOException e) {
                            SharedHelpers.recordAndPrint(e);
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        } catch (Exception ex) {
                            SharedHelpers.recordException(ex);
                            MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        }
                    } else {
                        MqUpgradeEPassApiCall.this.mqUpgradeEPassInterface.getMqUpgradeEPassError(MqUpgradeEPassApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                    }
                }
            }
        });
    }
}
