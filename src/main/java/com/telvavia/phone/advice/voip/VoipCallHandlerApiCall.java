/*
 * Sends a hang-up request to the VOIP API with a bearer token and reports the outcome to a
 * VoipCallHandlerInterface listener. The constructor reads the token once. getHandleVoipApiCall
 * enqueues the request asynchronously and keeps the Call, so cancelCall and isRunning act on it.
 * Results reach the listener as the parsed body on success, or as an error string taken from the
 * server message, a string resource or "fail". Cancelled calls report nothing.
 */
package com.telvavia.phone.advice.voip;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreporting.CrashReporter;

public class VoipCallHandlerApiCall {

        Context context;
        String authentication;
        VoipCallHandlerInterface mListener;
        ApicallInterface apiInterface;
        Call<VoipCallResponse> call;
        /**
         * Set to the body on success, and set to null when a parsed error body or a network
         * failure is reported.
         */
        VoipCallResponse AddUserData;

        public VoipCallHandlerApiCall(Context c, VoipCallHandlerInterface listener) {
            this.context = c;
            this.mListener = listener;
            // The token is read only here; if it is null, getHandleVoipApiCall sends nothing and
            // the listener is never called.
            authentication = AdviceUtils.getBearerToken(context);
        }

        public void cancelCall() {
            if (call != null) {
                call.cancel();
            }
        }

        public void getHandleVoipApiCall(JsonObject object) {
            if (authentication != null) {
                apiInterface = ApiUtils.getVoipApiService();
                // Each request replaces the stored Call, so cancelCall and isRunning see only the
                // latest one.
                call = apiInterface.voiceCallHangUp(authentication, "application/json", object);

                call.enqueue(new Callback<VoipCallResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<VoipCallResponse> call, @NonNull Response<VoipCallResponse> response) {
                        if (response.isSuccessful()) {
                            // A cancelled request is not reported, even if a response arrived.
                            if (!call.isCanceled()) {
                                AddUserData = response.body();
                                mListener.voipHandleCallSuccess(AddUserData);
                            }
                        } else {
                            if (!call.isCanceled()) {
                                // Codes up to 500 with an error body, other than 404, parse the
                                // body; 404, a missing body and codes above 500 report "fail".
                                // Example: 400 with {"Message":"Busy"} reports "Busy", while 503
                                // reports "fail".
                                if (response.code() <= 500) {
                                    if (response.errorBody() != null && response.code() != 404) {
                                        try {
                                            String erroRes = response.errorBody().string();
                                            // An empty error body reports "fail" to the listener.
                                            if (!erroRes.isEmpty()) {
                                                JSONObject obj = new JSONObject(erroRes);
                                                String erromsg = null;
                                                // Without a "Message" key, the error falls back to a
                                                // string resource looked up by its numeric id.
                                                if (obj.has("Message")) {
                                                    erromsg = obj.getString("Message");
                                                }
                                                AddUserData = null;
                                                if (erromsg != null) {
                                                    mListener.voipHandleCallError(erromsg);
                                                } else {
                                                    mListener.voipHandleCallError(context.getResources().
                                                            getString(2132018921));
                                                }
                                            } else {
                                                mListener.voipHandleCallError("fail");
                                            }
                                        } catch (JSONException | IOException e) {
                                            // Unparseable JSON or a failed body read is
                                            // recorded and reported to the listener as "fail".
                                            CrashReporter.getInstance().recordException(e);
                                            mListener.voipHandleCallError("fail");
                                        }
                                    } else {
                                        mListener.voipHandleCallError("fail");
                                    }
                                } else {
                                    mListener.voipHandleCallError("fail");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<VoipCallResponse> call, @NonNull Throwable t) {
                        // Timeouts get the connection-timed-out text; unknown hosts and every
                        // other failure get the generic try-again text. With a null listener
                        // nothing is reported.
                        if (!call.isCanceled()) {
                            if (mListener != null) {
                                if (t instanceof SocketTimeoutException) {
                                    AddUserData = null;
                                    mListener.voipHandleCallError(context.getResources().
                                            getString(R.string.connection_timed_out_server_may_be_down));
                                } else if (t instanceof UnknownHostException) {
                                    AddUserData = null;
                                    mListener.voipHandleCallError(context.getResources()
                                            .getString(R.string.something_went_wrong_please_try_again_later));
                                } else {
                                    AddUserData = null;
                                    mListener.voipHandleCallError(context.getResources()
                                            .getString(R.string.something_went_wrong_please_try_again_later));
                                }
                            }
                        }
                    }
                });
            }
        }
        public boolean isRunning() {
            // True once the stored Call has been enqueued, and it stays true after that Call
            // completes or is cancelled; false before the first request.
            return call != null && call.isExecuted();
        }
    }
