/*
 * Sends one transaction-init request through Retrofit and reports the outcome to a
 * JusPayTranInitInterface listener. The constructor reads the bearer token once, and
 * loadJusPayTranInit builds the call from ApiUtils, enqueues it and routes the result to at most
 * one listener method, skipping cancelled calls. canelCall and isrunning act only on the latest
 * call, so a second load replaces the handle through which the first could be cancelled. An error
 * becomes either the "Message" from the error body or the app's generic strError text.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class JusPayTranInitApiCall {
    private final Context context;
    private final JusPayTranInitInterface lisner;
    private ApicallInterface apiInterface;
    /**
     * Handle to the latest enqueued call, which stays null until loadJusPayTranInit runs with a
     * token.
     */
    private Call<JuspayTranMainData> call;
    /**
     * The token is read once in the constructor, so this instance never sees a token obtained
     * later; if it is null, loadJusPayTranInit returns without calling the listener.
     */
    private final String Authantecation;
    /**
     * Holds the last successful body. It is cleared when an error body is parsed as JSON and on
     * transport failures, and it is left unchanged on the other error paths.
     */
    private JuspayTranMainData AddUserData;

    public JusPayTranInitApiCall(Context context, JusPayTranInitInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(this.context);
    }

    /**
     * After cancelling, both callbacks return without notifying, because each checks isCanceled
     * first; when call is still null, nothing happens.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();

    }

    /**
     * Retrofit's isExecuted turns true as soon as the call is enqueued and stays true after the
     * call finishes or is cancelled, so this reports that a request was started, not that it is
     * still in flight.
     */
    public boolean isrunning() {
        if (call != null)
            return call.isExecuted();
        else
            return false;
    }

    public void loadJusPayTranInit(JusPayTranMainRequest jusPayTranMainRequest) {
        if (Authantecation != null) {
            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getJusPayInitTran(Authantecation, jusPayTranMainRequest);
            call.enqueue(new Callback<JuspayTranMainData>() {
                @Override
                public void onResponse(@NonNull Call<JuspayTranMainData> call, @NonNull Response<JuspayTranMainData> response) {
                    // A 2xx status. body() can be null, for example on a 204, and is passed to the
                    // listener as is.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            lisner.onJusPayTranInitSuccess(AddUserData);

                        }

                    } else {
                        if (!call.isCanceled())
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    // An absent or empty error body falls back to the generic
                                    // message.
                                    if (response.errorBody() != null) {
                                        // The error body stream can be read only once, so its text
                                        // is kept in errordata for parsing.
                                        String errordata = response.errorBody().string();

                                        if (!errordata.isEmpty()) {
                                            JSONObject jsonObject = new JSONObject(errordata);
                                            String getMessage;

                                            // Valid JSON without a "Message" key, such as {},
                                            // falls through to the generic text below.
                                            if (jsonObject.has("Message")) {
                                                getMessage = jsonObject.getString("Message");
                                            } else {
                                                getMessage = null;
                                            }
                                            AddUserData = null;
                                            if (getMessage != null) {
                                                lisner.onJusPayTranInitError(getMessage);

                                            } else {
                                                lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));

                                            }

                                        } else {
                                            lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));
                                        }


                                    } else {
                                        lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));
                                    }
                                } catch (Exception e) {
                                    // Covers a failed read and a body that is not valid JSON,
                                    // which fall back to the generic message.
                                    CrashReporter.getInstance().recordException(e);
                                    lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));

                                }


                            } else {

                                lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));
                            }
                    }

                }


                @Override
                public void onFailure(@NonNull Call<JuspayTranMainData> call, @NonNull Throwable t) {
                    // Retrofit also routes a cancelled call here, and this check keeps
                    // cancellation from reaching the listener as an error.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unresolvable hosts get fixed English texts, and every
                            // other throwable gets the localized generic message.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onJusPayTranInitError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onJusPayTranInitError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onJusPayTranInitError(context.getResources().getString(R.string.strError));
                            }
                        }
                    }
                }
            });
        }
    }
}
