/*
 * Fetches birth details from a remote service and reports the outcome through two listeners: a
 * MainViewInterface that shows and hides a progress dialog, and a UserBirthDetailsInterface for
 * the result. The constructor reads the bearer token once from the given Context. getBirthDetails
 * builds a Retrofit call with that token and the birth date, time, place and time zone, shows the
 * dialog and enqueues the call. Retrofit's callback then hides the dialog and routes to the
 * success or error method.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.MainDataBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallUserBirthDetails {
    private final MainViewInterface mMainViewInterface;
    private final UserBirthDetailsInterface mUserBirthDetailsInterface;
    /**
     * Read only once, in the constructor, so a token that changes later is not seen by this
     * instance.
     */
    private String Authentication;

    public ApiCallUserBirthDetails(MainViewInterface mainViewInterface, UserBirthDetailsInterface userBirthDetailsInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        mUserBirthDetailsInterface = userBirthDetailsInterface;
        Authentication = AdviceUtils.getBearerToken(context);
    }

    public void getBirthDetails(String languagecode, int day, int month, int year, int hours, int minutes,float latitude,  float longitude, float timeZone) {
        // With a null token the method returns at once: no dialog is shown and neither listener
        // method is called, so the caller gets no callback at all.
        if (Authentication != null) {
            Call<MainDataBirthDetail> mainDataBirthDetailCall = ApiUtils.getAstologiApiService().getUserBirthDetails(Authentication, languagecode, day, month, year, hours, minutes,latitude, longitude, timeZone);
            // The dialog is shown before enqueue, and both onResponse and onFailure hide it as
            // their first step, so every request that shows it also hides it.
            mMainViewInterface.showDialog();
            mainDataBirthDetailCall.enqueue(new Callback<MainDataBirthDetail>() {
                @Override
                public void onResponse(@NonNull Call<MainDataBirthDetail> call, @NonNull Response<MainDataBirthDetail> response) {
                    mMainViewInterface.hideDialog();
                    if (response.isSuccessful()) {
                        // A successful response on a call that was cancelled is still reported as
                        // an error; otherwise response.body() is passed on as is, and it can be
                        // null even when the response is successful.
                        if (!call.isCanceled()) {
                            mUserBirthDetailsInterface.onUserBirthDetailsSuccess(response.body());
                        } else {
                            mUserBirthDetailsInterface.onUserBirthDetailsError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mUserBirthDetailsInterface.onUserBirthDetailsError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataBirthDetail> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the same message, so timeouts, unknown hosts, other
                    // socket errors and any other failure look alike to the listener.
                    if (t instanceof SocketTimeoutException) {
                        mUserBirthDetailsInterface.onUserBirthDetailsError("Internet connection is slow please try again.");
                    }else  if (t instanceof UnknownHostException){
                        mUserBirthDetailsInterface.onUserBirthDetailsError("Internet connection is slow please try again.");
                    }else  if (t instanceof SocketException){
                        mUserBirthDetailsInterface.onUserBirthDetailsError("Internet connection is slow please try again.");
                    }else  {
                        mUserBirthDetailsInterface.onUserBirthDetailsError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }
}
