/*
 * Sends one request that sets the opt-in flag, shows a non-cancellable spinner while it runs, and
 * reports the outcome through ToggleWhatsAppOptedInteface. toggleWhatsAppOptedApiCall builds the
 * Retrofit call with the bearer token read once in the constructor, shows the spinner and enqueues
 * the call. The callback always closes the spinner first. Unless the call was cancelled, it then
 * turns the outcome into at most one success or error callback. mCall holds the latest call, so
 * canelCall and isrunning act on that call only.
 */
package com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets the WhatsApp opt-in state with a spinner shown during the request, and passes either the
 * response or an error message to the interface.
 */
public class ToggleWhatsAppOptedApiCall {
    private final Context mContext;
    private final ToggleWhatsAppOptedInteface mToggleWhatsAppOptedInteface;
    private Call<ToggleWhatsAppOptedResponse> mCall;
    private ToggleWhatsAppOptedResponse mAddUserData;
    /**
     * The token is read once at construction, so an instance keeps sending the token it was built
     * with.
     */
    private final String mAuthentication;
    /**
     * This field is replaced on each request, so dismissDialog closes only the newest spinner.
     */
    private ProgressDialog dialog;

    public ToggleWhatsAppOptedApiCall(Context mContext, ToggleWhatsAppOptedInteface mToggleWhatsAppOptedInteface) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mToggleWhatsAppOptedInteface = mToggleWhatsAppOptedInteface;
    }

    /**
     * show() is tried before styling. If it throws, the exception is reported to Instabug and the
     * remaining setup still runs on a dialog that is not showing.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception ex) {
            InstabugReporter.catchException(ex);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // custom progress layout
        dialog.setContentView(2131559165);

        // The back key and outside taps cannot close the spinner; only dismissDialog does.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // Does nothing if no spinner was created or it is already closed, so both callbacks can
        // call it freely.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void canelCall() {
        // Cancelling an enqueued call makes Retrofit call onFailure, which closes the spinner but
        // reports no error.
        if (mCall != null)
            mCall.cancel();
    }

    public boolean isrunning() {
        // Retrofit keeps isExecuted true after the call completes or is cancelled, so this reports
        // whether the current call was ever enqueued.
        return mCall != null && mCall.isExecuted();
    }
    public void toggleWhatsAppOptedApiCall(boolean isWhatsAppOpted) {
        // Each request replaces mCall, so cancel and status checks refer only to the newest
        // request.
        mCall = ApiUtils.getApiService().getWhatsAppOptedResponse(mAuthentication, isWhatsAppOpted);
        ShowDialog();
        mCall.enqueue(new Callback<ToggleWhatsAppOptedResponse>() {
            @Override
            public void onFailure(@NonNull Call<ToggleWhatsAppOptedResponse> call, @NonNull Throwable t) {
                // A cancelled call passes no error on, but the spinner still closes.
                dismissDialog();
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mToggleWhatsAppOptedInteface != null) {
                        // Timeouts and unknown hosts get fixed network messages. Any other
                        // throwable gets the fallback string resource. Each branch clears
                        // mAddUserData first.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<ToggleWhatsAppOptedResponse> call, @NonNull Response<ToggleWhatsAppOptedResponse> response) {
                dismissDialog();
                // isSuccessful covers codes 200 to 299. The body is passed on as is and can be
                // null, for example for a 204 with no content.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int status = response.code();
                        mAddUserData = response.body();
                        mToggleWhatsAppOptedInteface.setGetToggleWhatsAppOptedSucess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500, except 404, have their error body read for a message.
                        // For example, 400, 401 and 500 are read, while 404, 502 and 503 go
                        // straight to the fallback.
                        boolean isHandled = response.code() <= 500 & response.code() != 404;
                        if (isHandled) {
                            try {
                                if (response.errorBody() != null) {
                                    // An OkHttp error body can be read only once. An empty body
                                    // gets the fallback message.
                                    String error = response.errorBody().string();
                                    String message = null;
                                    if (!error.isEmpty()) {
                                        // A body that is not JSON throws here and ends in the
                                        // generic catch below with the fallback. A JSON object
                                        // without a "Message" key also gets the fallback.
                                        JSONObject jObjError = new JSONObject(error);
                                        if (jObjError.has("Message")) {
                                            message = jObjError.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(message);
                                        } else {
                                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));

                                        }


                                    } else {
                                        mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));
                                    }
                                } else {
                                    mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));
                                }
                            } catch (IOException e) {
                                InstabugReporter.reportException(e);
                                mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));
                            } catch (Exception ex) {
                                InstabugReporter.catchException(ex);
                                mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));
                            }
                        } else {
                            mToggleWhatsAppOptedInteface.setGetToggleWhatsAppError(mContext.getResources().getString(2132018921));

                        }
                    }
                }
            }
        });
    }

}
