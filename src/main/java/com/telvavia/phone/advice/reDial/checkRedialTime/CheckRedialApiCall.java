/*
 * Asks the server whether a redial is allowed for one call log id, and hands either the parsed
 * CheckRedialResponse or an error message to a CheckRedialApiInterface callback. The auth token is
 * read once at construction. getCheckRedialApi enqueues an asynchronous Retrofit request and keeps
 * it in call, which cancelCall cancels and isRunning inspects. Both callbacks skip a call that has
 * been cancelled, so the listener hears nothing after cancelCall. A successful reply also writes
 * its status code into the shared static ApiStatus.lastResponseCode.
 */
package com.telvavia.phone.advice.reDial.checkRedialTime;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.telvavia.phone.advice.expressqueue.AppConstants;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.ApiStatus;

public class CheckRedialApiCall {
    private final Context context;
    private final CheckRedialApiInterface listener;
    private final String authentication;
    private Call<CheckRedialResponse> call;
    private CheckRedialResponse checkRedialResponse;

    public CheckRedialApiCall(Context context, CheckRedialApiInterface listener) {
        this.context = context;
        this.listener = listener;
        // Read once; when it is null, getCheckRedialApi does nothing and the listener is never
        // called.
        this.authentication = AppConstants.getAuthentication(context);
    }

    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    public void getCheckRedialApi(int callLogId) {
        if (authentication != null) {
            // Replaces any earlier call reference, so cancelCall and isRunning see only the latest
            // request.
            call = ApiUtils.getApiService().checkRedialTime(authentication, callLogId);
            call.enqueue(new Callback<CheckRedialResponse>() {
                @Override
                public void onResponse(@NonNull Call<CheckRedialResponse> call, @NonNull Response<CheckRedialResponse> response) {
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ApiStatus.lastResponseCode = response.code();
                            // The body may be null even on a successful code, and it is passed to
                            // the listener unchanged.
                            checkRedialResponse = response.body();
                            listener.setCheckRedialResponse(checkRedialResponse);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error bodies are parsed only for codes up to 500 other than 404. For
                            // example, a 400 with {"Message":"Slot closed"} reports "Slot closed",
                            // while a 404 or a 503 reports "fail".
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        String errorResponse = response.errorBody().string();
                                        // An empty or missing error body reports "fail" to the
                                        // listener.
                                        if (!errorResponse.isEmpty()) {
                                            JSONObject jObjError = new JSONObject(errorResponse);
                                            String errorMessage = null;
                                            // A JSON body without a "Message" key falls back to a
                                            // localized retry string resource.
                                            if (jObjError.has("Message")) {
                                                errorMessage = jObjError.getString("Message");
                                            }
                                            checkRedialResponse = null;
                                            if (errorMessage != null) {
                                                listener.setCheckRedialError(errorMessage);
                                            } else
                                                listener.setCheckRedialError(context.getResources().getString(R.string.places_try_again));
                                        } else listener.setCheckRedialError("fail");
                                    } else listener.setCheckRedialError("fail");
                                } catch (Exception e1) {
                                    // Malformed JSON or an unreadable body lands here; it is
                                    // logged to Crashlytics and reported as "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e1);
                                    e1.printStackTrace();
                                    listener.setCheckRedialError("fail");
                                }
                            } else listener.setCheckRedialError("fail");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckRedialResponse> call, @NonNull Throwable t) {
                    // Retrofit also reports cancellation here, so this check keeps cancelCall
                    // silent.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            // Timeouts and unresolved hosts get specific connectivity messages,
                            // and any other failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                listener.setCheckRedialError("Internet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                listener.setCheckRedialError("Please check your internet connection.");
                            } else {
                                listener.setCheckRedialError("fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isRunning() {
        // isExecuted becomes true once the call is enqueued and stays true after it finishes or is
        // cancelled, so this shows that a request was started, not that it is still in flight.
        return call != null && call.isExecuted();
    }
}
