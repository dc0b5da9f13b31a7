/*
 * Asks the astrology service for a gallaro match-making report on two sets of birth data and hands
 * the outcome to MatchGallaroDoshaInterFace. The bearer token is read once in the constructor and
 * reused by every request. Each queued request hides the dialog in both its response callback and
 * its failure callback before making exactly one success or error call, so every show of the
 * dialog is matched by a hide.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglikapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.MatchGallaroDoshaInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMangliMatchMaking;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one gallaro match-making request and reports the result through the callback interface,
 * showing a progress dialog while it runs.
 */
public class MatchGallaroDoshaApi {
    private final MainViewInterface mMainViewInterface;
    private final MatchGallaroDoshaInterFace mMatchGallaroDoshaInterFace;
    /**
     * Keeps only the latest call; each new invocation overwrites it, so an earlier request that is
     * still running can no longer be reached through this field.
     */
    private Call<MainDataMangliMatchMaking> call;
    String Authentication;
    public MatchGallaroDoshaApi(MainViewInterface mMainViewInterface, MatchGallaroDoshaInterFace mMatchGallaroDoshaInterFace, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchGallaroDoshaInterFace = mMatchGallaroDoshaInterFace;
        // getBearerToken is not called again, so a null token here makes every later request on
        // this instance silently do nothing.
        this.Authentication = AdviceUtils.getBearerToken(context);
    }
    /**
     * The p group and the b group each carry day, month, year, hour, minute, latitude, longitude
     * and time zone, and they are forwarded to the service in this order; only the p group has a
     * name.
     */
    public void getmatchmanglikreport(String namep, int dayp, int monthp, int yearp, int hourp, int minutep, float latip, float longip, float tzp,
                                      int dayb, int monthb, int yearb, int hourb, int minuteb, float latib, float longib, float tzb) {
        if (Authentication != null) {
            call = ApiUtils.getAstologiApiService().getMatchMakingGallaroReportApi(Authentication, namep, dayp, monthp, yearp, hourp, minutep, latip, longip, tzp, dayb, monthb, yearb, hourb, minuteb, latib, longib, tzb);
            this.mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataMangliMatchMaking>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMangliMatchMaking> call, @NonNull Response<MainDataMangliMatchMaking> response) {
                    mMainViewInterface.hideDialog();
                    // Any 2xx status counts as success and the body is passed on unchecked; any
                    // other status becomes the generic retry message.
                    if (response.isSuccessful()) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaSuccess(response.body());
                    } else {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Something went wrong " + "\n" + "please try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMangliMatchMaking> call, @NonNull Throwable e) {
                    mMainViewInterface.hideDialog();
                    // Every failure type, including those outside the three socket checks, ends in
                    // the same slow-connection message.
                    if (e instanceof SocketTimeoutException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (e instanceof UnknownHostException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (e instanceof SocketException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }
}
