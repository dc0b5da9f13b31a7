/*
 * Requests the planet house report for a birth chart from the astrology API, and passes the
 * outcome to PlanetHouseReportInterface. The constructor reads the bearer token once.
 * getplanethousereportdetails then maps the gender value, shows the progress dialog, and enqueues
 * the Retrofit call. Both the response and failure callbacks hide the dialog first, then send
 * either the parsed body or a message ready to show to the report interface. MainViewInterface is
 * used only to show and hide the dialog.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifereport;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.MainDataHouseReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Calls the planet house report api
public class ApiCallPlanetHouseReport {

    private final MainViewInterface mMainViewInterface;
    private final PlanetHouseReportInterface mPlanetHouseReportInterface;

    /**
     * Bearer token read once at construction; when it is null, no request is made.
     */
    String Authentication;

    public ApiCallPlanetHouseReport(MainViewInterface mainViewInterface, PlanetHouseReportInterface planetHouseReportInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        mPlanetHouseReportInterface = planetHouseReportInterface;
        Authentication = AdviceUtils.getBearerToken(context);

    }

    /**
     * Birth date, time, coordinates, timezone and city are passed to the service as given. Only
     * the gender value is rewritten first.
     */
    public void getplanethousereportdetails(final String gender, final int day, final int month, final int year, final int hour , int minute, float latitude, float longitude, float timezon, String city){

        // With no token, the method returns silently: no dialog, no request and no callback.
        if (Authentication != null){


            // gender must be non-null here, because equalsIgnoreCase is called on it directly.
            String gen = gender;
            // The match ignores case, so "Mr" or "MR" is sent as "ma". Every other value, for
            // example "ms", is sent unchanged.
            if(gen.equalsIgnoreCase("mr"))
                gen = "ma";
            //calling the api for getting the planet house report
            Call<MainDataHouseReport> call = ApiUtils.getAstologiApiService().getPlanetHouseReport(Authentication , gen,day,month,year,hour,minute,latitude,longitude,timezon,city);
            // The dialog opens only once the call is built, so it is paired with exactly one
            // hideDialog in the callbacks below.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataHouseReport>() {
                @Override
                public void onResponse(@NonNull Call<MainDataHouseReport> call, @NonNull Response<MainDataHouseReport> response) {
                    mMainViewInterface.hideDialog();
                    // A 2xx status alone counts as success. A null body is passed through, and the
                    // envelope's Status is left to the listener.
                    if (response.isSuccessful()) {
                        mPlanetHouseReportInterface.onPlanetHouseReportSuccess(response.body());
                    } else {
                        mPlanetHouseReportInterface.onPlanetHouseReportError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataHouseReport> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // Every failure type, including a body that cannot be parsed, produces the
                    // same error text.
                    if (t instanceof SocketTimeoutException) {
                        mPlanetHouseReportInterface.onPlanetHouseReportError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mPlanetHouseReportInterface.onPlanetHouseReportError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mPlanetHouseReportInterface.onPlanetHouseReportError("Internet connection is slow please try again.");
                    } else {
                        mPlanetHouseReportInterface.onPlanetHouseReportError("Internet connection is slow please try again.");
                    }
                }
            });

        }
    }
}
