/*
 * Sends a date-of-birth update to the CMS service and turns the reply into callbacks on a
 * ZodiacSignInterface. The constructor captures the listener, the context and a bearer token. Each
 * call to updateApiCallUpdateDOBApi then reads the current language id, issues the request off the
 * main thread and delivers the outcome on the main thread. The listener's success callback fires
 * only when the status is "success" and Data is present; every other reply or failure becomes an
 * error string.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsign;

import observers.Observer2;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ApiCallZodiacSign {
    private final Context context;
    /**
     * Read once at construction, so a token obtained later is not seen by this instance; when the
     * first read gives null the lookup is repeated once.
     */
    private String Authantecation;
    private final ZodiacSignInterface mZodiacSignInterface;

    public ApiCallZodiacSign(ZodiacSignInterface zodiacSignInterface, Context context) {
        this.mZodiacSignInterface = zodiacSignInterface;
        this.context = context;
        Authantecation = AdviceUtils.getBearerToken(context);
        if (Authantecation == null) {
            Authantecation = AdviceUtils.getBearerToken(context);
        }
    }

    public void updateApiCallUpdateDOBApi(String dob) {
        ApicallInterface apiService = ApiClients.getCmsRetrofit().create(ApicallInterface.class);
        // Read at call time, so a language change between calls affects the next request.
        String languageId = AppPreferences.getSelectedLanguageId(context);
        // Work runs on the io scheduler and results are observed on the Android main thread, so
        // listener callbacks can touch views directly.
        apiService.getUpdateDobresponse(Authantecation, languageId, dob).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer2<UpdateZodiacSignResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UpdateZodiacSignResponse updateSignResponse) {
                if (updateSignResponse.getStatus().equalsIgnoreCase("success")) {
                    // Only null is treated as missing; an empty list still counts as success.
                    if (updateSignResponse.getData() != null) {
                        mZodiacSignInterface.onZodiacSignSuccess(updateSignResponse);
                    } else {
                        mZodiacSignInterface.onZodiacSignError("Something went wrong \n" +
                                "please try after some time.");
                    }

                } else {
                    mZodiacSignInterface.onZodiacSignError("Something went wrong \n" +
                            "please try after some time.");
                }
            }

            @Override
            public void onError(Throwable errorResponse) {

                // Timeouts, unknown hosts, socket errors and every other failure all yield the
                // same message.
                if (errorResponse instanceof SocketTimeoutException) {
                    mZodiacSignInterface.onZodiacSignError("Internet connection is slow please try again.");
                } else if (errorResponse instanceof UnknownHostException) {
                    mZodiacSignInterface.onZodiacSignError("Internet connection is slow please try again.");
                } else if (errorResponse instanceof SocketException) {
                    mZodiacSignInterface.onZodiacSignError("Internet connection is slow please try again.");
                } else {
                    mZodiacSignInterface.onZodiacSignError("Internet connection is slow please try again.");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
