/*
 * Requests the astrologer list from the V2 service through Retrofit and reports the result to a
 * listener, either as a parsed MainlistdataBrifv2 or as an error message string. The constructor
 * reads the token header once, and AstrologerslistApiCall enqueues a request only when that token
 * exists and no earlier request is marked as running. Both callbacks clear the running flag, then
 * notify the listener unless the call was cancelled. canelCall cancels the stored call and clears
 * the flag so a new request can start.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifv2apicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroListBrifSumV2ApiCall {
    private Context context;
    private MainlistdataBrifv2 AddUserData;
    private String Authantecation;
    private Call<MainlistdataBrifv2> call;
    private getAstroListBfirSumV2Interface lisner;
    /**
     * Guards against overlapping requests: it is set before enqueuing and cleared in both
     * callbacks and in canelCall.
     */
    private boolean checkRunning;

    public AstroListBrifSumV2ApiCall(Context context, getAstroListBfirSumV2Interface lisner) {
        this.context = context;
        this.lisner = lisner;
        // The token is read only once, so this instance never sees a later change to it, and a
        // null token turns every request into a no-op.
        Authantecation = CommenUtil.getTokenHeader(context);
        checkRunning = false;
    }

    public void AstrologerslistApiCall(Boolean value, String sortbyName, String OrderBy, String state, Integer freeCalrolix, Integer lessthanTwenty, Integer myAllAstrolist, Double Filterminprice, Double Filtermaxprice,
                                       String Filterexpertise, String Filterlanugae, Integer Experiencemin, Integer Experiancemax, String Fiterfilterlangid, Double Filteravgratingsmin
            , Double FilterAvgratingsmax, String Gender, String SearchName) {
        // When the token is null or a request is still in flight, the method returns without
        // calling the listener.
        if (Authantecation != null & !checkRunning) {
            checkRunning = true;
            // The arguments go to the service in a different order from this method's parameters,
            // with the country short name from Preferences placed after Filtermaxprice, so any
            // change must follow the service signature.
            call = ApiUtils.getApiService()
                    .getAstrologerMainListV2(Authantecation, value, sortbyName, OrderBy, state, freeCalrolix, lessthanTwenty, myAllAstrolist, Filterminprice, Filtermaxprice, Preferences.getCountryShortName(context), Fiterfilterlangid, Filterexpertise, Filterlanugae, Experiencemin, Experiancemax, Filteravgratingsmin, FilterAvgratingsmax, Gender, SearchName);
            call.enqueue(new Callback<MainlistdataBrifv2>() {
                @Override
                public void onResponse(Call<MainlistdataBrifv2> call, Response<MainlistdataBrifv2> response) {
                    checkRunning = false;
                    // A cancelled call still clears the running flag but delivers nothing to the
                    // listener.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            // The status code is written to shared static state only on a
                            // successful response.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getAstrolistBrifV2Success(AddUserData);
                        } else {
                            // Status codes 500 and 404 skip body parsing and get the generic
                            // message. Any other error code is parsed from its JSON error body,
                            // and the listener is called only when that body yields a non-null
                            // message.
                            if ((response.code() != 500) & (response.code() != 404)) {
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        ErrorPojoClass Errorpojo;
                                        Errorpojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (Errorpojo != null && Errorpojo.getMessage() != null) {
                                            lisner.getAstrolistBrifV2Error(Errorpojo.getMessage());
                                        }
                                    }
                                } catch (IOException e) {
                                    // A failure to read or parse the error body is recorded in
                                    // Crashlytics and passed to the listener as the generic
                                    // difficulty text.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                }

                            } else {
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainlistdataBrifv2> call, Throwable t) {
                    checkRunning = false;
                    if (!call.isCanceled()) {
                        // Transport failures map to fixed strings: a timeout gives the
                        // slow-connection text, while an unknown host or any other throwable gives
                        // the connection-check text.
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error("Please check your internet connection.");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // This checks the Call's executed state, not checkRunning, so it shows whether the stored
        // call was ever enqueued.
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        // Clearing the flag here, without waiting for a callback, lets a new request start
        // straight away.
        checkRunning = false;
    }
}
