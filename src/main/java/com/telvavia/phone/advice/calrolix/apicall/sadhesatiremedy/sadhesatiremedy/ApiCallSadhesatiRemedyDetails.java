/*
 * Requests sadhesati remedy details from the astrology API through RxJava and reports to two
 * listeners. A MainViewInterface shows and hides a progress dialog, and a SadhesatiRemedyInterface
 * receives the parsed model or an error message. The constructor prepares a Basic auth header from
 * ServiceConstant's credentials. getSadhesatiremedy takes every birth detail as an argument, shows
 * the dialog and subscribes. The dialog is hidden before either listener callback runs.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.sadhesatiremedy;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.BaseSadhesatiRemedyResponseModel;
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

public class ApiCallSadhesatiRemedyDetails {

    private MainViewInterface mMainViewInterface;
    private SadhesatiRemedyInterface mSadhesatiRemedyInterface;

    /**
     * Basic auth header built once per instance and sent with each request.
     */
    String Authentication = null;

    public ApiCallSadhesatiRemedyDetails(MainViewInterface mainViewInterface, SadhesatiRemedyInterface mAsthaKootInterface) {

        this.mMainViewInterface = mainViewInterface;
        this.mSadhesatiRemedyInterface = mAsthaKootInterface;
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());

    }

    /**
     * Latest request observable; each getSadhesatiremedy call replaces it.
     */
    private Observable<BaseSadhesatiRemedyResponseModel> call;

    public void getSadhesatiremedy(String language, int day, int month, int year, int hour, int minute, float lat, float lon, float tzone) {

        if (Authentication != null) {

            // A new Retrofit service is created for each request from the client's panchang API
            // instance.
            ApicallInterface apiInterface = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class);
            call = apiInterface.getSadhesatiResponseModel(Authentication,language, day, month, year, hour, minute, lat, lon, tzone);
            // The dialog is shown before subscribing, so it is up before any result can arrive;
            // onNext and onError both hide it.
            mMainViewInterface.showDialog();

            // The request runs on the io scheduler and results are observed on the Android main
            // thread, so the listener and dialog calls touch the UI from the main thread.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseSadhesatiRemedyResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseSadhesatiRemedyResponseModel mAshtakootDetailsResponseModel) {
                            mMainViewInterface.hideDialog();
                            // A null model is reported as a generic error instead of being passed
                            // on.
                            if (mAshtakootDetailsResponseModel != null) {
                                mSadhesatiRemedyInterface.onSadhesatiRemedySuccess(mAshtakootDetailsResponseModel);
                            } else {
                                mSadhesatiRemedyInterface.onSadhesatiRemedyError("Something went wrong \nplease try after some time.");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mMainViewInterface.hideDialog();

                            // Every branch passes the same message. A timeout, an unknown host, a
                            // socket error or any other throwable, including an HTTP error or a
                            // parse failure, reaches the listener in the same way.
                            if (e instanceof SocketTimeoutException) {
                                mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                            } else if (e instanceof UnknownHostException) {
                                mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");

                            } else if (e instanceof SocketException) {
                                mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                            } else {
                                mSadhesatiRemedyInterface.onSadhesatiRemedyError("Internet connection is slow please try again.");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

}
