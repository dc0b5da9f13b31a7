/*
 * Fetches a gemstone remedy for a birth date, time and place from the astrology API service
 * asynchronously. The parsed body goes to the image interface, and error text goes to the remedy
 * interface. The bearer token is read once when the object is built. If that token is null, a
 * request does nothing at all. Otherwise the main view's dialog is shown before the call is
 * enqueued, and each callback hides it again.
 */
package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;
import com.telvavia.phone.advice.utils.AdviceUtils;

import remedies.RemedyImageInterface;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallGemstonesRemedy {

    /**
     * Read only in the constructor, so a token that changes later is not seen by an existing
     * instance.
     */
    String Authentication;
    private final MainViewInterface mMainViewInterface;
    private final GemstonesRemedyInterface mGemstonesRemedyInterface;
    private final RemedyImageInterface gemstoneRemedyImageInterface;

    public ApiCallGemstonesRemedy(MainViewInterface mMainViewInterface, GemstonesRemedyInterface mGemstonesRemedyInterface, RemedyImageInterface remedyImageInterface, Context context) {
        this.mMainViewInterface=mMainViewInterface;
        this.mGemstonesRemedyInterface=mGemstonesRemedyInterface;
        this.gemstoneRemedyImageInterface=remedyImageInterface;
        Authentication= AdviceUtils.getBearerToken(context);

    }

    public void getGemstonesremedy(String name,int day,int month,int year,int hour,int minute,float latitude,float longitude,float timezone) {

        // With no token there is no dialog, no network call and no callback to either interface.
        if (Authentication!=null){
            Call<MainDataGemstone> call= ApiUtils.getAstologiApiService().getGemstonesRemedyResponse(Authentication,name,day,month,year,hour,minute,latitude,longitude,timezone);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataGemstone>() {
                @Override
                public void onResponse(@NonNull Call<MainDataGemstone> call, @NonNull Response<MainDataGemstone> response) {
                    mMainViewInterface.hideDialog();
                    // Any non-2xx status takes the error branch; a 2xx reply with an empty body is
                    // still passed on, as a null body.
                    if (response.isSuccessful()){
                        // A successful result is sent to the image interface's banner setter, not
                        // to onGemstonesRemedySuccess.
                        gemstoneRemedyImageInterface.setGemstonesResponseBanner(response.body());
                    }
                    else {

                        mGemstonesRemedyInterface.onGemstonesRemedyError("Something went wrong \nplease try after some time.");

                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataGemstone> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // Timeouts, unknown hosts, other socket errors and every remaining failure,
                    // such as a parse error, all report the same message.
                    if (t instanceof SocketTimeoutException) {
                        mGemstonesRemedyInterface.onGemstonesRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mGemstonesRemedyInterface.onGemstonesRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mGemstonesRemedyInterface.onGemstonesRemedyError("Internet connection is slow please try again.");
                    } else {
                        mGemstonesRemedyInterface.onGemstonesRemedyError("Internet connection is slow please try again.");

                    }

                }
            });
        }
    }
}
