/*
 * Sends one chart request through the shared API service and hands the outcome to a
 * getChartDataInterFace listener, wrapping the request in the view's progress dialog. The bearer
 * token is read once in the constructor, so a token stored later is not seen by this instance.
 * Each call to GetPhoneConsultCallApi overwrites the stored Call and enqueues it. Retrofit then
 * runs onResponse or onFailure, and both hide the dialog before notifying the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.ChartMainData;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.getChartDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartApiCall {
    private final MainViewInterface mMainViewInterface;
     getChartDataInterFace lisner;
    Call<ChartMainData> call;
  String Authantecation;

    public ChartApiCall(final MainViewInterface mMainViewInterface, getChartDataInterFace lisner, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.lisner=lisner;
        // When this token is null, every later request from this object is disabled.
        Authantecation= AdviceUtils.getBearerToken(context);
    }

    public  void GetPhoneConsultCallApi(String Name,int year,int month,int date,int hours,int minutes,double latidute,double longitude,float timezone,String language)
    {

        // With no token, nothing is sent, no dialog appears and the listener is never called.
        if(Authantecation != null) {

            call = ApiUtils.getAstologiApiService().postChart(Authantecation, Name, year, month, date, hours, minutes, latidute, longitude, timezone, language);
            // The dialog is shown only after the call is built, and each callback path hides it
            // once.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<ChartMainData>() {
                @Override
                public void onResponse(@NonNull Call<ChartMainData> call, @NonNull Response<ChartMainData> response) {


                    mMainViewInterface.hideDialog();

                    // Non-2xx statuses go to the error path with a fixed message, and the server's
                    // error body is not read.
                    if (response.isSuccessful()) {
                        lisner.getChartDataSuccess(response.body());
                    } else
                    {
                        lisner.getChartDataError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ChartMainData> call, @NonNull Throwable t) {

                    mMainViewInterface.hideDialog();

                    // A timeout, an unknown host, a socket error and any other throwable all
                    // produce the same text.
                    if (t instanceof SocketTimeoutException) {
                        lisner.getChartDataError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        lisner.getChartDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        lisner.getChartDataError("Internet connection is slow please try again.");
                    } else {
                        lisner.getChartDataError("Internet connection is slow please try again.");
                    }


                }
            });


        }

    }

}
