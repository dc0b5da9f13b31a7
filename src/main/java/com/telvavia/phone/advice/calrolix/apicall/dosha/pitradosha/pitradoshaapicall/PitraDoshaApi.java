/*
 * Sends birth details (date, time, latitude, longitude, timezone and an ayanamsa string) to the
 * astrology service's Pitra Dosha endpoint and reports the result through a
 * PitraDoshaDatainterface. The constructor reads the bearer token once. getPitraDoshdetails builds
 * the Retrofit call, shows the progress dialog and enqueues the call. The asynchronous callback
 * first hides the dialog. It then gives the listener the parsed body on a successful HTTP status,
 * or a fixed error text on an error status or a transport failure.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshaapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.PitraDoshaDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.MainDataPitra;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitraDoshaApi {
    String Authantecation;
    Context context;
    private final MainViewInterface mMainViewInterface;
    PitraDoshaDatainterface lisner;
    Call<MainDataPitra> call;

    public PitraDoshaApi(MainViewInterface mMainViewInterface,PitraDoshaDatainterface lisner,Context context){
        this.context = context;
        this.mMainViewInterface = mMainViewInterface;
        this.lisner = lisner;
        // The token is read only here and kept as a String, so a token stored after construction
        // is not seen by this instance.
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Static accessor that the anonymous callback uses to reach the outer instance's dialog
     * controller.
     */
    public static MainViewInterface getMainViewInterface(PitraDoshaApi api) {
        return api.mMainViewInterface;
    }

    public void getPitraDoshdetails(
            String mAyanamsaObj,
            int mDate,
            int mMonth,
            int mYear,
            int mHour,
            int mMinute,
            double mLatitude,
            double mLongitude,
            float mTimezone) {

        // With no token the method returns at once: no dialog is shown and neither listener method
        // is called, so the caller gets no callback at all.
        if (Authantecation != null) {
            // The token goes first, and the other arguments are forwarded unchanged in their
            // declared order; the field keeps only the most recently built call.
            call = ApiUtils.getAstologiApiService().postPitraDosha(Authantecation, mAyanamsaObj,
                    mDate,
                    mMonth,
                    mYear,
                    mHour,
                    mMinute,
                    mLatitude,
                    mLongitude,
                    mTimezone);
            // The dialog is shown before enqueueing so it stays up for the whole request; both
            // callback paths hide it again.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataPitra>() {
                @Override
                public void onResponse(@NonNull Call<MainDataPitra> call, @NonNull Response<MainDataPitra> response) {
                    // Hidden before the status check, so the dialog goes away whether the outcome
                    // is data or an error.
                    getMainViewInterface(PitraDoshaApi.this).hideDialog();
                    // isSuccessful means an HTTP status from 200 to 299; the body is passed on
                    // without a null check.
                    if (response.isSuccessful()) {
                        lisner.getPitraDoshaDataSuccess(response.body());
                    } else {
                        // Any other status, such as 401 or 500, ends here with one fixed message,
                        // and the server's error body is not read.
                        lisner.getPitraDoshaDataError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataPitra> call, @NonNull Throwable t) {
                    getMainViewInterface(PitraDoshaApi.this).hideDialog();
                    // Timeouts, unknown hosts, other socket errors and every other Throwable all
                    // produce the same slow-connection text, so the listener cannot tell them
                    // apart.
                    if (t instanceof SocketTimeoutException) {
                        lisner.getPitraDoshaDataError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        lisner.getPitraDoshaDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        lisner.getPitraDoshaDataError("Internet connection is slow please try again.");
                    } else {
                        lisner.getPitraDoshaDataError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }

}
