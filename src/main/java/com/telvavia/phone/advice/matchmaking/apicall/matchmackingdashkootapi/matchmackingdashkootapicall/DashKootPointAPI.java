/*
 * Requests Dashakoot matching points for two birth charts and routes the result to a
 * MatchMackingDashKootInterFace. The flow is: the token is read in the constructor, then
 * getDashakootpointDetails builds the call, shows the MainViewInterface dialog and enqueues it.
 * Both Retrofit callbacks close the dialog before they notify the listener, so the UI is unblocked
 * whatever the outcome.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.MatchMackingDashKootInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean.MainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashKootPointAPI {
    private final MainViewInterface mMainViewInterface;
    private final MatchMackingDashKootInterFace mMatchMackingDashKootInterFace;
    /**
     * Overwritten on every request, so it refers only to the most recent one.
     */
    private Call<MainData> call;
    /**
     * Fetched once from AdviceUtils when the object is built, and never refreshed afterwards.
     */
    String Authentication;

    public DashKootPointAPI(MainViewInterface mMainViewInterface,MatchMackingDashKootInterFace mMatchMackingInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchMackingDashKootInterFace = mMatchMackingInterface;
        Authentication = AdviceUtils.getBearerToken(context);
    }
    public void getDashakootpointDetails(String name, int dobDay,int dobMonth,int dobYear,int hour,int minuted,float latitude,float longdetude,float timezone
            ,int dobDayf,int dobMonthf,int dobYearf,int hourf,int minutedf,float latitudef,float longdetudef,float timezonef){
        // If no token is stored, nothing is sent, no dialog appears and the listener is never
        // called.
        if (Authentication != null) {
            // The eighteen values are positional: the first chart's fields come first, then the
            // f-suffixed chart's fields. Swapping any two of the same type still compiles.
            call = ApiUtils.getAstologiApiService().postMatchMakingDashkootPointApi(Authentication,name,dobDay,dobMonth,dobYear,hour,minuted,latitude,longdetude,timezone,dobDayf,dobMonthf,dobYearf,hourf,minutedf,latitudef,longdetudef,timezonef);
            // Opened here and closed as the first step of both onResponse and onFailure.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainData>() {
                @Override
                public void onResponse(@NonNull Call<MainData> call, @NonNull Response<MainData> response) {
                    mMainViewInterface.hideDialog();
                    // isSuccessful covers codes 200 to 299. Any other code gets the generic retry
                    // message.
                    if(response.isSuccessful())
                    {
                        // The body may be null on an empty successful response, and the listener
                        // receives it unchanged.
                        mMatchMackingDashKootInterFace.onMatchMackingDashKootSuccess(response.body());
                    }else {

                        mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Something went wrong \n"+
                                "please try after some time.");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<MainData> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the identical slow-connection text, so the listener
                    // cannot tell the failure kinds apart.
                    if (t instanceof SocketTimeoutException) {
                        mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");

                    } else if (t instanceof UnknownHostException) {
                        mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {

                        mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                    } else {

                        mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }
}
