/*
 * Sends one asynchronous Retrofit request that creates the app user and reports the outcome to the
 * listener as a data object plus a message string. On a 2xx reply it saves the access token, an
 * FCM flag and the sign-up loyalty text to preferences before calling the listener. On other
 * replies or transport failures it sends null data with the server's "Message", a localized text
 * or "fail". CreateAppUser must run first: canelCall and isrunning act on the call it stores, and
 * each new request replaces that call.
 */
package com.telvavia.phone.advice.apicall.createttaappuser.apicall;

import app.callbacks.CommonUtils;

import app.listeners4.AppUserCreateListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class CreateTtaAppUser {
    /**
     * Built once when the object is constructed, so every request from this instance sends the
     * same header value.
     */
    private final String Authantecation = AdviceUtils.getBasicAuthHeader();
    private final Context context;
    private final AppUserCreateListener lisner;

    /**
     * Only the latest request is kept here, so canelCall and isrunning never see earlier requests
     * made by the same instance.
     */
    private Call<AppUserApiMain> call;
    /**
     * Holds the last successful body and is reset to null on error paths; the listener gets the
     * same reference.
     */
    private AppUserApiMain AddUserData;

    public CreateTtaAppUser(Context context, AppUserCreateListener lisner) {
        this.context = context;
        this.lisner = lisner;
    }

    /**
     * Returns at once; the result arrives later through the listener. Each path that is not
     * cancelled calls onAppUserCreated exactly once, and a cancelled call reports nothing.
     */
    public void CreateAppUser(String country_code, String first_name, String last_name,
                              String phone_number, double latitude, double longitude, String city,
                              String state) {
        // Arguments go in the order of the service method's parameters, not this method's:
        // phone_number is sent last, and true and "Android" are fixed for every request.
        call = ApiUtils.getApiService().postCreateTtaAppUser(
                Authantecation,
                country_code,
                true,
                AdviceUtils.deviceId,
                "Android",
                first_name,
                last_name,
                latitude,
                longitude,
                city,
                state,
                phone_number
        );

        call.enqueue(new Callback<AppUserApiMain>() {
            @Override
            public void onResponse(@NonNull Call<AppUserApiMain> call, @NonNull Response<AppUserApiMain> response) {
                // A call cancelled through canelCall is dropped without notifying the listener.
                if (call.isCanceled()) return;

                int rCode = response.code();
                if (response.isSuccessful()) {
                    // The token is written only when present, so a reply without one leaves any
                    // earlier saved token in place.
                    if (response.body() != null && response.body().getData() != null &&
                            response.body().getData().getAccessToken() != null) {
                        AppPreferences.setSplashToken(context, response.body().getData().getAccessToken());
                    }

                    AddUserData = response.body();

                    if (AddUserData != null && AddUserData.getData() != null) {
                        // The flag is set to true only when the returned user has no registration
                        // id; otherwise it keeps whatever value it already had.
                        if (AddUserData.getData().getTtaAppUser() != null &&
                                AddUserData.getData().getTtaAppUser().getGcmRegistrationId() == null) {
                            AppPreferences.setFcmTokenIsTrue(context, true);
                        }

                        // The text is saved under a fixed preference name and key.
                        String SINGUP = AddUserData.getData().getSignUpLoyaltyBonusText();
                        if (context != null) {
                            CommonUtils.savePreference(context, "com.telvavia.phone.advice", 0,
                                    "com.telvavia.phone.SigupLoytText", SINGUP);
                        }
                    }
                    // Success is reported even when the body is null, so the listener must handle
                    // null data with a success message.
                    lisner.onAppUserCreated(AddUserData, "sucess");
                } else {
                    if (call.isCanceled()) return;

                    // Only codes up to 500, other than 404, with an error body are parsed. For
                    // example, 400 with {"Message":"Number in use"} gives "Number in use", while
                    // 404 or 503 go straight to "fail".
                    if (rCode <= 500 && response.errorBody() != null && rCode != 404) {
                        try {
                            // The error body can be read only once, so it is read into a string
                            // before parsing.
                            String errorResponse = response.errorBody().string();

                            // An empty error body reports "fail".
                            if (!errorResponse.isEmpty()) {
                                // A body that is not a JSON object throws here and ends in the
                                // catch, which records it and reports "fail".
                                JSONObject object = new JSONObject(errorResponse);
                                String err_text = null;
                                // Without a "Message" key the listener gets the localized
                                // please-try-again text instead.
                                if (object.has("Message")) {
                                    err_text = object.getString("Message");
                                }
                                AddUserData = null;
                                if (err_text != null) {
                                    lisner.onAppUserCreated(null, err_text);
                                } else {
                                    lisner.onAppUserCreated(null, context.getResources().getString(R.string.please_try_again));
                                }
                            } else {
                                lisner.onAppUserCreated(null, "fail");
                            }
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            lisner.onAppUserCreated(null, "fail");
                        }
                    } else {
                        // Statuses that are not parsed cancel the call and still report "fail" to
                        // the listener.
                        call.cancel();
                        lisner.onAppUserCreated(null, "fail");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppUserApiMain> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                t.printStackTrace();

                // With no listener the failure is only printed.
                if (lisner != null) {
                    // Timeouts map to the connection-timeout text, unknown hosts and other socket
                    // errors map to the no-internet text, and any other throwable maps to "fail".
                    if (t instanceof SocketTimeoutException) {
                        AddUserData = null;
                        lisner.onAppUserCreated(null, context.getResources().getString(R.string.connection_timeout));
                    } else if (t instanceof UnknownHostException) {
                        AddUserData = null;
                        lisner.onAppUserCreated(null, context.getResources().getString(R.string.no_internet));
                    } else if (t instanceof SocketException) {
                        AddUserData = null;
                        lisner.onAppUserCreated(null, context.getResources().getString(R.string.no_internet));
                    } else {
                        AddUserData = null;
                        lisner.onAppUserCreated(null, "fail");
                    }
                }
            }
        });
    }

    /**
     * Safe to call before any request. Both callbacks check isCanceled first, so cancelling stops
     * the listener from being called.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted stays true once enqueue has run, so this returns true after the call finishes or
     * is cancelled, and false only before the first request.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
