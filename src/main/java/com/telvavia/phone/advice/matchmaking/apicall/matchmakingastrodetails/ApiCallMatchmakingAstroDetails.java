/*
 * Requests the male and female astro details for a pair and reports them through
 * MaleAndFemaleAstroDetailsInterface, while MainViewInterface shows a dialog as long as the
 * request is pending. The token from AdviceUtils is fetched in the constructor, and a request is
 * built only when that token is non-null. Both callbacks hide the dialog first and then make
 * exactly one interface call, so the caller receives either a MainDataMatchMackingAstroDetail or
 * an error string.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails.MainDataMatchMackingAstroDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as the gallaro request. The Call here is local, so every invocation builds and
 * enqueues its own request.
 */
public class ApiCallMatchmakingAstroDetails {
    private final MainViewInterface mMainViewInterface;
    private final MaleAndFemaleAstroDetailsInterface mMaleAndFemaleAstroDetailsInterface;
    /**
     * Read once per instance; a new object must be constructed to read the token again.
     */
    String Authentication;
    public ApiCallMatchmakingAstroDetails(MainViewInterface mMainViewInterface,
                                          MaleAndFemaleAstroDetailsInterface mMaleAndFemaleAstroDetailsInterface,
                                          Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMaleAndFemaleAstroDetailsInterface = mMaleAndFemaleAstroDetailsInterface;
        this.Authentication = AdviceUtils.getBearerToken(context);
    }

    /**
     * Parameters follow the same layout as the gallaro request: a p group with a name and a b
     * group, each giving date, time, latitude, longitude and time zone in the order they are sent.
     */
    public void getMaleFemaleAstroDetails(String namep, int dayp, int monthp, int yearp, int hourp, int minutep, float latip, float longip, float tzp,
                                          int dayb, int monthb, int yearb, int hourb, int minuteb, float latib, float longib, float tzb) {
        // A null token skips the request entirely: no dialog appears and neither interface method
        // is called, so the caller gets no signal.
        if (Authentication != null) {
            Call<MainDataMatchMackingAstroDetail> call = ApiUtils.getAstologiApiService().getMatchmakingAstroDetails(Authentication,
                    namep, dayp, monthp, yearp, hourp, minutep, latip, longip, tzp,
                    dayb, monthb, yearb, hourb, minuteb, latib, longib, tzb);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataMatchMackingAstroDetail>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMatchMackingAstroDetail> call, @NonNull Response<MainDataMatchMackingAstroDetail> response) {
                    mMainViewInterface.hideDialog();
                    // A non-2xx status yields the generic two-line retry message; on success
                    // response.body() is forwarded as it is, so the success handler receives
                    // whatever Gson produced.
                    if (response.isSuccessful())
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsSuccess(response.body());
                    else
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Something went wrong " + "\n" + "please try after some time.");
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMatchMackingAstroDetail> call, @NonNull Throwable e) {
                    mMainViewInterface.hideDialog();
                    // Timeouts, unresolved hosts, socket errors and all other failures map to one
                    // identical message.
                    if (e instanceof SocketTimeoutException) {
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");
                    } else if (e instanceof UnknownHostException) {
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");
                    } else if (e instanceof SocketException) {
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");
                    } else {
                        mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }
}
