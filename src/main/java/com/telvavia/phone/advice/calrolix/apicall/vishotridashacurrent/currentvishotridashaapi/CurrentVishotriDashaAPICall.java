/*
 * Fetches current dasha data for a given birth time and place and hands either the parsed body or
 * an error text to a CurrentVishotriDashaDataInterFace, while driving a progress dialog through
 * MainViewInterface. The token is read once in the constructor. GetCurrentVishotriDasha builds and
 * enqueues the request, showing the dialog just before the request starts and hiding it in both
 * callbacks.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashaapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.CurrentVishotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.MainCurrentVishmotriDasha;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentVishotriDashaAPICall {

    private final MainViewInterface mMainViewInterface;
    private final CurrentVishotriDashaDataInterFace mCurrentVishotriDashaDataInterFace;
    /**
     * Holds only the latest request, and nothing in this class cancels it.
     */
    private Call<MainCurrentVishmotriDasha> call;
    String Authentication;
    public CurrentVishotriDashaAPICall(MainViewInterface mainViewInterface,
                                       CurrentVishotriDashaDataInterFace currentVishotriDashaDataInterFace, Context context) {
        mMainViewInterface = mainViewInterface;
        mCurrentVishotriDashaDataInterFace = currentVishotriDashaDataInterFace;
        // A null token makes every later GetCurrentVishotriDasha return without showing the dialog
        // or calling either callback.
        Authentication = AdviceUtils.getBearerToken(context);
    }
/**
 * Arguments go to the service in this order after the token. Year, latitude and longitude are
 * floats, and the other numbers are ints.
 */
public void GetCurrentVishotriDasha(String date, int hour, int min, int sec, int day, int month, float year, float latitude, float longitude) {
        if (Authentication != null) {
            call = ApiUtils.getAstologiApiService().postCurrentVishotriDasha(Authentication,
                    date,
                    hour,
                    min,
                    sec,
                    day,
                    month,
                    year,
                    latitude,
                    longitude);
            // The dialog is shown only once a request exists, so each showDialog is matched by one
            // hideDialog from onResponse or onFailure.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainCurrentVishmotriDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainCurrentVishmotriDasha> call, @NonNull Response<MainCurrentVishmotriDasha> response) {
                    mMainViewInterface.hideDialog();
                    if (response.isSuccessful()) {
                        // The body is passed as is and can be null, for example on a 204 reply.
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataSuccess(response.body());
                    } else {
                        // The error body and status code are not read, so every non-2xx reply
                        // gives the same fixed text.
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainCurrentVishmotriDasha> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the same text, so a timeout, an unknown host, a
                    // socket error and any other failure look alike to the listener.
                    if (t instanceof SocketTimeoutException) {
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataError("Internet connection is slow please try again.");
                    } else {
                        mCurrentVishotriDashaDataInterFace.onCurrentVishotriDashaDataError("Internet connection is slow please try again.");
                    }
                }
            });

        }
    }
}
