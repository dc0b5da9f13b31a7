/*
 * Sends one Retrofit request for the combined male and female birth-detail data and returns the
 * outcome through Maleandfemalebirthhdetailsinterface. The constructor reads a bearer token from
 * the context once. getMaleFemaleBirthDetails uses that token to build and enqueue the call. A
 * progress dialog is shown on MainViewInterface before the request and hidden in both the response
 * and failure callbacks.
 */
package com.telvavia.phone.advice.matchmaking.apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails.MainDataMatchMackingBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallMatchmakingBirthDetails {

    /**
     * The token is read only in the constructor, so a token that changes later is not seen by this
     * instance.
     */
    String Authentication;

    private final MainViewInterface mMainViewInterface;
    private final Maleandfemalebirthhdetailsinterface mMaleandfemalebirthhdetailsinterface;


    public ApiCallMatchmakingBirthDetails(MainViewInterface mMainViewInterface, Maleandfemalebirthhdetailsinterface mMaleandfemalebirthhdetailsinterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMaleandfemalebirthhdetailsinterface = mMaleandfemalebirthhdetailsinterface;
        this.Authentication = AdviceUtils.getBearerToken(context);
    }

    public void getMaleFemaleBirthDetails(String AshatList, int maleDay, int maleMonth, int maleYear, int maleHour, int maleMinute, float maleLatitude, float maleLongitude, float maleTimezone, int femaleDay, int femaleMonth, int femaleYear, int femaleHour, int femaleMinute, float femaleLatitude, float femaleLongitude, float femaleTimezone) {

        // With a null token the method returns at once: no dialog is shown and neither listener
        // callback is called.
        if (Authentication!=null){
            Call<MainDataMatchMackingBirthDetail> userAstroAPiCall = ApiUtils.getAstologiApiService().getMatchmakingBirthDetails(Authentication, AshatList, maleDay, maleMonth, maleYear, maleHour, maleMinute, maleLatitude, maleLongitude, maleTimezone, femaleDay, femaleMonth, femaleYear, femaleHour, femaleMinute, femaleLatitude, femaleLongitude, femaleTimezone);
            // The dialog is shown before enqueue, and every completion path hides it before
            // notifying the listener.
            mMainViewInterface.showDialog();
            userAstroAPiCall.enqueue(new Callback<MainDataMatchMackingBirthDetail>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMatchMackingBirthDetail> call, @NonNull Response<MainDataMatchMackingBirthDetail> response) {
                    mMainViewInterface.hideDialog();
                    // Any 2xx response passes the parsed body straight to the listener without
                    // checking its Status field. Any other HTTP status gets a fixed message, and
                    // the server's error body is not read.
                    if (response.isSuccessful()) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsSuccess(response.body());
                    } else {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Something went wrong \nplease try after some time.");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<MainDataMatchMackingBirthDetail> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Every branch here, including the final else, sends the same slow-connection
                    // message, so the listener cannot tell timeouts, unknown hosts and other
                    // failures apart.
                    if (t instanceof SocketTimeoutException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }


}
