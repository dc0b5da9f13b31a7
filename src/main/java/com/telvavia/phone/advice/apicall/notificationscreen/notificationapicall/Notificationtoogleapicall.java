/*
 * Sends a push-notification setting to the server through Retrofit and shows a modal spinner while
 * the request runs. When the request ends, the result goes to NotificationToggleListener as the
 * parsed body or null, together with a status string: "sucess" on success, the server's Message or
 * a generic message on most error codes, and "fail" or a network message otherwise. The expected
 * order is the constructor, then notificationtoogle, then optionally canelCall. The fields call,
 * dialog and AddUserData are shared between those methods and the async callbacks, and each new
 * request overwrites them.
 */
package com.telvavia.phone.advice.apicall.notificationscreen.notificationapicall;

import app.listeners4.NotificationToggleListener;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class Notificationtoogleapicall {
    private final Context context;
    private Call<NotificationScreenapicall> call;
    /**
     * The bearer token is read only in the constructor. While it is null, notificationtoogle does
     * nothing: it shows no dialog, sends no request and makes no listener callback.
     */
    private String Authantecation;
    private NotificationScreenapicall AddUserData;
    private final NotificationToggleListener lisner;
    private ProgressDialog dialog;

    public Notificationtoogleapicall(Context context, NotificationToggleListener lisner) {
        this.context = context;
        this.lisner=lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
        // If the first read gives null, the token is read once more. If it is still null, the
        // instance stays unable to send.
        if (Authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        }
    }
    /**
     * Each call creates a new dialog and replaces the stored reference, so dismissDialog only
     * reaches the most recent one. An exception from show() is logged and setup continues. The
     * style and content view are applied after show(), and making the dialog non-cancelable stops
     * the user from closing it with back.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().logException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(com.telvavia.phone.advice.R.layout.dialog_progress_item);
        dialog.setCancelable(false);
    }
    /**
     * Acts only when a dialog exists and is showing, so a second call in a row does nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * After a cancel, both callbacks skip the listener. onFailure returns before dismissDialog, so
     * the dialog is closed here.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }
    /**
     * Retrofit's isExecuted stays true after the call completes or is cancelled. This reports that
     * a request was started, not that it is still in flight.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }


    /**
     * Statusvalue and isfroomnotification are passed unchanged to postUserAstroPushnotificationSet
     * after the token. A second call replaces the stored call, so canelCall then cancels only the
     * newer request.
     */
    public void notificationtoogle(String Statusvalue,String isfroomnotification ) {
        if (Authantecation!=null) {
            ApicallInterface apicallinterface = ApiUtils.getApiService();
            ShowDialog();
            call = apicallinterface.postUserAstroPushnotificationSet(Authantecation,Statusvalue, isfroomnotification);
            call.enqueue(new Callback<NotificationScreenapicall>() {
                @Override
                public void onResponse(@NonNull Call<NotificationScreenapicall> call, @NonNull Response<NotificationScreenapicall> response) {
                    // The dialog is closed before any branch, so it also closes when the call
                    // turns out to be cancelled.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int asd = response.code();
                            AddUserData = response.body();
                            // Retrofit may return a null body for a successful response with no
                            // content, and it is passed on unchecked.
                            lisner.getAppNotificationtoogle(AddUserData,"sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error bodies are parsed for any unsuccessful code up to 500 except
                            // 404. For example, 400 and 500 are parsed, while 404 and 503 report
                            // "fail" at once.
                            if (response.code() <= 500 && response.code() != 404) {

                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the response body, so it can be read
                                        // only once.
                                        String string = response.errorBody().string();
                                        // A missing or empty error body, or an IOException while
                                        // reading it, reports the generic message.
                                        if (!string.isEmpty()) {
                                            // A body that is not a JSON object, such as an HTML
                                            // error page, throws here and reaches the generic
                                            // catch, which reports something_went_wrong.
                                            JSONObject obj = new JSONObject(string);
                                            String message = null;
                                            if (obj.has("Message")) {
                                                message = obj.getString("Message");
                                            }

                                            // A JSON body without Message falls back to the
                                            // generic message, and the listener always gets null
                                            // data on this path.
                                            AddUserData=null;
                                            if (message != null) {
                                                lisner.getAppNotificationtoogle(AddUserData, message);
                                            } else {
                                                lisner.getAppNotificationtoogle(AddUserData, context.getResources().getString(R.string.something_went_wrong));
                                            }
                                        } else {
                                            lisner.getAppNotificationtoogle(null, context.getResources().getString(R.string.something_went_wrong));
                                        }

                                    } else {
                                        lisner.getAppNotificationtoogle(null, context.getResources().getString(R.string.something_went_wrong));
                                    }
                                } catch (IOException apiCallerror) {
                                    CrashReporter.getInstance().logException(apiCallerror);
                                    lisner.getAppNotificationtoogle(null, context.getResources().getString(R.string.something_went_wrong));

                                } catch (Exception ex) {
                                    CrashReporter.getInstance().logException(ex);
                                    lisner.getAppNotificationtoogle(null,  context.getResources().getString(R.string.something_went_wrong));

                                }
                            } else {

                                lisner.getAppNotificationtoogle(null,"fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationScreenapicall> call, @NonNull Throwable t) {

                    // Each failure is mapped to a message. A SocketTimeoutException gives
                    // Timeout_msg2 and an UnknownHostException gives Nointernet_errormesg.
                    // Anything else, such as a ConnectException, gives "fail".
                    if (!call.isCanceled()) {
                        dismissDialog();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData=null;
                                lisner.getAppNotificationtoogle(AddUserData, context.getResources().getString(R.string.Timeout_msg2));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData=null;
                                lisner.getAppNotificationtoogle(AddUserData, context.getResources().getString(R.string.Nointernet_errormesg));
                            } else {
                                AddUserData=null;
                                lisner.getAppNotificationtoogle(AddUserData,"fail");
                            }
                        }
                    }
                }
            });
        }
    }

}
