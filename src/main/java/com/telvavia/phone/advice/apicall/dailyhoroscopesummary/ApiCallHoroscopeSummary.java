/*
 * Fetches a daily horoscope summary through the CMS Retrofit client and hands either the reply
 * body or a localized error string to a DailyHoroscopeSummaryInterface. The bearer token is read
 * once in the constructor, and the selected language is read from preferences on each request.
 * Each updateHoroscopeSummary replaces the stored call, so cancelCall stops only the latest one
 * and keeps its callbacks from firing.
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary.HoroscopeSummaryResponse;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiCallHoroscopeSummary {

    private DailyHoroscopeSummaryInterface mDailyHoroscopeSummaryInterface;
    private HoroscopeSummaryResponse AddUserData;
    /**
     * The token is fixed for this instance; a token saved later is not picked up.
     */
    String Authantecation;
    Context context;
    private Call<HoroscopeSummaryResponse> call;

    public ApiCallHoroscopeSummary(DailyHoroscopeSummaryInterface mDailyHoroscopeSummaryInterface, Context context) {
        this.mDailyHoroscopeSummaryInterface = mDailyHoroscopeSummaryInterface;
        this.context = context;
        Authantecation = AdviceUtils.getBearerToken(context);

        // One extra read is tried if the first returns null; if that also fails, null is sent as
        // the header.
        if (Authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        }
    }

    /**
     * Safe to call before any request, because it cancels only when a call exists.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Sends both the language id from preferences and the languageId argument, along with date, in
     * the order the service method expects.
     */
    public void updateHoroscopeSummary(String sunsign, String date, int languageId) {
        String selectedLanguageId = AppPreferences.getSelectedLanguageId(context);
        // A new service proxy is created on every request.
        Retrofit client = ApiClients.getCmsRetrofit();
        ApicallInterface apiService = client.create(ApicallInterface.class);
        call = apiService.getHoroscopeSummaryResponse(Authantecation, selectedLanguageId, date, languageId);

        call.enqueue(new Callback<HoroscopeSummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<HoroscopeSummaryResponse> call, @NonNull Response<HoroscopeSummaryResponse> response) {

                // A cancelled request produces no callback at all.
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    AddUserData = response.body();
                    // A 2xx reply with an empty body is reported as a server error rather than as
                    // success.
                    if (AddUserData != null) {
                        mDailyHoroscopeSummaryInterface.onDailyHoroscopeSummarySuccessdata(response.body());
                    } else {
                        mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.server_error));
                    }
                } else {
                    // Any non-2xx status gives the same server-error text, and the error body is
                    // never read.
                    mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<HoroscopeSummaryResponse> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }

                // All four branches send the connection-timeout text, so an unknown host, a socket
                // error or any other failure looks the same to the listener.
                if (t instanceof SocketTimeoutException) {
                    mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.connection_timeout));
                } else if (t instanceof UnknownHostException) {
                    mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.connection_timeout));
                } else if (t instanceof SocketException) {
                    mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.connection_timeout));
                } else {
                    mDailyHoroscopeSummaryInterface.onDailyHoroscopeError(context.getResources().getString(R.string.connection_timeout));
                }
            }
        });
    }

}
