/*
 * Fetches the user's notification summary through Retrofit, sending the bearer token, the fixed
 * device value "Android" and the caller's filters. The outcome goes to NotificationUpdateListener:
 * setNotificationList receives the parsed body, and setNotificationListError receives the server's
 * Message, a network message or "fail". Unlike the toggle call, this class shows no progress
 * dialog. The token is read once in the constructor, and while it is null
 * getUserNotificationSummary sends nothing and reports nothing.
 */
package com.telvavia.phone.advice.apicall.notificationsummary.notificationapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.notificationsummary.NotificationUpdateListener;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class NotificationApiCall {
    private final Context context;
    private Call<NotificationUpdateMainResponse> call;
    /**
     * Final, so a token that becomes available after construction is only used by a new instance.
     */
    private final String Authantecation;
    private NotificationUpdateMainResponse AddUserData;
    private final NotificationUpdateListener lisner;

    public NotificationApiCall(Context context, NotificationUpdateListener lisner) {
        this.context = context;
        this.lisner=lisner;
        Authantecation = AdviceUtils.getBearerToken(context);

    }
    /**
     * After a cancel, both callbacks skip the listener, so the caller gets no result or error.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
    /**
     * True once a request has been enqueued, and still true after it finishes or is cancelled.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    /**
     * The arguments are passed to the service unchanged, in this order, after the token and
     * device. Each call replaces the stored call, so canelCall affects only the latest request.
     */
    public void getUserNotificationSummary(String source, int ttaASTROSubscrID, int ttaAppUserID, boolean active, String createdOn, String lastUpdated, String notificationType) {
        if (Authantecation!=null) {
            ApicallInterface apicallinterface = ApiUtils.getApiService();
            String device="Android";
            call = apicallinterface.getUserNotificationSummary(Authantecation,device,source,ttaASTROSubscrID,ttaAppUserID,active,createdOn,lastUpdated,notificationType);
            call.enqueue(new Callback<NotificationUpdateMainResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationUpdateMainResponse> call, @NonNull Response<NotificationUpdateMainResponse> response) {
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int asd = response.code();
                                    AddUserData = response.body();
                                           // The body may be null for a successful response with
                                           // no content, and it is passed on unchecked.
                                           lisner.setNotificationList(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error bodies are parsed for unsuccessful codes up to 500 except 404.
                            // For example, 401 and 500 are parsed, while 404 and 502 report "fail"
                            // directly.
                            if (response.code() <= 500 && response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        String string = response.errorBody().string();
                                        // A null errorBody or an empty body string ends this
                                        // branch without any listener call, so the caller hears
                                        // nothing for that response.
                                        if (!string.isEmpty()) {
                                            JSONObject obj = new JSONObject(string);
                                            String message = null;
                                            if (obj.has("Message")) {
                                                message = obj.getString("Message");
                                            }

                                            AddUserData=null;
                                            if (message != null) {
                                                lisner.setNotificationListError(message);
                                            } else {
                                                // A JSON body with no Message key reports the
                                                // literal "fail".
                                                lisner.setNotificationListError("fail");
                                            }
                                        }

                                    }
                                } catch (JSONException apiCallerror) {
                                    CrashReporter.getInstance().logException(apiCallerror);
                                    lisner.setNotificationListError("fail");

                                } catch (IOException apiCallerror) {
                                    CrashReporter.getInstance().logException(apiCallerror);
                                    lisner.setNotificationListError("fail");

                                } catch (Exception ex) {
                                    CrashReporter.getInstance().logException(ex);
                                    lisner.setNotificationListError("fail");

                                }
                            } else {

                                lisner.setNotificationListError("fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationUpdateMainResponse> call, @NonNull Throwable t) {

                    // On cancel nothing is printed or reported.
                    if (!call.isCanceled()) {

                        t.printStackTrace();
                        if (lisner != null) {
                            // A SocketTimeoutException gives Timeout_msg2 and an
                            // UnknownHostException gives Nointernet_errormesg. Any other Throwable
                            // gives "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData=null;
                                lisner.setNotificationListError(context.getResources().getString(R.string.Timeout_msg2));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData=null;
                                lisner.setNotificationListError(context.getResources().getString(R.string.Nointernet_errormesg));
                            } else {
                                AddUserData=null;
                                lisner.setNotificationListError("fail");
                            }
                        }
                    }
                }
            });
        }
    }

}
