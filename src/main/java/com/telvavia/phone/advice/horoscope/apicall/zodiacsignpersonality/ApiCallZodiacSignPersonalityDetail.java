/*
 * Fetches a zodiac sign's personality trait summary from the CMS API and hands the result to a
 * ZodiacSignPersonalityInterface listener. The constructor stores the listener and context and
 * reads the bearer token. updateCallZodiacSignTraitApi then builds the service, runs the request
 * on an IO thread and delivers callbacks on the Android main thread. A "success" status with
 * non-null data goes to onZodiacSignPersonalitySuccess. A failed status, null data or any thrown
 * error goes to onZodiacSignPersonalityError with a fixed message.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality;

import observers.Observer2;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.ZodiacSignPersonalityResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import app.preferences.AppPreferences;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ApiCallZodiacSignPersonalityDetail
{
    private final ZodiacSignPersonalityInterface mZodiacSignPersonalityInterface;
    Context context;
    /**
     * Bearer token sent as the first argument of each request. It is read only in the constructor,
     * so a token stored later is not seen by this instance.
     */
    String Authantecation;

    public ApiCallZodiacSignPersonalityDetail(ZodiacSignPersonalityInterface mZodiacSignPersonalityInterface, Context context)
    {
        this.mZodiacSignPersonalityInterface = mZodiacSignPersonalityInterface;
        this.context = context;

        Authantecation = AdviceUtils.getBearerToken(context);

        // A second read happens only when the first returns null; if that is null too, the field
        // stays null.
        if (Authantecation == null)
        {
            Authantecation = AdviceUtils.getBearerToken(context);
        }

    }

    /**
     * planetId, zodiacSignId and languageId pass through unchanged. The request also carries the
     * app's stored language selection, read from AppPreferences on each call.
     */
    public void updateCallZodiacSignTraitApi(String planetId, String zodiacSignId, String languageId) {

        String language = AppPreferences.getSelectedLanguageId(context);
        ApicallInterface apicallInterface;
        // A new service proxy is created from the CMS Retrofit client on every call.
        apicallInterface = ApiClients.getCmsRetrofit().create(ApicallInterface.class);
        // Network work runs on the RxJava IO scheduler and results are observed on the Android
        // main thread, so listener callbacks may touch views directly.
        apicallInterface.getZodiacSigTraitSummResponse(Authantecation,language, planetId,zodiacSignId,languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer2<ZodiacSignPersonalityResponse>()
                {
                    // The Disposable is not kept, so nothing in this class cancels a request once
                    // it starts.
                    @Override
                    public void onSubscribe(Disposable d) {  }

                    @Override
                    public void onNext(ZodiacSignPersonalityResponse zodiacSignPersonalityResponse)
                    {
                        // The status check ignores case, so "Success" or "SUCCESS" also pass. Any
                        // other status gets the same message as a null data payload.
                        if (zodiacSignPersonalityResponse.getStatus().equalsIgnoreCase("success"))
                        {
                            if (zodiacSignPersonalityResponse.getData() != null)
                            {
                                mZodiacSignPersonalityInterface.onZodiacSignPersonalitySuccess(zodiacSignPersonalityResponse);
                            } else {

                                mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Something went wrong \nplease try after some time.");

                            }
                        } else {

                            mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Something went wrong \nplease try after some time.");

                        }
                    }

                    // No action is needed here because results and failures are delivered from
                    // onNext and onError.
                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e)
                    {
                        // All three network exception checks and the fallback send the same
                        // slow-connection text, so the listener cannot tell causes apart from the
                        // message.
                        if (e instanceof SocketTimeoutException) {

                            mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Internet connection is slow please try again.");

                        } else if (e instanceof UnknownHostException) {

                            mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Internet connection is slow please try again.");

                        } else if (e instanceof SocketException) {

                            mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Internet connection is slow please try again.");

                        } else {

                            mZodiacSignPersonalityInterface.onZodiacSignPersonalityError("Internet connection is slow please try again.");

                        }
                    }
                });
    }
}
