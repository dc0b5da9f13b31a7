/*
 * Fetches a love compatibility reading from the CMS Retrofit service and hands the result to a
 * GetLoveCompatibilityInterface listener. The constructor reads the bearer token once and keeps
 * it. Each call to updatelovecompatibilityApi also reads the saved language id, shows the progress
 * dialog and runs the request on an IO thread. The reply is handled on the main thread, where both
 * onNext and onError hide the dialog before calling the listener.
 */
package com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility;

import observers.Observer2;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata.lovecompatibilityApiResponse;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiCallGetLoveCompatibility {

    private final MainViewInterface mMainViewInterface;
    private final GetLoveCompatibilityInterface mGetLoveCompatibilityInterface;
    /**
     * Read only in the constructor, so a token that changes later is not seen by this instance;
     * build a new one to pick it up.
     */
    String Authantecation;
    /**
     * Used for the token at construction and for the language preference on every call.
     */
    Context context;

    public ApiCallGetLoveCompatibility(Context context, MainViewInterface mainViewInterface, GetLoveCompatibilityInterface mApiGetLoveCompatibilityCallHandler) {
        this.context = context;
        this.mMainViewInterface = mainViewInterface;
        this.mGetLoveCompatibilityInterface = mApiGetLoveCompatibilityCallHandler;
        Authantecation = AdviceUtils.getBearerToken(context);
        if (Authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        }
    }


    /**
     * The language id is read fresh on each call, so changing the selected language affects the
     * next request without rebuilding this object.
     */
    public void updatelovecompatibilityApi(String ZodiacSignId, String GenderId, String PartnerZodiacSignId, String GenderId2) {
        Observable<lovecompatibilityApiResponse> profileApiResult;
        String languageId = AppPreferences.getSelectedLanguageId(context);
        profileApiResult = ApiClients.getCmsRetrofit().create(ApicallInterface.class).getlovecompatibilityResponse(Authantecation, languageId, GenderId, PartnerZodiacSignId, GenderId2);
        // Shown before subscribing so it is already visible while the IO thread runs the request.
        mMainViewInterface.showDialog();
        // The request runs on Schedulers.io(), and the callbacks that touch the dialog and
        // listener arrive on AndroidSchedulers.mainThread().
        profileApiResult.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer2<lovecompatibilityApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden first, so the listener can show its own UI without
                        // the dialog on top.
                        mMainViewInterface.hideDialog();
                        // Every branch passes the same text, so a timeout, unknown host, socket
                        // failure or any other error looks identical to the listener.
                        if (e instanceof SocketTimeoutException) {
                            mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Internet connection is slow please try again.");
                        } else if (e instanceof UnknownHostException) {
                            mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Internet connection is slow please try again.");
                        } else if (e instanceof SocketException) {
                            mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Internet connection is slow please try again.");
                        } else {
                            mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Internet connection is slow please try again.");
                        }
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(lovecompatibilityApiResponse modelhoroscop) {
                        mMainViewInterface.hideDialog();
                        // The comparison ignores case, so "Success" or "SUCCESS" also pass. Data
                        // must also be non-null, and an empty list still counts as success because
                        // only null is checked.
                        if (modelhoroscop.getStatus().equalsIgnoreCase("success")) {
                            if (modelhoroscop.getData() != null) {
                                mGetLoveCompatibilityInterface.onGetLoveCompatibilitySuccess(modelhoroscop);
                            } else {
                                // Success with null data and any other status reach the listener
                                // with the same message, so it cannot tell them apart.
                                mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Something went wrong \nplease try after some time.");
                            }
                        } else {
                            mGetLoveCompatibilityInterface.onGetLoveCompatibilityError("Something went wrong \nplease try after some time.");
                        }
                    }
                });
    }

}
