/*
 * Requests planet degree data for a birth time and place, reporting through
 * PlanetDigreeDataInterFace while the shared progress dialog is shown. The token is captured once,
 * at construction. If it is null, getPlanetDegreeDetails does nothing and calls back nothing.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.PlanetDigreeDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDataPlanetDegree;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanetdigreeApiCall {
    String Authentication;
    private Call<MainDataPlanetDegree> call;
    private final MainViewInterface mMainViewInterface;
    private final PlanetDigreeDataInterFace mPlanetDigreeDataInterFace;

    public PlanetdigreeApiCall(Context context, MainViewInterface mMainViewInterface, PlanetDigreeDataInterFace planetDigreeViewInterface) {
        this.mMainViewInterface = mMainViewInterface;
        this.mPlanetDigreeDataInterFace = planetDigreeViewInterface;
        // The token is read once; a token changed later is not picked up by this instance.
        Authentication = AdviceUtils.getBearerToken(context);
    }

    /**
     * placeName is not included in the request parameters.
     */
    public void getPlanetDegreeDetails(String name, int day, int month, int year, int hours, int minutes, double lat, double lng, float timezone, String placeName)
    {
        if (Authentication != null)
        {

            call = ApiUtils.getAstologiApiService().getPlanetDegreeformApi(Authentication,name, day, month, year, hours, minutes, lat, lng, timezone);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataPlanetDegree>() {
                @Override
                public void onResponse(@NonNull Call<MainDataPlanetDegree> call, @NonNull Response<MainDataPlanetDegree> response) {
                    mMainViewInterface.hideDialog();
                    // Every HTTP response reaches the success callback whatever its status.
                    // Retrofit's body() is null for non-2xx statuses, so the receiver must accept
                    // null.
                    mPlanetDigreeDataInterFace.onPlanetDegreeDataSuccess(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<MainDataPlanetDegree> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the same message, so a timeout, an unknown host, a
                    // socket error and any other throwable look identical to the receiver.
                    if (t instanceof SocketTimeoutException) {
                        mPlanetDigreeDataInterFace.onPlanetDegreeDataError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mPlanetDigreeDataInterFace.onPlanetDegreeDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mPlanetDigreeDataInterFace.onPlanetDegreeDataError("Internet connection is slow please try again.");
                    } else {
                        mPlanetDigreeDataInterFace.onPlanetDegreeDataError("Internet connection is slow please try again.");
                    }
                }
            });

        }
    }
}
