/*
 * Requests calrolix astro details for a birth time and place, reporting the result through
 * getbirtListData. The bearer token is read once, in the constructor. Each request shows the
 * shared progress dialog and hides it again in both the success and the failure callback.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDatAstroDetail;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.getbirtListData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches calrolix astro details, reporting through getbirtListData and the shared progress dialog.
 */
public class MapListApiCall
{
    Context context;
    private final MainViewInterface mMainViewInterface;
    getbirtListData lisner;
    String Authantecation;
    Call<MainDatAstroDetail> call;

    public MapListApiCall(MainViewInterface mMainViewInterface, getbirtListData lisner, Context context)
    {
        this.context = context;
        this.mMainViewInterface = mMainViewInterface;
        this.lisner = lisner;
        // If the token is null here, every later getkundliastrodetails call does nothing: no
        // request, no dialog and no callback.
        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * placeName is accepted but is not sent with the request. Timezone is passed as a float
     * offset.
     */
    public void getkundliastrodetails(String name, int day, int month, int year, int hours, int minutes, double lat, double lng, float timezone, String placeName)
    {
        if (Authantecation != null)
        {

            call = ApiUtils.getAstologiApiService().getCalrolixAstroDetails(Authantecation, name, day, month, year, hours, minutes, lat, lng, timezone);
            // The dialog opens only after the call is built, and both callbacks close it before
            // they notify the listener.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDatAstroDetail>()
            {
                @Override
                public void onFailure(@NonNull Call<MainDatAstroDetail> call, @NonNull Throwable t)
                {
                    mMainViewInterface.hideDialog();
                    // Every transport failure gives the same slow-connection message, whatever its
                    // cause.
                    lisner.getAstroDetailsError("Internet connection is slow please try again.");
                }

                @Override
                public void onResponse(@NonNull Call<MainDatAstroDetail> call, @NonNull Response<MainDatAstroDetail> response)
                {
                    mMainViewInterface.hideDialog();
                    // 2xx responses report success; any other status reports an error.
                    if (response.isSuccessful())
                    {
                        // A 2xx response whose call was cancelled in the meantime is reported as
                        // an error, not as a success.
                        if (!call.isCanceled())
                        {
                            // The body is passed on together with the fixed status string
                            // "sucess".
                            lisner.getAstroDetailsSuccess(response.body(), "sucess");
                        } else
                        {
                            lisner.getAstroDetailsError("Something went wrong \nplease try after some time.");
                        }
                    } else
                    {
                        lisner.getAstroDetailsError("Something went wrong \nplease try after some time.");
                    }
                }
            });

        }
    }


}
