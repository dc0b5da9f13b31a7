/*
 * Sends the contact-us details request for a country and city with the stored auth token, and
 * reports back through the ContactsInterface passed in. A successful response with a body goes to
 * the listener as the body; any other outcome goes as a message string. That message is the
 * server's error text when it sends one, or else a timeout, no-connection or retry text picked
 * from the failure type. The request last started is kept so cancelCall can stop it, and a
 * cancelled request reports nothing.
 */
package com.telvavia.phone.advice.contactUs.apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.contactUs.apicall.beandata.BaseContactResponeModel;
import common.AppState;

import org.json.JSONObject;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the contact-us details (offices, email, phone lines, map) for a country and city with the
 * stored bearer token, and hands the outcome to the listener: the body, or a message to show.
 */
public class ApiCallCountryValidation {

    private final Context context;
    private final ContactsInterface lisner;
    /**
     * Holds only the latest request; each getCountryData call replaces it, so cancelCall reaches
     * only that one.
     */
    private Call<BaseContactResponeModel> call;

    public ApiCallCountryValidation(Context context, ContactsInterface lisner) {
        this.context = context;
        this.lisner = lisner;
    }

    public void getCountryData(String country, Boolean isSelectAll, String city) {
        String authentication = AppState.getAuthToken(context);
        // Without a token no request is made and the listener hears nothing at all.
        if (authentication == null) {
            return;
        }
        call = ApiUtils.getApiService().getCountryData(authentication, country, isSelectAll, city);
        call.enqueue(new Callback<BaseContactResponeModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseContactResponeModel> call, @NonNull Response<BaseContactResponeModel> response) {
                // A request stopped by cancelCall ends here, so a cancelled request never reaches
                // the listener.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    lisner.getContactsSuccess(response.body());
                    return;
                }
                // The server's "Message" where the error body has one, else the retry text.
                String message = context.getResources().getString(R.string.retry_text);
                // An error body that is not JSON or cannot be read throws here, and the retry text
                // stays in place.
                try {
                    if (response.errorBody() != null) {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        if (error.has("Message")) {
                            message = error.getString("Message");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lisner.getContactsError(message);
            }

            @Override
            public void onFailure(@NonNull Call<BaseContactResponeModel> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // Timeout and unknown-host failures get their own texts; any other throwable falls
                // back to the retry text.
                if (t instanceof SocketTimeoutException) {
                    lisner.getContactsError(context.getResources().getString(R.string.timeout_text));
                } else if (t instanceof UnknownHostException) {
                    lisner.getContactsError(context.getResources().getString(R.string.internet_error_text));
                } else {
                    lisner.getContactsError(context.getResources().getString(R.string.retry_text));
                }
            }
        });
    }

    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
