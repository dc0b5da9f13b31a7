/*
 * Sends the postkalsarpdosh request built from a name, birth date and time, coordinates and time
 * zone. It passes the parsed MainKalSarpDosh, or an error message, to a KalSarpaDoshaDatainterFace
 * listener. The constructor reads the bearer token once from the context. getkaalsarpdoshdetails
 * builds the call, shows the view's dialog and enqueues it, and Retrofit's callback hides the
 * dialog before notifying the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.KalSarpaDoshaDatainterFace;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.MainKalSarpDosh;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KalsarpaDoshaApiCall {
    private final MainViewInterface mMainViewInterface;
    KalSarpaDoshaDatainterFace lisner;
    Call<MainKalSarpDosh> call;
    String Authantecation;
    Context context;


    public KalsarpaDoshaApiCall(final MainViewInterface mMainViewInterface, KalSarpaDoshaDatainterFace lisner, Context context) {
        this.context=context;
        this.mMainViewInterface=mMainViewInterface;
        this.lisner=lisner;
        // A null token here turns every later getkaalsarpdoshdetails call into a no-op.
        Authantecation= AdviceUtils.getBearerToken(context);
    }

    public void getkaalsarpdoshdetails(String Name,int year,int month,int date,int hours,int minutes,double lat,double longitude,float timeZone)
    {
        // Without a token, the method returns silently: no request, no dialog and no listener
        // callback.
        if(Authantecation != null) {
            // Arguments go to the service by position: name, date parts, time, latitude,
            // longitude, time zone. Month and date are passed as given, with no conversion here.
            call = ApiUtils.getAstologiApiService().postkalsarpdosh(Authantecation, Name, year, month, date, hours, minutes, lat, longitude, timeZone);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainKalSarpDosh>() {
                @Override
                public void onResponse(@NonNull Call<MainKalSarpDosh> call, @NonNull Response<MainKalSarpDosh> response) {

                    // Hiding the dialog first means it is gone whatever the listener does next,
                    // even if the listener throws.
                    mMainViewInterface.hideDialog();
                    if(response.isSuccessful())
                    {
                        lisner.getKalSarpaDoshaSuccess(response.body());
                    }else
                    {
                        lisner.getKalSarpaDoshaError("Something went wrong \nplease try after some time.");
                    }


                }

                @Override
                public void onFailure(@NonNull Call<MainKalSarpDosh> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // All four branches send the same message, so timeouts, lookup failures, parse
                    // errors and other throwables look alike to the listener.
                    if (t instanceof SocketTimeoutException) {
                        lisner.getKalSarpaDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        lisner.getKalSarpaDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        lisner.getKalSarpaDoshaError("Internet connection is slow please try again.");
                    } else {
                        lisner.getKalSarpaDoshaError("Internet connection is slow please try again.");
                    }
                }
            });


        }
    }

}
