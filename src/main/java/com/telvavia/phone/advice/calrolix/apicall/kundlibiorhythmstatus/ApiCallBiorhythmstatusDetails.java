/*
 * Requests biorhythm status for given birth details through the shared Retrofit service and
 * reports the result to a BiorhythmStatusInterface listener. The bearer token is read in the
 * constructor, and a null token makes a request do nothing, with no callback at all. Unlike the
 * ascendant report caller, it shows no dialog and keeps no reference to the call, and its
 * callbacks are not filtered for cancellation.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm.MainDataBiorhythms;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallBiorhythmstatusDetails {
    private final BiorhythmStatusInterface mBiorhythmStatusInterface;
    String Authentication;


    public ApiCallBiorhythmstatusDetails( BiorhythmStatusInterface mBiorhythmStatusInterface, Context mContext) {
        this.mBiorhythmStatusInterface = mBiorhythmStatusInterface;
        Authentication = AdviceUtils.getBearerToken(mContext);
    }


    public void getBiorhythmDetails(String country, int date, int month, int year, int hours, int minutes, float longitude, float latitude, float tzone){
        if (Authentication != null) {
            // The call lives only in this method, so nothing outside can cancel it or ask whether
            // it is still running.
            Call<MainDataBiorhythms> call = ApiUtils.getAstologiApiService().getBiorhythmstatusDetails(
                    Authentication, country,date,month,year,hours,minutes,longitude,latitude,tzone);
            call.enqueue(new Callback<MainDataBiorhythms>() {
                @Override
                public void onResponse(@NonNull Call<MainDataBiorhythms> call, @NonNull Response<MainDataBiorhythms> response) {
                    // Any 2xx response is passed on with its body, which Retrofit may give as
                    // null; every other status gets one generic message.
                    if (response.isSuccessful()) {
                        getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this).onBiorhythmStatusSuccess(response.body());
                    }else {
                        getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this).onBiorhythmStatusError("Something went wrong \n" +
                                "please try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataBiorhythms> call, @NonNull Throwable t) {
                    // All four branches send the same text, so the listener cannot tell a timeout
                    // from an unknown host, a socket error or any other failure.
                    if (t instanceof SocketTimeoutException) {
                        BiorhythmStatusInterface reportInterface = getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this);
                        reportInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        BiorhythmStatusInterface reportInterface = getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this);
                        reportInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        BiorhythmStatusInterface reportInterface = getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this);
                        reportInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else {
                        // Unknown error
                        BiorhythmStatusInterface reportInterface = getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails.this);
                        reportInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }

    /**
     * Static accessor the anonymous callback uses to reach the listener of the outer instance.
     */
    public static BiorhythmStatusInterface getBiorhythmStatusInterface(ApiCallBiorhythmstatusDetails target) {
        return target.mBiorhythmStatusInterface;
    }

}
