/*
 * Fetches the active call or chat for a user login id from the multi-queue API and reports the
 * outcome to an ActiveCallChatInterface. The constructor reads the bearer token once.
 * getActiveCallChat builds a JSON body, stores the Retrofit call in mCall and enqueues it. The
 * callback then hands the listener either a parsed ActiveCallChatResponse or a single error
 * string. cancelCall and isRunning act only on the most recent call, and a cancelled call reports
 * nothing because each callback branch checks isCanceled first.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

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

public class ActiveCallChatApiCall {
    private final ActiveCallChatInterface activeCallChatInterface;
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Replaced on each getActiveCallChat, so cancelCall and isRunning see only the latest request.
     */
    private Call<ActiveCallChatResponse> mCall;
    /**
     * Last non-null successful body; the JSON-error and transport-failure paths reset it to null.
     */
    private ActiveCallChatResponse mAddUserData;

    public ActiveCallChatApiCall(Context context, ActiveCallChatInterface activeCallChatInterface) {
        this.mContext = context;
        // The token is read only here, so a token that changes later is not picked up by this
        // instance.
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.activeCallChatInterface = activeCallChatInterface;
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getActiveCallChat(int userLoginId) {

        ApicallInterface apiInterface = ApiUtils.getMultiQueueApiMethod();
        JsonObject jsonObject = new JsonObject();
        // The request body is this single field, e.g. {"userLoginId":42}.
        jsonObject.addProperty("userLoginId", userLoginId);


        // The locale argument is fixed to en-US for every request.
        mCall = apiInterface.userActiveChatCall(mAuthentication, "en-US", jsonObject);
        mCall.enqueue(new Callback<ActiveCallChatResponse>() {
            // retrofit2.Response is written out in full because this package has its own Response
            // model class, which the bare name would resolve to.
            @Override
            public void onResponse(@NonNull Call<ActiveCallChatResponse> call, @NonNull retrofit2.Response<ActiveCallChatResponse> response) {
                if (response.isSuccessful()) {
                    // A response that arrives after cancelCall is dropped without notifying the
                    // listener.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();

                        int code = response.code();

                        // With a 2xx status but a null body, neither listener method is called.
                        if (mAddUserData != null) {
                            activeCallChatInterface.getActiveCallChatResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {

                        // Only codes up to 500, other than 404, have their body parsed: 400 or 500
                        // go on to parsing, while 404 or 503 get the generic api_fail text
                        // directly.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body stream can be read only once, so the text is
                                    // kept in a local variable for the checks below.
                                    String errorResponse = response.errorBody().string();
                                    // An empty error body gets the generic text.
                                    if (!errorResponse.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        String strErrorMessage = null;

                                        // The key checked is "Message" with a capital M, unlike
                                        // the lowercase "message" of the success model;
                                        // {"Message":"Busy"} reports "Busy", while
                                        // {"message":"Busy"} reports api_fail.
                                        if (jsonObject.has("Message")) {
                                            strErrorMessage = jsonObject.getString("Message");
                                        } else {
                                            strErrorMessage = null;
                                        }
                                        mAddUserData = null;
                                        if (strErrorMessage != null) {
                                            activeCallChatInterface.getActiveCallChatError(strErrorMessage);
                                        } else {
                                            activeCallChatInterface.getActiveCallChatError( mContext.getResources().getString(R.string.api_fail));
                                        }
                                    } else {
                                        activeCallChatInterface.getActiveCallChatError(mContext.getResources().getString(R.string.api_fail));
                                    }

                                }


                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                activeCallChatInterface.getActiveCallChatError(mContext.getResources().getString(R.string.api_fail));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                activeCallChatInterface.getActiveCallChatError(mContext.getResources().getString(R.string.api_fail));
                            }
                        } else {
                            activeCallChatInterface.getActiveCallChatError(mContext.getResources().getString(R.string.api_fail));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveCallChatResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (activeCallChatInterface != null) {
                        // Transport failures are mapped to text: a timeout and an unknown host get
                        // fixed English messages, and anything else gets the api_fail resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            activeCallChatInterface.getActiveCallChatError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            activeCallChatInterface.getActiveCallChatError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            activeCallChatInterface.getActiveCallChatError(mContext.getResources().getString(R.string.api_fail));
                        }
                    }

                }
            }
        });
    }

    /**
     * Retrofit's isExecuted stays true once enqueue has run, so this returns true even after the
     * call finishes or is cancelled, and false only before the first request.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }
}
