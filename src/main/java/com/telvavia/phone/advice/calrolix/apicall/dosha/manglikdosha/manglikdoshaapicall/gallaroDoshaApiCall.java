/*
 * Builds the postManglikkDosha request from birth details and the stored bearer token, then
 * reports a MainDataGallaro or a message to the GallaroDoshaIDatainterface listener. The token is
 * read once in the constructor, and getmanglikdoshdetails does nothing when it is null. Each call
 * overwrites the stored Call before enqueueing. Each of Retrofit's two callbacks hides the dialog
 * first and then makes one listener call.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglikdoshaapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.GallaroDoshaIDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.MainDataGallaro;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the Gallaro dosha request and reports the result to the listener. A progress dialog is
 * shown while the request is in flight.
 */
public class gallaroDoshaApiCall {


    private final MainViewInterface mMainViewInterface;
    GallaroDoshaIDatainterface lisner;
    Call<MainDataGallaro> call;
    String Authantecation;
    Context context;


    public gallaroDoshaApiCall(final MainViewInterface hMainViewInterface, GallaroDoshaIDatainterface listner, Context context) {
        this.context=context;
        this.mMainViewInterface=hMainViewInterface;
        this.lisner=listner;
        // The token is captured once, so a token stored after construction is not picked up by
        // this instance.
        Authantecation= AdviceUtils.getBearerToken(context);
    }
    public void getmanglikdoshdetails(String Name,int year,int month,int date,int hours,int minutes,double lat,double longitude,float timeZone)
    {
        if(Authantecation != null) {
            // The ten arguments are positional, so swapping lat and longitude, or month and date,
            // would still compile and send wrong data because they share types.
            call = ApiUtils.getAstologiApiService().postManglikkDosha(Authantecation, Name, year, month, date, hours, minutes, lat, longitude, timeZone);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataGallaro>() {
                @Override
                public void onResponse(@NonNull Call<MainDataGallaro> call, @NonNull Response<MainDataGallaro> response) {

                    mMainViewInterface.hideDialog();
                    // A 2xx response passes the body straight through. Other statuses get a fixed
                    // message, and the error body is not inspected.
                    if(response.isSuccessful())
                    {
                        lisner.getGallaroDoshaSuccess(response.body());
                    }else
                    lisner.getGallaroDoshaError("Something went wrong \nplease try after some time.");

                }

                @Override
                public void onFailure(@NonNull Call<MainDataGallaro> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Every branch sends the same text, so the listener cannot tell a timeout from
                    // an unknown host or any other failure.
                    if (t instanceof SocketTimeoutException) {
                        lisner.getGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        lisner.getGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        lisner.getGallaroDoshaError("Internet connection is slow please try again.");
                    } else {
                        lisner.getGallaroDoshaError("Internet connection is slow please try again.");
                    }
                }
            });


        }
    }



}
