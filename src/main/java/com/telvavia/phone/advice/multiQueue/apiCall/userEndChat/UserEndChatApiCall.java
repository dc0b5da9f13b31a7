/*
 * Ends a chat on the server with one Retrofit request and reports the result to
 * UserEndChatInterface. The constructor reads the bearer token once. userEndChat builds the JSON
 * body, keeps the Call in mCall and enqueues it, so cancelCall and isRunning see only the latest
 * request. In the async callback, a parsed body goes to getUserEndChatInterfaceResponse; network
 * failures and error replies become text for getUserEndChatInterfaceError. Nothing is reported
 * once the call is cancelled.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userEndChat;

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

public class UserEndChatApiCall {
    /**
     * Last parsed reply; it is cleared to null on network failures and on parsed error bodies.
     */
    private MultiQueueUserEndChat mAddUserData;
    private final String mAuthentication;
    private Call<MultiQueueUserEndChat> mCall;
    private final Context mContext;
    private final UserEndChatInterface userEndChatInterface;

    public UserEndChatApiCall(Context mContext, UserEndChatInterface userEndChatInterface) {
        this.mContext = mContext;
        // The token is fixed for this instance's lifetime, so each request sends the token read at
        // construction.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.userEndChatInterface = userEndChatInterface;
    }

    /**
     * Both callbacks check call.isCanceled() before doing anything, so after this no listener
     * method runs; with no request made it does nothing.
     */
    public void cancelCall() {
        Call<MultiQueueUserEndChat> call = this.mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted never resets, so this stays true after the request completes or is cancelled and
     * is false only before userEndChat runs.
     */
    public boolean isRunning() {
        Call<MultiQueueUserEndChat> call = this.mCall;
        return call != null && call.isExecuted();
    }

    /**
     * The remark parameter is sent under the key "remarks", and a null userLoginId is written as
     * JSON null. A new call overwrites mCall, leaving any earlier request outside cancelCall's
     * reach.
     */
    public void userEndChat(String channelUrl, Integer userLoginId, String remark) {
        ApicallInterface apicallInterface = ApiUtils.getMultiQueueApiMethod();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelUrl",channelUrl);
        jsonObject.addProperty("userLoginId",userLoginId);
        jsonObject.addProperty("remarks",remark);
        this.mCall = apicallInterface.userEndChat(this.mAuthentication,"en-US",jsonObject);
        this.mCall.enqueue(new Callback<MultiQueueUserEndChat>() {
            public void onFailure(@NonNull Call<MultiQueueUserEndChat> call, @NonNull Throwable t) {
                // Timeouts and unknown hosts get fixed hint texts, checked in that order; any
                // other throwable gets the generic string resource.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (userEndChatInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            UserEndChatApiCall.this.mAddUserData = null;
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            UserEndChatApiCall.this.mAddUserData = null;
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError("Please check your internet connection.");
                        } else {
                            UserEndChatApiCall.this.mAddUserData = null;
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        }
                    }
                }
            }

            public void onResponse(@NonNull Call<MultiQueueUserEndChat> call, @NonNull Response<MultiQueueUserEndChat> response) {
                String message = null;
                // Only codes 200 to 299 reach this branch, and a null body there produces no
                // callback.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        UserEndChatApiCall.this.mAddUserData = response.body();
                        if (UserEndChatApiCall.this.mAddUserData != null) {
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceResponse(UserEndChatApiCall.this.mAddUserData);
                        }
                    }
                } else if (!call.isCanceled()) {
                    // Bodies are parsed for codes up to 500 except 404. A 400 or a 500 is read,
                    // while 404 and codes like 502 go straight to the generic error.
                    boolean hasReadableError = response.code() <= 500 && response.code() != 404;
                    if (hasReadableError) {
                        try {
                            if (response.errorBody() != null) {
                                // The body can be read only once, and an I/O failure here goes to
                                // the IOException branch.
                                String result = response.errorBody().string();
                                // An empty error body gets the generic error.
                                if (!result.isEmpty()) {
                                    // Non-JSON text throws here and ends in the general catch.
                                    // Only an exact top-level "Message" key is used;
                                    // {"Message":"Chat already closed"} sends that text, and any
                                    // other shape sends the generic error.
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.has("Message")) {
                                        message = jsonObject.getString("Message");
                                    }
                                    UserEndChatApiCall.this.mAddUserData = null;
                                    if (message != null) {
                                        UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(message);
                                    } else {
                                        UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                                    }
                                } else {
                                    UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                                }
                            }
                        } catch (IOException e) {
                            SharedHelpers.recordAndPrint(e);
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        } catch (Exception ex) {
                            SharedHelpers.recordException(ex);
                            UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                        }
                    } else {
                        UserEndChatApiCall.this.userEndChatInterface.getUserEndChatInterfaceError(UserEndChatApiCall.this.mContext.getResources().getString(R.string.str_something_wrong_error));
                    }
                }
            }
        });
    }
}
