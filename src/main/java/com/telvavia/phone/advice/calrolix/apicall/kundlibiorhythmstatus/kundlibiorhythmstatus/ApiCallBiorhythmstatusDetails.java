/*
 * Fetches biorhythm status for a name, birth date, time, place and time zone from the astrology
 * endpoint and hands the result to a BiorhythmStatusInterface. It authenticates with a Basic
 * header built from the stored user id and API key. The request runs on the io scheduler, and its
 * callbacks run on the Android main thread. No progress dialog is shown or hidden here.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus.beandatakundlibiorhythm.BaseBiorhythmStatusResponseModel;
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

public class ApiCallBiorhythmstatusDetails {
    private BiorhythmStatusInterface mBiorhythmStatusInterface;
    private MainViewInterface mMainViewInterface;
    private Observable<BaseBiorhythmStatusResponseModel> call;
    String Authentication;

    public ApiCallBiorhythmstatusDetails(MainViewInterface mainViewInterface, BiorhythmStatusInterface mBiorhythmStatusInterface) {
        this.mMainViewInterface = mainViewInterface;
        this.mBiorhythmStatusInterface = mBiorhythmStatusInterface;
        // Built once per instance, so credentials changed later do not reach this object.
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }

    public void getBiorhythmDetails(String name, int day, int month, int year, int hour, int min, float lat, float lon, float timezone) {
        // The request is sent only when the header exists; otherwise the method returns without
        // calling either listener method.
        if (Authentication != null) {
            // Each call overwrites the stored Observable; coordinates and time zone are sent as
            // floats.
            call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getBiorhythmstatusDetailsModel(Authentication,name,day,month,year,hour,min,lat,lon,timezone);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBiorhythmStatusResponseModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBiorhythmStatusResponseModel basePrashnaResponse) {

                    // Any non-null model is passed on without checking its contents.
                    if (basePrashnaResponse != null) {
                        mBiorhythmStatusInterface.onBiorhythmStatusSuccess(basePrashnaResponse);
                    } else {
                        mBiorhythmStatusInterface.onBiorhythmStatusError("Something went wrong \nplease try after some time.");
                    }

                }

                @Override
                public void onError(Throwable e) {

                    // All error types, including timeouts, unknown hosts and HTTP status errors,
                    // produce the same slow-connection message.
                    if (e instanceof SocketTimeoutException) {
                        mBiorhythmStatusInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else if (e instanceof UnknownHostException) {
                        mBiorhythmStatusInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else if (e instanceof SocketException) {
                        mBiorhythmStatusInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    } else {
                        mBiorhythmStatusInterface.onBiorhythmStatusError("Internet connection is slow please try again.");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
