/*
 * Requests a rudraksha remedy for the given birth date, time, place and time zone values from the
 * astrology API service and reports it to a RudrakshaRemedyInterface listener. The bearer token is
 * read once in the constructor. getRudraksharemedy does nothing when that token is null. Otherwise
 * it shows the progress dialog and enqueues the call asynchronously. Both callbacks hide the
 * dialog before passing on the parsed body or a fixed error text.
 */
package com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.MainDataRuderaksh;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallRudrakshaRemedy {
    private final MainViewInterface mMainViewInterface;
    private final RudrakshaRemedyInterface mRudrakshaRemedyInterface;
    /**
     * Token captured when the object is built; later changes to the stored token do not reach this
     * instance.
     */
    String Authentication;

    public ApiCallRudrakshaRemedy(MainViewInterface mMainViewInterface,
                                  RudrakshaRemedyInterface mRudrakshaRemedyInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mRudrakshaRemedyInterface = mRudrakshaRemedyInterface;
        this.Authentication=AdviceUtils.getBearerToken(context);
    }


    public void getRudraksharemedy(String tzone, int day, int month, int year, int hour, int minute, float lat, float lon, float devicetimezonedata) {
        // A null token skips the request entirely, with no dialog and no listener callback, so the
        // caller is never told.
        if (Authentication != null) {
            // Unlike the house-sign request, no language id is sent; the nine values are forwarded
            // in the order the service method declares them.
            Call<MainDataRuderaksh> mainDataRecord = ApiUtils.getAstologiApiService().getRudrakshaRemedyResponse(Authentication, tzone, day, month, year, hour, minute, lat, lon, devicetimezonedata);
            mMainViewInterface.showDialog();
            mainDataRecord.enqueue(new Callback<MainDataRuderaksh>() {
                @Override
                public void onResponse(@NonNull Call<MainDataRuderaksh> call, @NonNull Response<MainDataRuderaksh> response) {
                    // Closing the dialog first ensures it disappears whatever the status code.
                    mMainViewInterface.hideDialog();
                    // Any 200-299 code counts as success, and the body goes to the listener
                    // unchecked and may be null when the reply is empty.
                    if (response.isSuccessful()) {
                        mRudrakshaRemedyInterface.onRudrakshaRemedySuccess(response.body());

                    } else {
                        mRudrakshaRemedyInterface.onRudrakshaRemedyError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataRuderaksh> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Every branch, including the catch-all, sends the same slow-connection text,
                    // so the listener cannot distinguish failure causes.
                    if (t instanceof SocketTimeoutException) {
                        mRudrakshaRemedyInterface.onRudrakshaRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mRudrakshaRemedyInterface.onRudrakshaRemedyError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mRudrakshaRemedyInterface.onRudrakshaRemedyError("Internet connection is slow please try again.");
                    } else {
                        mRudrakshaRemedyInterface.onRudrakshaRemedyError("Internet connection is slow please try again.");
                    }

                }
            });
        }
    }
}
