/*
 * Sends an authenticated, paged chat-history request through Retrofit and passes the outcome to a
 * UserChatHistoryInterface listener. The token is read once from AppState in the constructor.
 * getUserChatHistory enqueues the request and keeps the Call, so cancelCall and isRunning can act
 * on it. A response that arrives after cancelCall is dropped by the isCanceled checks and never
 * reaches the listener.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistoryapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.userchathistoryapi.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryMainData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppState;
import utils.ApiResponseState;

public class UserChatHistoryApiCall {
    private final UserChatHistoryInterface listener;
    /**
     * Captured at construction, so a later change of token is not seen by this instance; create a
     * new one to pick it up.
     */
    private final String authentication;
    private final Context context;
    private Call<ChatHistoryMainData> call;
    /**
     * Set from the body on success, and set back to null on network failures and when an error
     * body with content is parsed.
     */
    private ChatHistoryMainData AddUserData;

    public UserChatHistoryApiCall(Context context, UserChatHistoryInterface listener) {
        this.context = context;
        this.listener = listener;
        authentication = AppState.getAuthentication(context);
    }

    /**
     * Retrofit then reports the call as canceled, and the isCanceled checks in both callbacks keep
     * the listener from hearing of it. Only the most recent request is held, so requests this
     * instance started earlier cannot be canceled here.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    public void getUserChatHistory(Integer pageIndex, Integer pageSize) {
        // With no token nothing is sent and the listener is never called, so callers waiting on a
        // callback must check for a token first.
        if (authentication != null) {
            call = ApiUtils.getApiService().getChatHistoryList(authentication, pageIndex, pageSize);
            call.enqueue(new Callback<ChatHistoryMainData>() {
                @Override
                public void onResponse(@NonNull Call<ChatHistoryMainData> call, @NonNull Response<ChatHistoryMainData> response) {
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The status code is written to the shared ApiResponseState only on
                            // success; error codes are not stored there.
                            ApiResponseState.statusCode = response.code();
                            AddUserData = response.body();
                            listener.onChatHistoryResponseSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to 500 other than 404 have their body parsed for a message.
                            // For example, 400 or 500 is parsed, while 404 or 503 reports "fail".
                            boolean errorMessage = response.code() <= 500 & response.code() != 404;
                            if (errorMessage) {
                                try {
                                    if (response.errorBody() != null) {
                                        String responseString = response.errorBody().string();
                                        if (!responseString.isEmpty()) {
                                            // A body like {"Message":"x"} yields "x". Both {} and
                                            // an empty body fall back to the places_try_again
                                            // string, and malformed JSON throws into the catch
                                            // blocks, which log to Crashlytics before giving the
                                            // same fallback.
                                            JSONObject jsonObject = new JSONObject(responseString);
                                            String message = null;
                                            if (jsonObject.has("Message")) {
                                                message = jsonObject.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (message != null) {
                                                listener.onChatHistoryResponseError(message);
                                            } else {
                                                listener.onChatHistoryResponseError(context.getResources().getString(R.string.places_try_again));
                                            }
                                        } else {
                                            listener.onChatHistoryResponseError(context.getResources().getString(R.string.places_try_again));
                                        }
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    listener.onChatHistoryResponseError(context.getResources().getString(R.string.places_try_again));
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    listener.onChatHistoryResponseError(context.getResources().getString(R.string.places_try_again));
                                }
                            } else {
                                listener.onChatHistoryResponseError("fail");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ChatHistoryMainData> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            // Timeouts and unknown-host errors get their own localized messages;
                            // every other failure reports the literal "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                listener.onChatHistoryResponseError(context.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                listener.onChatHistoryResponseError(context.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                listener.onChatHistoryResponseError("fail");
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Retrofit's isExecuted stays true once the request is enqueued, including after it completes.
     * So this reports whether a request has been started, not whether one is still in flight.
     */
    public boolean isRunning() {
        return call != null && call.isExecuted();
    }
}
