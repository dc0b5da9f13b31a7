/*
 * Asks the multi-queue API to validate e-passes for one call session and reports the outcome to an
 * EPassValidationInterface listener. The constructor fixes the context and bearer token.
 * getEPassValidation enqueues an asynchronous Retrofit call and stores it in mCall for isRunning
 * and cancelCall. The callback passes a parsed MultiEPassValidationResponse with the requested
 * callSessionId. Otherwise it passes a display-ready error: the server's "Message", a connectivity
 * text or the generic something_wrong string. A canceled call produces no callback.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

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

import crashreport.CrashReporter;

public class EPassValidationApiCall {
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Holds the latest successful body; some error paths reset it to null.
     */
    private MultiEPassValidationResponse mAddUserData;
    private final EPassValidationInterface ePassValidationInterface;

    /**
     * Only the newest request is tracked; a second getEPassValidation replaces it, and cancelCall
     * can then no longer reach the first.
     */
    private Call<MultiEPassValidationResponse> mCall;

    public EPassValidationApiCall(Context context, EPassValidationInterface ePassValidationInterface) {
        this.mContext = context;
        // Read once, so a token that changes later is not used by this object.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.ePassValidationInterface = ePassValidationInterface;
    }

    /**
     * Posts {"callSessionId": callSessionId} with the fixed "en-US" argument and returns
     * immediately.
     */
    public void getEPassValidation(int callSessionId) {
        ApicallInterface apicallInterface;
        apicallInterface = ApiUtils.getMultiQueueApiMethod();
        //Data sent using json
        JsonObject topicJasonObject = new JsonObject();
        topicJasonObject.addProperty("callSessionId", callSessionId);
        mCall = apicallInterface.ePassValidation(mAuthentication,
                "en-US", topicJasonObject);
        mCall.enqueue(new Callback<MultiEPassValidationResponse>() {
            @Override
            public void onResponse(@NonNull Call<MultiEPassValidationResponse> call, @NonNull Response<MultiEPassValidationResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int responsecode = response.code();
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            // The session id is captured from the method argument, so the listener
                            // can match each reply to the session it asked about.
                            ePassValidationInterface.getEPassValidationResponse(mAddUserData, callSessionId);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Bodies are parsed only for codes up to 500 other than 404; for example
                        // 422 reads the server message, while 404 or 502 get the generic text.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                String responseError;
                                if (response.errorBody() != null) {
                                    // The error body can be read only once. If it is empty,
                                    // the generic message is sent.
                                    responseError = response.errorBody().string();
                                    if (!responseError.isEmpty()) {
                                        JSONObject responseObject = new JSONObject(responseError);

                                        String messageObject = null;
                                        // The match is case-sensitive: {"Message":"No e-pass"}
                                        // yields "No e-pass", and any other shape yields the
                                        // generic string.
                                        if (responseObject.has("Message")) {
                                            //messageObject is error message
                                            messageObject = responseObject.getString("Message");
                                        }


                                        mAddUserData = null;
                                        if (messageObject != null) {
                                            ePassValidationInterface.getEPassValidationError(messageObject);
                                        } else {
                                            ePassValidationInterface.getEPassValidationError(mContext.getResources().getString(R.string.something_wrong));
                                        }

                                    } else {
                                        ePassValidationInterface.getEPassValidationError(mContext.getResources().getString(R.string.something_wrong));
                                    }
                                }

                            } catch (
                                    Exception e) {
                                // A read failure, invalid JSON and other errors end with the generic message.
                                CrashReporter.getInstance().logException(e);
                                ePassValidationInterface.getEPassValidationError(mContext.getResources().getString(R.string.something_wrong));

                            }

                        } else {
                            ePassValidationInterface.getEPassValidationError(mContext.getResources().getString(R.string.something_wrong));

                        }


                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MultiEPassValidationResponse> call, @NonNull Throwable t) {
                // Cancellation also arrives here and is not reported.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (ePassValidationInterface != null) {
                        // Timeouts and unknown hosts map to connectivity texts; everything else
                        // maps to the generic string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            ePassValidationInterface.getEPassValidationError("Internet Connection is Slow Please Try Again");

                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            ePassValidationInterface.getEPassValidationError("Please check your internet connection.");

                        } else {
                            mAddUserData = null;
                            ePassValidationInterface.getEPassValidationError(mContext.getResources().getString(R.string.something_wrong));

                        }

                    }

                }
            }
        });
    }


    /**
     * True from the moment the call is enqueued, and still true after it completes or is canceled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * No-op before the first request; once canceled, neither listener method fires for it.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

}
