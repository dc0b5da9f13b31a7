/*
 * Fetches the astrological details of a male and a female subject for matchmaking in one HTTP
 * request and hands the result to a MaleAndFemaleAstroDetailsInterface. The constructor builds a
 * Basic authorization header once. getMaleFemaleAstroDetails uses that header to create a Retrofit
 * Observable, shows a progress dialog through MainViewInterface, runs the request on the io
 * scheduler and delivers callbacks on the Android main thread. When the request ends, onNext or
 * onError first hides the dialog and then reports either success or an error message. The
 * Disposable kept from onSubscribe lets dispose() stop a pending request.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.beandatamatchamkingastrodetails.BaseMatchmakingAstroDetailsResponseModel;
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

public class ApiCallMatchmakingAstroDetails {
    /**
     * Receives showDialog before a request starts and hideDialog when it ends with a value or an
     * error.
     */
    private MainViewInterface mMainViewInterface;
    private MaleAndFemaleAstroDetailsInterface mMaleAndFemaleAstroDetailsInterface;
    /**
     * Observable for the latest request, replaced on each call to getMaleFemaleAstroDetails.
     */
    private Observable<BaseMatchmakingAstroDetailsResponseModel> call;
    /**
     * Basic authorization header value, set once in the constructor and sent with every request.
     */
    String Authentication;
    /**
     * Set in onSubscribe. A second request replaces it, so dispose() then stops only the latest
     * one.
     */
    private Disposable mDisposable;

    /**
     * Disposes the in-flight request, if any, so no callback reaches a screen that has gone away.
     */
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public ApiCallMatchmakingAstroDetails(MainViewInterface mainViewInterface,
                                          MaleAndFemaleAstroDetailsInterface maleAndFemaleAstroDetailsInterface) {
        this.mMainViewInterface=mainViewInterface;
        this.mMaleAndFemaleAstroDetailsInterface=maleAndFemaleAstroDetailsInterface;
        // Credentials.basic joins the user ID and API key with a colon, Base64-encodes them and
        // adds the "Basic " prefix, giving the header value the server checks.
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());

    }
    /**
     * The birth data and panchang values are forwarded by position to
     * ApicallInterface.getMatchAstroDetails after the header, so their order here must match that
     * method's parameters. The method returns at once, and the result arrives later through the
     * callbacks.
     */
    public void getMaleFemaleAstroDetails(String Naam,int day,int month,int year,int hour,int minute,float latitude,float
            longitude,float timezone,int Nakshtra,int Tithi ,int Karan ,int yog,int week,float ayanmansha,float Sunrise,float moonRise) {
        // The request is sent only when a header value exists; otherwise nothing happens and no
        // dialog is shown.
        if(Authentication!=null){
            call= RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class)
                    .getMatchAstroDetails(Authentication,Naam,day,month,year,hour,minute,latitude,longitude,timezone,Nakshtra,Tithi,Karan,yog,week,ayanmansha,Sunrise,moonRise);
            // The dialog is shown before subscribing, so it is already up before any callback can
            // hide it.
            mMainViewInterface.showDialog();
            // subscribeOn moves the network work off the caller's thread, and observeOn brings
            // each callback back to the main thread so the view interfaces can touch the UI.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseMatchmakingAstroDetailsResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so dispose() can cancel the request. After disposal neither
                            // onNext nor onError runs, so hideDialog is not called from here.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(BaseMatchmakingAstroDetailsResponseModel baseMatchmakingAstroDetailsResponseModel) {
                            mMainViewInterface.hideDialog();
                            // A null body is reported through the error callback with a generic
                            // message instead of being passed to the success callback.
                            if(baseMatchmakingAstroDetailsResponseModel!=null){
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsSuccess(baseMatchmakingAstroDetailsResponseModel);
                            }
                            else{
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Something went wrong \nplease try after some time.");

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is hidden before reporting, whatever the error.
                            mMainViewInterface.hideDialog();
                            // Timeouts, unknown hosts, other socket errors and any other Throwable
                            // all end with the same retry message; the branches only tell the
                            // types apart.
                            if (e instanceof SocketTimeoutException) {
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");

                            }
                            else if (e instanceof UnknownHostException) {
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");

                            }
                            else if (e instanceof SocketException) {
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");

                            }
                            else {
                                mMaleAndFemaleAstroDetailsInterface.onMaleAndFemaleAstroDetailsError("Internet connection is slow please try again.");

                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }
}
