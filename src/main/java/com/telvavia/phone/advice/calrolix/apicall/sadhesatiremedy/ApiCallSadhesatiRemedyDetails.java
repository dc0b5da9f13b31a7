/*
 * Sends a sadhesati remedy request through the Retrofit service from ApiUtils and reports the
 * outcome to a SadhesatiRemedyInterface listener. The constructor reads the bearer token once from
 * the Context. Each getSadhesatiremedy call then builds a call with that token and the birth data,
 * shows the progress dialog through MainViewInterface and enqueues the call. Retrofit invokes
 * onResponse or onFailure asynchronously. Both hide the dialog before passing either the parsed
 * body or a fixed error message to the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.MainDataSadhesatiRamedy;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallSadhesatiRemedyDetails {


    private final MainViewInterface mMainViewInterface;
    private final SadhesatiRemedyInterface mSadhesatiRemedyInterface;
    /**
     * Assigned only in the constructor, so this instance keeps using the token it read at
     * construction.
     */
    String Authentication = "";

    public ApiCallSadhesatiRemedyDetails(MainViewInterface iMainViewInterface, SadhesatiRemedyInterface iSadhesatiRemedyInterface, Context cContext) {
        this.mMainViewInterface = iMainViewInterface;
        this.mSadhesatiRemedyInterface = iSadhesatiRemedyInterface;
        Authentication = AdviceUtils.getBearerToken(cContext);

    }

    public void getSadhesatiremedy(String mdate, int day, int month, int year, int hour, int min, float lat, float lon, float tzone) {

        // When the token is null the method returns without a request, a dialog or any listener
        // callback.
        if (Authentication != null) {

            Call<MainDataSadhesatiRamedy> getmainmatchdata3 = ApiUtils.getAstologiApiService().getSadhesatiResponse(Authentication, mdate, day, month, year, hour, min, lat, lon, tzone);

            // Shown before enqueue so that every later path, success or failure, has a dialog to
            // hide.
            mMainViewInterface.showDialog();
            getmainmatchdata3.enqueue(new Callback<MainDataSadhesatiRamedy>() {
                @Override
                public void onResponse(@NonNull Call<MainDataSadhesatiRamedy> call, @NonNull Response<MainDataSadhesatiRamedy> response) {
                    mMainViewInterface.hideDialog();

                    // isSuccessful covers HTTP 200 to 299. The body goes to the listener with no
                    // null check and no check of Status.
                    if (response.isSuccessful()) {
                        mSadhesatiRemedyInterface.onSadhesatiRemedySuccess(response.body());
                    } else {

                        mSadhesatiRemedyInterface.onSadhesatiRemedyError("Something went wrong \nplease try after some time.");
                    }


                }

                @Override
                public void onFailure(@NonNull Call<MainDataSadhesatiRamedy> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // Each branch, including the final else for errors that are not network
                    // errors, sends the same slow-connection message.
                    if (t instanceof SocketTimeoutException) {
                        mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                    } else {
                        mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    } //getSadhesatiremedy closed

}//class closed
