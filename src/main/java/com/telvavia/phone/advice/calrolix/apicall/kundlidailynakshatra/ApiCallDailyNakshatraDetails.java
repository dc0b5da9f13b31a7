/*
 * Requests the daily nakshatra report for a given date, time, place and time zone and hands the
 * result to a DailyNakshatraInterface, while a MainViewInterface shows a progress dialog for as
 * long as the request runs. The constructor stores both listeners and the bearer token taken from
 * the Context. getdailynakshatraresponseDetails builds the Retrofit call, shows the dialog and
 * enqueues the call, and the callback hides the dialog before reporting.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra.MainDataNakshatraReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallDailyNakshatraDetails {
    private final MainViewInterface mMainViewInterface;
    private final DailyNakshatraInterface mDailyNakshatraInterface;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or replace
     * the token after construction.
     */
    String Authentication;

    public ApiCallDailyNakshatraDetails(MainViewInterface mainViewInterface, DailyNakshatraInterface dailyNakshatraInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        mDailyNakshatraInterface = dailyNakshatraInterface;
        Authentication = AdviceUtils.getBearerToken(context);
    }


    public void getdailynakshatraresponseDetails(String languagecode, int day, int month, int year, int hours, int minutes, float latitude, float longitude, float timeZone) {

        // With no token the method returns without showing the dialog or calling the listener.
        if (Authentication != null) {
            Call<MainDataNakshatraReport> mainDataNakshatraReportCall = ApiUtils.getAstologiApiService().getDailyNakshatraDetails(Authentication, languagecode, day, month, year, hours, minutes, latitude, longitude, timeZone);
            mMainViewInterface.showDialog();

            mainDataNakshatraReportCall.enqueue(new Callback<MainDataNakshatraReport>() {
                @Override
                public void onResponse(@NonNull Call<MainDataNakshatraReport> call, @NonNull Response<MainDataNakshatraReport> response) {
                    mMainViewInterface.hideDialog();
                    // There is no cancellation check here, unlike the birth-details request, so
                    // any 2xx response goes to the success callback with its body, even when that
                    // body is null.
                    if (response.isSuccessful()) {
                        mDailyNakshatraInterface.onDailyNakshatraSuccess(response.body());
                    } else {

                        mDailyNakshatraInterface.onDailyNakshatraError("Something went wrong \nplease try after some time.");
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MainDataNakshatraReport> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // Every failure type yields the same user-facing message, so the listener
                    // cannot tell a timeout from an unknown host or other error.
                    if (t instanceof SocketTimeoutException) {
                        mDailyNakshatraInterface.onDailyNakshatraError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mDailyNakshatraInterface.onDailyNakshatraError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mDailyNakshatraInterface.onDailyNakshatraError("Internet connection is slow please try again.");
                    } else {
                        mDailyNakshatraInterface.onDailyNakshatraError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }

}
