/*
 * Loads a page of call feedback entries, filtered by advisory type id and search key, and passes
 * the outcome to a FeedbackApiCallInterface as a data object plus a status string. The auth header
 * is chosen once in the constructor. GetfeedbacklistApi shows a blocking spinner, enqueues the
 * request and closes the spinner in the callback. Success delivers the body with "sucess", while
 * HTTP errors and network failures deliver null with a parsed server message or a fixed text.
 * isrunning and canelCall act on the most recent request only.
 */
package com.telvavia.phone.advice.apicall.feedbackapicall.feedbackapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans.FeedbackApimain;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.FeedbackApiCallInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Feedbackapicall {
    private String counteyId;
    private String Authantecation;
    private ProgressDialog dialog;
    private Call<FeedbackApimain> call;
    private Context context;
    private FeedbackApiCallInterface lisner;
    private FeedbackApimain AddUserData;

    public Feedbackapicall(Context context, FeedbackApiCallInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        // Prefers the user token header and falls back to the app token header; if both are null,
        // GetfeedbacklistApi does nothing.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            // A failing show is recorded in Crashlytics and printed, and the dialog setup below
            // still runs.
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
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

    /**
     * The three parameters are passed to the service in this order, and null values are handed on
     * unchanged. Each call replaces the previous dialog and request.
     */
    public void GetfeedbacklistApi(Integer advisoryTypeId, String searchKey, Integer pageNumber) {
        if (Authantecation != null) {
            ShowDialog();
            call = ApiUtils.getApiService().getcallfeedbacklist(Authantecation,advisoryTypeId,searchKey,pageNumber);
            call.enqueue(new Callback<FeedbackApimain>() {
                @Override
                public void onResponse(final Call<FeedbackApimain> call, Response<FeedbackApimain> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Only a successful response updates the shared response code.
                            ServiceConstant.responseCode=response.code();
                            AddUserData = response.body();
                            lisner.getFeedbackApicalllist(AddUserData, "sucess");
                        }
                    } else if (!call.isCanceled()) {
                        // Parsing happens only when the code is neither 500 nor 404. A 400 whose
                        // body is {"message":"Invalid page"} reports (null, "Invalid page"), an
                        // error body without a message reports "fail", and a 500 or 404 reports
                        // "fail" without reading the body.
                        boolean is500 = response.code() != 500;
                        boolean is404 = !(response.code() == 404);
                        if (is500 & is404) {
                            Gson gson = new GsonBuilder().create();
                            // This default is replaced by the parse result; if Gson returns null
                            // for an empty body, the null check below sends "fail".
                            ErrorPojoClass errorPojoClass = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null) {

                                    errorPojoClass = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    AddUserData = null;
                                    if (errorPojoClass != null && errorPojoClass.getMessage() != null) {
                                        lisner.getFeedbackApicalllist(AddUserData, errorPojoClass.getMessage());
                                    } else {
                                        lisner.getFeedbackApicalllist(null, "fail");
                                    }
                                } else {
                                    lisner.getFeedbackApicalllist(null, "fail");
                                }
                            } catch (IOException e) {
                                // Reading or parsing errors are logged to Crashlytics and end as
                                // "fail".
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFeedbackApicalllist(null, "fail");
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFeedbackApicalllist(null, "fail");
                            }
                        } else {
                            lisner.getFeedbackApicalllist(null, "fail");
                        }
                    }


                }

                @Override
                public void onFailure(final Call<FeedbackApimain> call, Throwable t) {
                    // The dialog is closed for every call, and only a call that was not cancelled
                    // notifies the listener.
                    dismissDialog();
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        // Timeouts and unknown hosts map to user-facing texts; any other throwable
                        // maps to "fail".
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist(AddUserData, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // isExecuted remains true after the request finishes or is cancelled, so this reports that
        // a request was started, not that it is still in flight.
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        // Cancels the latest request; an in-flight one then ends in onFailure, which closes the
        // dialog without calling the listener.
        if (call != null) {
            call.cancel();
        }
    }
}
