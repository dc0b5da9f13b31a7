/*
 * Runs the language-selection request through RxJava and reports the outcome to a
 * LanguageSelectionInterface listener. updateLanguageSelection shows the shared progress dialog.
 * It then subscribes an observer to the call observable, with the work on the io scheduler and
 * delivery on the Android main thread. onNext and onError each hide the dialog before reporting. A
 * reply counts as a success only when its Status equals success ignoring case and its Data is
 * non-null.
 */
package com.telvavia.phone.advice.calrolix.apicall.languageselection;

import io.reactivex.Observable;
import observers.Observer2;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.languageselection.beandataselectlanguage.SelectLanguageModel;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.schedulers.Schedulers;

public class ApiCallSelectLanguageDetail {
    private final MainViewInterface mMainViewInterface;
    private final LanguageSelectionInterface mLanguageSelectionInterface;
    /**
     * Observable that updateLanguageSelection subscribes the observer it builds to.
     */
    private Observable<SelectLanguageModel> call;

    Context context;

    public ApiCallSelectLanguageDetail(MainViewInterface mMainViewInterface,
                                       LanguageSelectionInterface mLanguageSelectionInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mLanguageSelectionInterface = mLanguageSelectionInterface;
        this.context = context;
    }

    public void updateLanguageSelection(int languageId, String languageName) {
        ApicallInterface apiService = com.telvavia.phone.advice.utils.ApiClients.getApiRetrofit().create(ApicallInterface.class);
        Observer2<SelectLanguageModel> observer = new Observer2<SelectLanguageModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelectLanguageModel selectLanguageModel) {
                mMainViewInterface.hideDialog();
                // getStatus is dereferenced directly, so a reply with no Status throws a
                // NullPointerException here. The check ignores case, so SUCCESS or Success also
                // pass.
                if (selectLanguageModel.getStatus().equalsIgnoreCase("success")) {
                    // A success status with no Data is turned into an error, so
                    // onLanguageSelectionSuccess always receives a reply whose Data is non-null.
                    if (selectLanguageModel.getData() != null) {
                        mLanguageSelectionInterface.onLanguageSelectionSuccess(selectLanguageModel);
                    } else {
                        mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onError(Throwable t) {
                mMainViewInterface.hideDialog();
                // The three network exception types get the slow-connection text; any other
                // throwable, such as a parsing error, gets the generic text instead.
                if (t instanceof SocketTimeoutException) {
                    mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                } else if (t instanceof UnknownHostException) {
                    mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                } else if (t instanceof SocketException) {
                    mLanguageSelectionInterface.onLanguageSelectionError("Internet connection is slow please try again.");
                } else {
                    mLanguageSelectionInterface.onLanguageSelectionError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // Shown before subscribing so the dialog is already up when onNext or onError hides it.
        mMainViewInterface.showDialog();
        // subscribeOn runs the request on an io thread and observeOn brings every callback to the
        // main thread, where the dialog and listener may touch views.
        call.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    public void cancelCall() {
    }

}
