/*
 * Fetches one Chinese zodiac sign's prediction for a year through Retrofit and RxJava, and reports
 * the outcome to two listeners given at construction. The constructor stores both listeners and
 * reads the bearer token once, so this instance keeps that token for all of its requests. Each
 * call to updateApiCallChineseHoroscopeForYear creates a service and shows the view's dialog. It
 * then runs the request on the IO scheduler and handles the result on the main thread, where it
 * hides the dialog before passing either the parsed response or a message to the result listener.
 */
package com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.ChineseHoroscopeForYearResponse;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Functionality Used to set Api Call for Chinese Horoscope of the year
 */
public class ApiCallChineseHoroscopeForYear {
    /**
     * Gets showDialog before each request and hideDialog when a response or failure arrives.
     */
    private final MainViewInterface mMainViewInterface;
    private final ChineseHoroscopeForYearInterface mChineseHoroscopeForYearInterface;
    /**
     * Bearer token from AdviceUtils, passed as the first argument of the service call in every
     * request from this instance.
     */
    String Authantecation;
    Context context;

    public ApiCallChineseHoroscopeForYear(MainViewInterface mainViewInterface, ChineseHoroscopeForYearInterface ChineseHoroscopeForYearInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        mChineseHoroscopeForYearInterface = ChineseHoroscopeForYearInterface;
        this.context = context;
        String authantecation = AdviceUtils.getBearerToken(context);
        if (authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        } else {
            Authantecation = authantecation;

        }
    }

    //Api Call For the Chinese horoscope prediction of the given sign and year
    public void updateApiCallChineseHoroscopeForYear(String ChineseZodiacSignId, String PredictionYear) {
        // A new service is created on each call from the shared CMS Retrofit client, and the
        // language is read at call time, so a language change applies to the next request.
        ApicallInterface service = ApiClients.getCmsRetrofit().create(ApicallInterface.class);
        String languageId = AppPreferences.getSelectedLanguageId(context);
        // The request asks for the language the user has selected.
        Observable<ChineseHoroscopeForYearResponse> mResult = service.getChineseHoroscopeForYearResponse(Authantecation, languageId, ChineseZodiacSignId, PredictionYear);
        // Shown before the request starts; onNext and onError each hide it first, before calling
        // the result listener.
        mMainViewInterface.showDialog();
        // The network work runs on the IO scheduler and the callbacks run on the main thread, so
        // the listeners run on the UI thread.
        mResult.subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChineseHoroscopeForYearResponse>() {
                    @Override
                    public void onSubscribe(Disposable d2) {

                    }

                    @Override
                    public void onNext(ChineseHoroscopeForYearResponse chineseHoroscopeForYearResponse) {
                        mMainViewInterface.hideDialog();
                        // Success needs both a status of "success" in any case and non-null Data;
                        // for example, status "SUCCESS" with Data null still reports the retry
                        // message.
                        if (chineseHoroscopeForYearResponse.getStatus().equalsIgnoreCase("success")) {
                            if (chineseHoroscopeForYearResponse.getData() != null) {

                                mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearSuccess(chineseHoroscopeForYearResponse);
                            } else {
                                mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Something went wrong \nplease try after some time.");

                            }
                        } else {
                            mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Something went wrong \nplease try after some time.");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMainViewInterface.hideDialog();
                        // Timeouts, unknown hosts, other socket errors and any other failure all
                        // give the same slow-connection message.
                        if (e instanceof SocketTimeoutException) {
                            mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Internet connection is slow please try again.");

                        } else if (e instanceof UnknownHostException) {
                            mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Internet connection is slow please try again.");

                        } else if (e instanceof SocketException) {
                            mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Internet connection is slow please try again.");

                        } else
                            mChineseHoroscopeForYearInterface.onChineseHoroscopeForYearError("Internet connection is slow please try again.");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
