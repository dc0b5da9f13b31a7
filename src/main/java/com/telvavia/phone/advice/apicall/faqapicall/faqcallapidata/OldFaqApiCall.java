/*
 * Fetches the older FAQ data set for the user's stored country and reports it to an
 * OldFaqGetDataLisner as a data object plus a status string. Construction fixes the auth header.
 * GetFaqData shows a blocking spinner, enqueues the request and closes the spinner in whichever
 * callback runs. A successful reply hands over the body with "sucess", while HTTP errors and
 * network failures hand over null with a server message or a fixed text. The stored call handle
 * lets isrunning and canelCall act on the latest request.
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
import com.telvavia.phone.advice.apicall.faqapicall.OldFaqGetDataLisner;
import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OldFaqApiCall {
    private String Authantecation;
    private ProgressDialog dialog;
    /**
     * Holds the latest request only; each GetFaqData call overwrites it.
     */
    private Call<FaqMainData> call;
    private Context context;
    private OldFaqGetDataLisner lisner;
    /**
     * Holds the last successful body. It is set to null after a parsed error body and on network
     * failures, but the other "fail" paths leave it unchanged.
     */
    private FaqMainData AddUserData;
    public OldFaqApiCall(Context context, OldFaqGetDataLisner lisner){
        this.context =context;
        this.lisner=lisner;
        // User token first, app token second; with neither, GetFaqData returns silently and the
        // listener is never called.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_item_center);
        // Back presses cannot close the spinner, so dismissDialog in the callbacks is the only
        // code here that ends it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // The null check allows calling this before any dialog exists, and isShowing skips a
        // dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public void GetFaqData() {
        if (Authantecation != null) {
            ShowDialog();
            // The country short name is read from Preferences on each call rather than once at
            // construction.
            call = ApiUtils.getApiService().getFaqMainDataOld(Authantecation, Preferences.getCountryShortName(context));
            call.enqueue(new Callback<FaqMainData>() {
                @Override
                public void onResponse(final Call<FaqMainData> call, Response<FaqMainData> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode=response.code();
                            AddUserData = response.body();
                            lisner.getFaqData(AddUserData, "sucess");
                        }
                    } else if (!call.isCanceled()) {
                        // Only codes other than 500 and 404 have their error body parsed. For
                        // example, a 422 whose body carries a message reports that message, while
                        // a 404 reports "fail" directly.
                        boolean is500 = response.code() != 500;
                        boolean is404 = !(response.code() == 404);
                        if (is500 & is404) {
                            Gson gson = new GsonBuilder().create();
                            try {
                                if (response.errorBody() != null) {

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
                    // Cancellation surfaces as a failure; this check drops it so that canelCall
                    // never produces a connection-error message.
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
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        // Does nothing before the first GetFaqData call, while call is still null.
        if (call != null) {
            call.cancel();
        }
    }
}
