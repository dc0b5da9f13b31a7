/*
 * Sends the birth details of two people to the Ashtakoot matching endpoint of the astrology API
 * and reports the result through two listeners. The constructor reads a bearer token once.
 * getAshtakootpointDetails uses that token to build a Retrofit call, shows a progress dialog and
 * enqueues the call. Each callback hides the dialog first, then hands the parsed MainDataAshkoot
 * or an error message to MatchMackingAshtakootPointDatainterFace.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashtakootpointapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.MatchMackingAshtakootPointDatainterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshkoot;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AshtaKootPointAPI {
    private final MainViewInterface mMainViewInterface;
    private final MatchMackingAshtakootPointDatainterFace mMatchMackingAshtakootPointDatainterFace;
    /**
     * Holds only the latest request, because each call to getAshtakootpointDetails replaces it.
     */
    private Call<MainDataAshkoot> call;
    /**
     * Read once at construction, so a token stored later is not seen by this instance.
     */
    String Authentication;

    public AshtaKootPointAPI(MainViewInterface mMainViewInterface,MatchMackingAshtakootPointDatainterFace mMatchMackingInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchMackingAshtakootPointDatainterFace = mMatchMackingInterface;
        Authentication = AdviceUtils.getBearerToken(context);
    }
    public void getAshtakootpointDetails(String name, int dobDay,int dobMonth,int dobYear,int hour,int minuted,float latitude,float longdetude,float timezone
            ,int dobDayf,int dobMonthf,int dobYearf,int hourf,int minutedf,float latitudef,float longdetudef,float timezonef){
        // With a null token the method returns quietly: no dialog is shown and neither listener
        // method runs.
        if (Authentication != null) {
            // Arguments go by position, the first person's set and then the f-suffixed set. They
            // must keep the order the service method declares.
            call = ApiUtils.getAstologiApiService().postMatchMakingAshtakootPointApi(Authentication,name,dobDay,dobMonth,dobYear,hour,minuted,latitude,longdetude,timezone,dobDayf,dobMonthf,dobYearf,hourf,minutedf,latitudef,longdetudef,timezonef);
            // Shown before enqueue so it is already up when either callback closes it.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataAshkoot>() {
                @Override
                public void onResponse(@NonNull Call<MainDataAshkoot> call, @NonNull Response<MainDataAshkoot> response) {
                    mMainViewInterface.hideDialog();
                    // Non-2xx status codes arrive here rather than in onFailure, because Retrofit
                    // treats them as responses.
                    if(response.isSuccessful())
                    {
                        // body() is passed unchecked, and Retrofit gives null when a successful
                        // response has no body.
                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataSuccess(response.body());
                    }else {

                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Something went wrong \n"+
                                        "please try after some time.");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<MainDataAshkoot> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Timeouts, unknown hosts, other socket errors and any other Throwable all
                    // give the listener the same text. The branches only separate the cases.
                    if (t instanceof SocketTimeoutException) {
                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");

                    } else if (t instanceof UnknownHostException) {
                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {

                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                    } else {

                        mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }
}
