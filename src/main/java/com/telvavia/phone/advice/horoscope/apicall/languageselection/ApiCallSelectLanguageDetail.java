/*
 * Sends a language selection request through the CMS Retrofit service and reports the outcome to a
 * LanguageSelectionInterface. The bearer token is read once in the constructor. Each
 * updateLanguageSelection call shows the dialog, runs the request on an IO thread, and handles the
 * reply on the main thread, where the dialog is hidden before the listener is called. Unlike
 * ApiCallGetLoveCompatibility, it takes the language id as an argument instead of reading the
 * saved preference. It also gives network failures a different message from other errors.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection;

import observers.Observer2;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.SelectLanguageModelhoroscop;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiCallSelectLanguageDetail {
    private MainViewInterface mMainViewInterface;
    private LanguageSelectionInterface mLanguageSelectionInterface;
    /**
     * Captured once at construction; a token refreshed afterwards is not used by this instance.
     */
    String Authantecation;
    Context context;
    public ApiCallSelectLanguageDetail(MainViewInterface mMainViewInterface, LanguageSelectionInterface mLanguageSelectionInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mLanguageSelectionInterface = mLanguageSelectionInterface;
        this.context=context;
        Authantecation = AdviceUtils.getBearerToken(this.context);
        if (Authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        }

    }


    /**
     * languageid and paraValue are passed unchanged to getlanguageselectionhor along with the
     * stored token; nothing here checks their range or format.
     */
    public void updateLanguageSelection(int languageid, String paraValue) {
        Observable<SelectLanguageModelhoroscop> getCityListInfoResult = ApiClients.getCmsRetrofit().create(ApicallInterface.class).getlanguageselectionhor(Authantecation, languageid, paraValue);

        // Displayed before subscribing; both onNext and onError hide it again.
        mMainViewInterface.showDialog();
        getCityListInfoResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer2<SelectLanguageModelhoroscop>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SelectLanguageModelhoroscop selectLanguageModelhoroscop) {
                        mMainViewInterface.hideDialog();
                        // The match ignores case, and Data only has to be non-null. A non-success
                        // status and null data both lead to the same error message.
                        if (selectLanguageModelhoroscop.getStatus().equalsIgnoreCase("success")) {
                            if (selectLanguageModelhoroscop.getData() != null) {
                                mLanguageSelectionInterface.onLanguageSelectionSuccess(selectLanguageModelhoroscop);
                            } else {
                                mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");
                            }
                        } else {
                            mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        mMainViewInterface.hideDialog();
                        // SocketTimeoutException, UnknownHostException and SocketException,
                        // including subclasses such as ConnectException, get the slow connection
                        // message. Anything else, such as an HTTP error status, gets the generic
                        // message.
                        if (e instanceof SocketTimeoutException) {
                            mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                        } else if (e instanceof UnknownHostException) {
                            mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                        } else if (e instanceof SocketException) {
                            mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                        } else {
                            mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void cancelCall() {

    }
}
