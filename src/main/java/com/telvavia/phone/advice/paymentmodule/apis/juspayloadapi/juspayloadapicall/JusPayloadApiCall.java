/*
 * Fetches a payload through Retrofit for the "Android" platform, using a bearer token read at
 * construction. A non-cancelable spinner shows while waiting, and the result goes to a
 * JuspayLoadApiInterface. Every response and failure first dismisses the spinner, and calls seen
 * as canceled produce no callback. Errors reach the listener as the server's "Message" text, a
 * connection hint, or a generic string. canelCall stops the request and spinner, and isrunning
 * reports whether the current call was ever started.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JusPayloadApiCall {
    final private Context context;
    /**
     * The token is read once here; if it is null, loadJusPayload does nothing, shows no spinner
     * and never calls the listener.
     */
    final private String Authantecation;
    /**
     * Holds the last successful body; the error paths that set it reset it to null.
     */
    private JusPayloadMainData AddUserData;
    final private JuspayLoadApiInterface lisner;
    private ProgressDialog dialog;
    private ApicallInterface apiInterface;
    /**
     * Holds only the most recent request, which is what canelCall and isrunning act on.
     */
    private Call<JusPayloadMainData> call;

    public JusPayloadApiCall(Context context, JuspayLoadApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(this.context);
        // show() can throw when the context's window is gone; the exception is printed and setup
        // continues on the unshown dialog.
        try {
            dialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progress_dialog_view);
        // The back key cannot close the spinner, so only dismissDialog removes it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A canceled call reaches the callbacks with isCanceled true, so the listener hears nothing
     * after this.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call is enqueued, even after it completes or is
     * canceled; it returns false before any load.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else return false;
    }

    public void loadJusPayload() {

        if (Authantecation != null) {
            ShowDialog();
            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getJusPayPayload(Authantecation, "Android");
            call.enqueue(new Callback<JusPayloadMainData>() {
                @Override
                public void onResponse(@NonNull Call<JusPayloadMainData> call, @NonNull Response<JusPayloadMainData> response) {
                    // The spinner is dismissed before any branching, so every outcome removes it.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A call canceled after its response arrived is dropped silently; a
                        // successful body may be null, and it is passed on as is.
                        if (!call.isCanceled()) {
                            int code = response.code();
                            AddUserData = response.body();
                            lisner.onJuspayLoadSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes other than 404 up to 500 try the error body, so 400 and 500
                            // are parsed, while 404 and 502 get the generic text.
                            if (response.code() != 404 & response.code() <= 500) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it can be read only this
                                        // once.
                                        String jsonError = response.errorBody().string();
                                        // A missing or empty error body gets the generic text.
                                        if (!jsonError.isEmpty()) {
                                            // For example, {"Message":"Card declined"} reaches the
                                            // listener as "Card declined", while {} falls back to
                                            // the generic text.
                                            JSONObject json = new JSONObject(jsonError);
                                            String Message = null;
                                            if (json.has("Message")) {
                                                Message = json.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (Message != null) {
                                                lisner.onJuspayLoadError(Message);
                                            } else {
                                                lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                                            }
                                        } else {
                                            lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                                        }
                                    } else {
                                        lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                                    }
                                } catch (IOException e) {
                                    // An I/O failure while reading the body is reported, and the
                                    // listener gets the generic text.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));

                                } catch (Exception e) {
                                    // This catches, for example, a body that is not valid JSON;
                                    // the error is recorded, and the listener gets the generic
                                    // text.
                                    SharedHelpers.recordException(e);
                                    lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                                }
                            } else {
                                lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JusPayloadMainData> call, @NonNull Throwable t) {
                    dismissDialog();
                    // This skips the callback after canelCall.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get specific connection messages; any
                            // other failure gets the generic text.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onJuspayLoadError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onJuspayLoadError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onJuspayLoadError(context.getResources().getString(R.string.err_occured));
                            }
                        }
                    }
                }
            });
        }
    }
}
