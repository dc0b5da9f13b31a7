/*
 * Posts birth details (date, time, latitude, longitude, timezone and an ayanamsa string) to the
 * astrology service's Sade Sati endpoint and reports the outcome through a SadeSatiDataInteraface.
 * The bearer token is fetched once, in the constructor. getSadesatidetails creates the Retrofit
 * call, shows the progress dialog and enqueues the call. The asynchronous callback hides the
 * dialog before anything else. It then passes the parsed body on a successful HTTP status, or a
 * fixed error text on an error status or a transport failure, to the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatiapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.SadeSatiDataInteraface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.MainDataSadeSati;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SadesatiApicall {
    String Authantecation;
    Context context;
    private final MainViewInterface mMainViewInterface;
    SadeSatiDataInteraface lisner;
    Call<MainDataSadeSati> call;

    public SadesatiApicall(MainViewInterface mMainViewInterface,SadeSatiDataInteraface lisner,Context context){
        this.context = context;
        this.mMainViewInterface = mMainViewInterface;
        this.lisner = lisner;
        // The token is captured only at construction as a String, so a token saved later is not
        // used by this object.
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Static accessor that lets the anonymous callback reach the enclosing instance's dialog
     * controller.
     */
    public static MainViewInterface getMainViewInterface(SadesatiApicall apicall) {
        return apicall.mMainViewInterface;
    }

    public void getSadesatidetails(
            String mAyanamsaObj,
            int mDate,
            int mMonth,
            int mYear,
            int mHour,
            int mMinute,
            double mLatitude,
            double mLongitude,
            float mTimezone) {

        // If the token is null, nothing happens: there is no dialog and no listener call, so the
        // caller never hears back.
        if (Authantecation != null) {
            // The token leads, and the rest of the arguments follow unchanged in declared order;
            // the field holds only the latest call built.
            call = ApiUtils.getAstologiApiService().postSadeSatiDosha(Authantecation, mAyanamsaObj,
                    mDate,
                    mMonth,
                    mYear,
                    mHour,
                    mMinute,
                    mLatitude,
                    mLongitude,
                    mTimezone);
            // The dialog is shown before enqueueing so it covers the entire request; each callback
            // path hides it.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataSadeSati>() {
                @Override
                public void onResponse(@NonNull Call<MainDataSadeSati> call, @NonNull Response<MainDataSadeSati> response) {
                    // The dialog is hidden before the status is checked, so it disappears for both
                    // data and error outcomes.
                    getMainViewInterface(SadesatiApicall.this).hideDialog();
                    // A status from 200 to 299 counts as success, and the body is handed over
                    // without a null check.
                    if (response.isSuccessful()) {
                        lisner.getSadeSatiDataSuccess(response.body());
                    } else {
                        // Every other status, for example 404 or 500, gives this single fixed
                        // message, and the error body is ignored.
                        lisner.getSadeSatiDataError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataSadeSati> call, @NonNull Throwable t) {
                    getMainViewInterface(SadesatiApicall.this).hideDialog();
                    // Timeout, unknown host, other socket errors and any other Throwable all lead
                    // to the identical slow-connection text, so the listener sees no difference
                    // between them.
                    if (t instanceof SocketTimeoutException) {
                        lisner.getSadeSatiDataError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        lisner.getSadeSatiDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        lisner.getSadeSatiDataError("Internet connection is slow please try again.");
                    } else {
                        lisner.getSadeSatiDataError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }

}
