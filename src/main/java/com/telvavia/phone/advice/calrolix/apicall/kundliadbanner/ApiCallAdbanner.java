/*
 * Requests the ad-banner image for a person's birth date, time and place and reports the outcome
 * to an AdbannerInterface. Meanwhile a MainViewInterface shows a progress dialog. The Retrofit
 * Observable runs on the io scheduler and delivers onNext and onError on the Android main thread,
 * so both listeners are called on the UI thread. The dialog is shown before subscribing and hidden
 * in whichever of onNext or onError runs. The authorization header comes from a token read through
 * the context when the object is built.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ApiCallAdbanner {
    private AdbannerInterface mAdbannerInterface;
    private MainViewInterface mMainViewInterface;
    private Observable<BaseAdBannerModel> call;
    Context context;
    String Authantecation;

    public ApiCallAdbanner(MainViewInterface mainViewInterface, AdbannerInterface calrolixReportuesInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mAdbannerInterface = calrolixReportuesInterface;
        this.context = context;
        // Read once in the constructor, so a token saved later is not used by this instance.
        Authantecation = CommenUtil.getTokenHeader(context);

    }

    public void getAdBannerImage(String language,String dateOfBirth,String timeOfBirth, String cityName, String countryName, Double lat, Double lon) {
        // The last argument is always "en-US", independent of the language parameter.
        call = RetrofitClient.getClientt().create(ApicallInterface.class).getAdbannerimage(Authantecation,language,dateOfBirth,timeOfBirth, cityName, countryName, lat, lon,"en-US");
        // Shown before the subscription starts, so the dialog is already up before any result can
        // arrive.
        mMainViewInterface.showDialog();
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseAdBannerModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseAdBannerModel adBannerModel) {
                mMainViewInterface.hideDialog();
                // The status is compared without regard to case, so "SUCCESS" also counts; a
                // matching status with null data is still reported as an error.
                if (adBannerModel.getStatus().equalsIgnoreCase("success")) {
                    if (adBannerModel.getData() != null) {
                        mAdbannerInterface.onAdbannerSuccessdata(adBannerModel);
                    } else {
                        mAdbannerInterface.onAdbannerError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mAdbannerInterface.onAdbannerError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onError(Throwable e) {
                mMainViewInterface.hideDialog();
                // Every error type, including timeouts, unknown hosts, socket errors and HTTP
                // status or parsing errors, gets the same slow-connection message.
                if (e instanceof SocketTimeoutException) {
                    mAdbannerInterface.onAdbannerError("Internet connection is slow please try again.");
                } else if (e instanceof UnknownHostException) {
                    mAdbannerInterface.onAdbannerError("Internet connection is slow please try again.");
                } else if (e instanceof SocketException) {
                    mAdbannerInterface.onAdbannerError("Internet connection is slow please try again.");
                } else {
                    mAdbannerInterface.onAdbannerError("Internet connection is slow please try again.");
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
