/*
 * Sends an astrologer notification request for one astrologer and reports the result, together
 * with the list position the instance was created with, to a listener. The constructor picks a
 * user token or falls back to the app token. getNotificationApiCall shows a non-cancelable spinner
 * and enqueues the request, and each callback dismisses the spinner before deciding what to
 * report. Every reply goes through one listener method as data plus a status string: "sucess" with
 * the body, otherwise null with a server message, a network message or "fail". Requests cancelled
 * with canelCall close the spinner but reach no listener.
 */
package com.telvavia.phone.advice.apicall.astronotifeapicall.astronotefygetapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UserAstroNotefySetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAstroNotefiyApiCall {

    private ProgressDialog dialog;
    private Context context;
    private UserAstroNotefySetDataLisner lisner;
    private Call<NotefiyMainData> call;
    private NotefiyMainData AddUserData;
    /**
     * Null only when both token lookups return null, in which case getNotificationApiCall does
     * nothing at all.
     */
    private String Authantecation;
    private Integer AstrologerLoginId;
    /**
     * Not sent with the request; it is handed back unchanged in every listener callback.
     */
    private int pos;

    public UserAstroNotefiyApiCall(Context context, UserAstroNotefySetDataLisner lisner, Integer AstrologerLoginId, int pos) {
        this.context = context;
        this.lisner = lisner;
        this.AstrologerLoginId = AstrologerLoginId;
        this.pos = pos;

        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    /**
     * Exceptions from show() are recorded and swallowed, and the style, background and layout are
     * still applied afterwards; the user cannot dismiss the dialog, only dismissDialog can.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }

    /**
     * Guards against a dialog that was never created or is already closed, since dismissDialog
     * runs in every callback.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void getNotificationApiCall() {
        // With no token there is no spinner, no request and no callback, so the listener is never
        // told.
        if (Authantecation != null) {
            ShowDialog();
            // A Retrofit Call runs once, so each invocation makes a new one and replaces the field
            // read by isrunning and canelCall.
            call = ApiUtils.getApiService().postUserAstroNotifySet(Authantecation, AstrologerLoginId);
            call.enqueue(new Callback<NotefiyMainData>() {
                @Override
                public void onResponse(Call<NotefiyMainData> call, Response<NotefiyMainData> response) {
                    // The spinner is dismissed before the cancel check, so it closes even when the
                    // reply is discarded.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Shared static status code, set only on success.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getsetUserAstroNotifycationData(AddUserData, "sucess", pos);
                        }

                    } else {
                        if (!call.isCanceled()) {
                            // 404 and 500 report "fail" without reading the body; other codes, for
                            // example 401, try to pull a message from the error JSON.
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass error;
                                try {
                                    // With no error body or no message, "fail" is reported, as
                                    // for parse exceptions.
                                    if (response.errorBody() != null) {
                                        // Malformed JSON makes Gson throw, and the general catch
                                        // below turns that into "fail".
                                        error = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (error != null && error.getMessage() != null) {
                                            lisner.getsetUserAstroNotifycationData(AddUserData, error.getMessage(), pos);
                                        } else {
                                            lisner.getsetUserAstroNotifycationData(null, "fail", pos);
                                        }
                                    } else {
                                        lisner.getsetUserAstroNotifycationData(null, "fail", pos);
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getsetUserAstroNotifycationData(null, "fail", pos);
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getsetUserAstroNotifycationData(null, "fail", pos);

                                }

                            } else {
                                lisner.getsetUserAstroNotifycationData(null, "fail", pos);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<NotefiyMainData> call, Throwable t) {
                    // Retrofit delivers cancellation here as well: the spinner is closed first,
                    // then the isCanceled check drops the report.
                    dismissDialog();
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        // On this failure path a report is sent only when a listener is set; the
                        // response path calls the listener without this check.
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getsetUserAstroNotifycationData(null, "InterNet Connection is Slow Please Try Again", pos);
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getsetUserAstroNotifycationData(null, "Please check your internet connection.", pos);

                            } else {
                                AddUserData = null;
                                lisner.getsetUserAstroNotifycationData(null, "fail", pos);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * isExecuted remains true after completion or cancellation, so this tells whether a request
     * was started, not whether it is still pending.
     */
    public boolean isrunning() {

        return call != null && call.isExecuted();
    }

    public void canelCall() {
        // No effect before the first request; a cancelled call still reaches onFailure, which
        // closes the spinner without notifying the listener.
        if (call != null) {
            call.cancel();
        }
    }

}
