/*
 * Loads the question list through Retrofit with a basic-auth header, behind a loader the user
 * cannot dismiss, and passes the result to one of two listener types through deliver. questionApi
 * enqueues the request, and its callbacks close the loader and turn the outcome into a body with
 * "sucess", or null with a server message, a retry, timeout or no-internet text, or "fail".
 * canelCall only cancels the latest request and leaves the loader to onFailure, and isrunning
 * tells whether a request was ever started.
 */
package com.telvavia.phone.advice.apicall.questionandans.qandaapicall;

import app.listeners4.CallbackMarkerW;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.interfaces.QuestionApiGetDataInterface;
import com.telvavia.phone.advice.javaclass.WhatCanYouAsk;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsApiCall {

    /**
     * Holds the latest enqueued request; each questionApi call replaces it.
     */
    private Call<QuestionApiMain> call;
    /**
     * Typed as CallbackMarkerW but used only through the casts in deliver.
     */
    private final CallbackMarkerW lisner;
    private final Context context;
    /**
     * The header is taken from AdviceUtils without the context; if it is null, questionApi does
     * nothing.
     */
    private final String Authantecation;
    /**
     * Body of the latest successful response; error branches set it back to null.
     */
    private QuestionApiMain AddUserData;
    private ProgressDialog dialog;

    public QuestionsApiCall(Context context, CallbackMarkerW lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBasicAuthHeader();
    }

    /** Hands the result to the listener: the onboarding question page, or else the questions screen. */
    private void deliver(QuestionApiMain data, String message) {
        // Any listener that does not implement QuestionApiGetDataInterface is cast to
        // WhatCanYouAsk, so the constructor's listener must be one of these two types.
        if (lisner instanceof QuestionApiGetDataInterface) {
            ((QuestionApiGetDataInterface) lisner).getquestiondataapi(data, message);
        } else {
            ((WhatCanYouAsk) lisner).showQuestions(data, message);
        }
    }

    private void ShowDialog() {
        // A new dialog is made for each request, and the field holds the latest one for
        // dismissDialog.
        dialog = new ProgressDialog(context);
        // A failed show() is recorded and setup continues, so the request is still sent.
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        // 0 is ProgressDialog.STYLE_SPINNER.
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null)
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        // This is set after show() because showing runs AlertDialog's onCreate, which would
        // replace an earlier content view with the stock layout.
        dialog.setContentView(R.layout.progress_loader);
        // The loader is not cancelable, so it stays until a callback calls dismissDialog.
        dialog.setCancelable(false);

    }

    private void dismissDialog() {
        // The null and isShowing checks make extra calls do nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void canelCall() {
        // The loader is not closed here; cancelling makes Retrofit call onFailure, which dismisses
        // it.
        if (call != null)
            call.cancel();
    }

    public boolean isrunning() {
        // isExecuted stays true after the call finishes or is cancelled, so this reports that a
        // request was started, not that one is running.
        return call != null && call.isExecuted();

    }


    public void questionApi() {
        if (Authantecation != null) {
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            // The loader is created before enqueue, so the callback that closes it has a dialog to
            // close.
            ShowDialog();
            call = apicallInterface.getAstroTopicQuestion(Authantecation);
            call.enqueue(new Callback<QuestionApiMain>() {
                @Override
                public void onResponse(@NonNull Call<QuestionApiMain> call, @NonNull Response<QuestionApiMain> response) {
                    // The loader is closed first, so even a cancelled call's response removes it.
                    dismissDialog();

                    if (response.isSuccessful()) {
                        // A cancelled call delivers nothing.
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();
                            deliver(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // A 404 or a code above 500 gives "fail" without reading the body. For
                            // example, 400 or 500 are parsed, while 404 or 503 are not.
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it can be read only once.
                                        String responseError = response.errorBody().string();

                                        if (!responseError.isEmpty()) {

                                            // Text that is not JSON throws here and is caught
                                            // below, which delivers the retry text.
                                            JSONObject responseErrorBody = new JSONObject(responseError);

                                            String message = null;
                                            // For example, {"Message":"Invalid code"} is delivered
                                            // as (null, "Invalid code"); JSON without that key
                                            // gives the retry text.
                                            if (responseErrorBody.has("Message"))
                                                message = responseErrorBody.getString("Message");
                                            AddUserData = null;
                                            if (message != null) {
                                                deliver(null, message);
                                            } else {
                                                deliver(null, context.getResources().getString(R.string.retry_text));

                                            }
                                        } else {
                                            AddUserData = null;
                                            deliver(null, context.getResources().getString(R.string.retry_text));
                                        }
                                    }
                                } catch (IOException e) {
                                    // The read failure is recorded, and the listener still gets
                                    // the retry text.
                                    SharedHelpers.recordAndPrint(e);
                                    AddUserData = null;
                                    deliver(null, context.getResources().getString(R.string.retry_text));
                                } catch (Exception e) {
                                    // This also catches JSON parse errors.
                                    SharedHelpers.recordException(e);
                                    deliver(null, context.getResources().getString(R.string.retry_text));

                                }
                            } else {
                                deliver(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QuestionApiMain> call, @NonNull Throwable t) {
                    // The loader is always dismissed; once a call is cancelled, no listener call
                    // is made.
                    dismissDialog();
                    if (!call.isCanceled()) {
                        t.printStackTrace();

                        // With no listener, the failure is only printed.
                        if (lisner != null) {
                            // A timeout and an unknown host get their own texts; any other failure
                            // gets "fail".
                            if (t instanceof SocketTimeoutException) {

                                AddUserData = null;
                                deliver(null, context.getResources().getString(R.string.timeout_text));
                            } else if (t instanceof UnknownHostException) {

                                AddUserData = null;
                                deliver(null, context.getResources().getString(R.string.internet_error_text));
                            } else {

                                AddUserData = null;
                                deliver(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }


}
