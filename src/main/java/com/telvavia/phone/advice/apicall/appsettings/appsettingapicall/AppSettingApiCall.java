/*
 * Fetches the app's settings with a Basic-auth request and hands the result to an
 * AppSettingsInterface listener. getKeyDetail keeps the enqueued call in mCall, which canelCall
 * and isrunning then act on. A successful response passes its body straight through. HTTP errors
 * and network failures become one user-facing message, preferring the server's JSON "Message"
 * field. Callbacks for a cancelled call are ignored.
 */
package com.telvavia.phone.advice.apicall.appsettings.appsettingapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.appsettings.AppSettingsInterface;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingApiCall {

    /**
     * The Basic auth header is computed once in the constructor and reused for every request from
     * this instance.
     */
    private final String Authantecation;
    private final Context mContext;
    private ProgressDialog dialog;
    /**
     * The latest request; a second getKeyDetail replaces it, leaving the earlier call running but
     * out of reach of canelCall.
     */
    private Call<AppSettingMainResponse> mCall;
    private final AppSettingsInterface mActiveChatSessionInterface;
    /**
     * Holds the last successful body; the network-failure path and the error paths that read the
     * body set it back to null.
     */
    private AppSettingMainResponse mAddUserData;

    public AppSettingApiCall(Context context, AppSettingsInterface activeChatSessionInterface) {
        this.mContext = context;
        Authantecation = AdviceUtils.getBasicAuthHeader();
        this.mActiveChatSessionInterface = activeChatSessionInterface;

    }

    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progressdialog_layout);
        dialog.setCancelable(false);
    }

    /**
     * After cancel, Retrofit reports the call through onFailure with isCanceled true, so the
     * listener receives nothing for it.
     */
    public void canelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void getKeyDetail() {
        // "Android" is sent as a fixed second argument after the auth header; the proxy comes from
        // ApiUtils.getApiService, which builds a new client on each request.
        mCall = ApiUtils.getApiService().getKeyDetail(Authantecation,"Android");

        mCall.enqueue(new Callback<AppSettingMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppSettingMainResponse> call, @NonNull Response<AppSettingMainResponse> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        // The body is passed on as it is, so the listener can receive null when a
                        // successful response carries no body.
                        mAddUserData = response.body();
                        mActiveChatSessionInterface.setAppSettingSuccess(mAddUserData);

                    }
                } else {
                    if (!call.isCanceled()) {
                        // The non-short-circuit & still acts as a plain AND here. For example, 400
                        // or 500 parse the error body, while 404 and 503 skip parsing and report
                        // server_error.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {

                                    String errorResponse = response.errorBody().string();
                                    // An empty error body cannot be parsed as JSON, so this path
                                    // reports server_error and returns before the parse.
                                    if (errorResponse.isEmpty() || response.errorBody().toString().isEmpty()) {
                                        mAddUserData = null;
                                        mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                                        return;
                                    }
                                    JSONObject jsonObject = new JSONObject(errorResponse);
                                    String erromessage = null;

                                    // {"Message":"Invalid key"} reaches the listener as "Invalid
                                    // key"; JSON that lacks the key gives
                                    // string_responseis_null_error instead.
                                    if (jsonObject.has("Message")) {
                                        erromessage = jsonObject.getString("Message");
                                    }

                                    mAddUserData = null;
                                    if (erromessage != null)
                                        mActiveChatSessionInterface.setAppSettingError(erromessage);
                                    else
                                        mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.string_responseis_null_error));

                                }


                            } catch (JSONException e) {
                                // Malformed JSON in the error body ends here and is reported as
                                // server_error.
                                SharedHelpers.recordException(e);
                                mAddUserData = null;
                                mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                            } catch (IOException e) {
                                // Reading the error body stream failed; this is also reported as
                                // server_error.
                                SharedHelpers.recordException(e);
                                mAddUserData = null;
                                mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                            }

                        } else {
                            mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<AppSettingMainResponse> call, @NonNull Throwable t) {
                // A cancelled call also arrives here; the check keeps it silent, so the messages
                // below only come from real network errors.
                if (!call.isCanceled()) {
                    dismissDialog();
                    t.printStackTrace();
                    if (mActiveChatSessionInterface != null) {
                        // A timeout and an unknown host each get their own fixed message; any
                        // other failure falls back to server_error.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setAppSettingError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setAppSettingError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mActiveChatSessionInterface.setAppSettingError(mContext.getResources().getString(R.string.server_error));
                        }
                    }
                }

            }
        });
    }

    /**
     * Retrofit marks a call executed once it is enqueued, so this stays true after the first
     * getKeyDetail, even when the response has already arrived.
     */
    public boolean isrunning() {
        if (mCall != null && mCall.isExecuted()) {
            return true;

        }
        return false;
    }

    private void dismissDialog() {
    }

}
