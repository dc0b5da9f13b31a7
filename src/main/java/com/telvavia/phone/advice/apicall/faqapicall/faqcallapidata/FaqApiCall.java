/*
 * Requests FAQ content for a page id through the shared Retrofit API service and reports the
 * result to a FaqGetDataLisner as a data object plus a status string. The constructor fixes the
 * auth header. GetFaqData shows a non-cancelable spinner, enqueues the request, and each callback
 * closes the spinner before reporting. Success passes the body with "sucess", while HTTP errors
 * and network failures pass null with a server message or a fixed text. The latest request is kept
 * so isrunning and canelCall can act on it.
 */
package com.telvavia.phone.advice.apicall.faqapicall.faqcallapidata;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.faqapicall.FaqGetDataLisner;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.FaqMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqApiCall {
    private String Authantecation;
    private ProgressDialog dialog;
    private Call<FaqMainData> call;
    private Context context;
    private FaqGetDataLisner lisner;
    private FaqMainData AddUserData;
    public FaqApiCall(Context context, FaqGetDataLisner lisner){
        this.context =context;
        this.lisner=lisner;
        // The user token header wins and the app token header is the fallback; if both are null,
        // GetFaqData neither shows the dialog nor sends a request nor notifies the listener.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        // A failing show is only printed, so the style, background and layout below are still
        // applied to the dialog object.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public void GetFaqData(String pageId) {
        if (Authantecation != null) {
            ShowDialog();
            // Each call replaces both the dialog and call fields, so an earlier request that is
            // still running can no longer be cancelled through this object.
            call = ApiUtils.getApiService().getFaqMainData(Authantecation,pageId);
            call.enqueue(new Callback<FaqMainData>() {
                @Override
                public void onResponse(final Call<FaqMainData> call, Response<FaqMainData> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The shared response code is updated only on success; error codes
                            // leave it unchanged.
                            ServiceConstant.responseCode=response.code();
                            AddUserData = response.body();
                            lisner.getFaqData(AddUserData, "sucess");
                        }
                    } else if (!call.isCanceled()) {
                        // The error body is parsed only when the code is neither 500 nor 404. For
                        // example, a 400 with {"message":"Bad id"} reports (null, "Bad id"), while
                        // a 500 or 404 reports (null, "fail") without reading the body.
                        boolean is500 = response.code() != 500;
                        boolean is404 = !(response.code() == 404);
                        if (is500 & is404) {
                            Gson gson = new GsonBuilder().create();
                            try {
                                if (response.errorBody() != null) {

                                    // string() consumes the body. An empty body makes Gson return
                                    // null and ends in "fail", and malformed JSON throws into the
                                    // catches below.
                                    ErrorPojoClass errorPojoClass = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    AddUserData = null;
                                    if (errorPojoClass != null && errorPojoClass.getMessage() != null) {
                                        lisner.getFaqData(AddUserData, errorPojoClass.getMessage());
                                    } else {
                                        lisner.getFaqData(null, "fail");
                                    }
                                } else {
                                    lisner.getFaqData(null, "fail");
                                }
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFaqData(null, "fail");
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFaqData(null, "fail");
                            }
                        } else {
                            lisner.getFaqData(null, "fail");
                        }
                    }


                }

                @Override
                public void onFailure(final Call<FaqMainData> call, Throwable t) {
                    dismissDialog();
                    // A request cancelled through canelCall arrives here as a failure; this check
                    // keeps it from reaching the listener, while the dialog above is still closed.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getFaqData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getFaqData(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getFaqData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // isExecuted stays true once the request has been enqueued, even after it completes or is
        // cancelled, so this tells whether a request was ever started.
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
