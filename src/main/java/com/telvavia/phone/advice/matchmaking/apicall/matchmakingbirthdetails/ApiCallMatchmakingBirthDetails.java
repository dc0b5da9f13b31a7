/*
 * Sends one birth-details matching request for two people and reports the outcome through
 * Maleandfemalebirthhdetailsinterface. The constructor builds an HTTP Basic authorization header
 * once, from ServiceConstant's user id and API key. getMaleFemaleBirthDetails passes that header
 * and the birth data to ApicallInterface.getMatchBirthDetails, runs the call on the RxJava io
 * scheduler and delivers results on the Android main thread. MainViewInterface shows a progress
 * dialog before the request and hides it in onNext or onError, ahead of the success or error
 * callback.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.beandatamatchmakingbirthdetails.BaseMatchmakingBirthDetailsResponse;
import com.telvavia.phone.advice.utils.RetrofitClient;
import com.telvavia.phone.advice.utils.ServiceConstant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Credentials;

public class ApiCallMatchmakingBirthDetails {
    private Maleandfemalebirthhdetailsinterface mMaleandfemalebirthhdetailsinterface;
    String Authentication;
    private Observable<BaseMatchmakingBirthDetailsResponse> call;
    private MainViewInterface mMainViewInterface;

    public ApiCallMatchmakingBirthDetails(MainViewInterface mMainViewInterface, Maleandfemalebirthhdetailsinterface mMaleandfemalebirthhdetailsinterface) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMaleandfemalebirthhdetailsinterface = mMaleandfemalebirthhdetailsinterface;
        // Credentials.basic Base64-encodes "user:key" and puts it after the "Basic " prefix.
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }


    /**
     * Unprefixed parameters describe the first person and those starting with f the second. Each
     * set holds date, hour, minute, latitude, longitude and a float time zone offset, forwarded in
     * this order after tz.
     */
    public void getMaleFemaleBirthDetails(String tz, int day, int month, int year, int hour, int min, float lat, float lon, float tzone, int fday, int fmonth, int fyear, int fhour, int fmin, float flat, float flon, float ftzone) {
        // With a null header nothing happens: no request, no dialog and no callback.
        if (Authentication != null) {
            call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getMatchBirthDetails(Authentication, tz, day, month, year, hour, min, lat, lon, tzone, fday, fmonth, fyear, fhour, fmin, flat, flon, ftzone);
            // The dialog is shown before subscribing, so it stays visible for the whole request.
            mMainViewInterface.showDialog();

            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseMatchmakingBirthDetailsResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseMatchmakingBirthDetailsResponse mBaseMatchmakingBirthDetailsResponse) {
                    mMainViewInterface.hideDialog();
                    // A null response is reported as an error with a generic retry message instead
                    // of reaching the success callback.
                    if (mBaseMatchmakingBirthDetailsResponse != null) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsSuccess(mBaseMatchmakingBirthDetailsResponse);
                    } else {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Something went wrong \nplease try after some time.");
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Every error type, including non-network failures, ends in the same
                    // slow-connection message; the branches only separate the exception classes.
                    mMainViewInterface.hideDialog();
                    if (e instanceof SocketTimeoutException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else if (e instanceof UnknownHostException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else if (e instanceof SocketException) {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    } else {
                        mMaleandfemalebirthhdetailsinterface.onMaleandfemalebirthhdetailsError("Internet connection is slow please try again.");
                    }
                }

                // Nothing to do on completion, because onNext has already hidden the dialog.
                @Override
                public void onComplete() {

                }
            });
        }
    }

}
