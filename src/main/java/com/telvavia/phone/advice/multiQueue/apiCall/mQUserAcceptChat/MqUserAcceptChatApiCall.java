/*
 * Sends the user's accept or decline answer for a chat offer to the multi-queue service and
 * reports the outcome to a MqUserAcceptChatInterface listener. The chat log id comes from the
 * ChatStatusPusherResponse that announced the chat, and that same object is handed back with a
 * successful reply so the listener can tie it to its chat. The bearer token is read once in the
 * constructor. mqUserAcceptChat enqueues the request asynchronously and keeps the Call for
 * cancelCall and isRunning, and each request yields at most one listener call.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MqUserAcceptChatApiCall {
    private final Context mContext;
    private final MqUserAcceptChatInterface mqUserAcceptChatInterface;
    private final String mAuthentication;
    /**
     * Holds only the most recent request; a second mqUserAcceptChat replaces it, so cancelCall
     * then reaches only the newer one.
     */
    private Call<MultiQueueUserAcceptChat> mCall;

    /**
     * Last successful reply body; the error paths below set it back to null.
     */
    private MultiQueueUserAcceptChat mAddUserData;

    public MqUserAcceptChatApiCall(Context mContext, MqUserAcceptChatInterface mqUserAcceptChatInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mqUserAcceptChatInterface = mqUserAcceptChatInterface;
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
     * True once mqUserAcceptChat has enqueued a request; Retrofit keeps isExecuted true after the
     * reply arrives or the call is canceled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    public void mqUserAcceptChat(ChatStatusPusherResponse dataPush, Boolean isUserAccept) {

        ApicallInterface multiQueueApiMethod = ApiUtils.getMultiQueueApiMethod();
        JsonObject object = new JsonObject();
        // For chat log 17 declined, the body is {"chatLogId":17,"isUserAcceptChat":false}.
        object.addProperty("chatLogId", Integer.valueOf(dataPush.getChatLogId()));
        object.addProperty("isUserAcceptChat", isUserAccept);

        // The language argument is fixed to en-US whatever the device locale.
        Call<MultiQueueUserAcceptChat> call = multiQueueApiMethod.mqUserAcceptChat(mAuthentication, "en-US", object);

        // Stored before enqueue so cancelCall can reach the request while it is in flight.
        mCall=call;

        call.enqueue(new Callback<MultiQueueUserAcceptChat>() {
            @Override
            public void onResponse(@NonNull Call<MultiQueueUserAcceptChat> call, @NonNull Response<MultiQueueUserAcceptChat> response) {

                // A 2xx reply with a non-null body goes to the listener; a null body, such as an
                // empty 204 reply, produces no callback.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        if (mAddUserData != null) {
                            // dataPush is the method argument captured by this callback, so each
                            // reply carries the push event of its own request even when several
                            // requests overlap.
                            mqUserAcceptChatInterface.getMqUserAcceptChatResponse(mAddUserData,dataPush);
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
                                        // by org.json; {"Message":"Chat expired"} passes that text
                                        // through, while a body without that key falls back to the
                                        // generic text.
                                        if (Jobj.has("Message"))
                                            message = Jobj.getString("Message");
                                        else
                                            message = null;

                                        mAddUserData = null;
                                        if (message != null) {
                                            mqUserAcceptChatInterface.getMqUserAcceptChatError(message);
                                        } else {
                                            mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));
                                        }
                                    } else {
                                        mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));
                                    }

                                }
                            } catch (IOException e) {
                                // A failure while reading the body gives the generic text.
                                SharedHelpers.recordAndPrint(e);
                                mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));

                            } catch (Exception e) {
                                // A JSONException from a body that is not valid JSON, such as an
                                // HTML error page, ends here and also yields the generic text.
                                SharedHelpers.recordException(e);
                                mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));

                            }
                        } else {
                            mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MultiQueueUserAcceptChat> call, @NonNull Throwable t) {
                // Retrofit reports a canceled request here as an IOException, and this check drops
                // it without notifying the listener.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mqUserAcceptChatInterface != null) {

                        // These are failures with no HTTP reply: a timeout or an unresolved host
                        // gets a fixed English hint, and any other error gets the localized
                        // generic message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mqUserAcceptChatInterface.getMqUserAcceptChatError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mqUserAcceptChatInterface.getMqUserAcceptChatError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mqUserAcceptChatInterface.getMqUserAcceptChatError(mContext.getResources().getString(R.string.error_common_message));

                        }
                    }
                }
            }
        });

    }
}
