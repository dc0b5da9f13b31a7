/*
 * Fetches the astrologer list from the server with Retrofit and reports the result to a listener,
 * either as the parsed list with the text sucess or as null with a message. The auth header is
 * read once when the object is built, and a flag blocks a new request while one is in flight.
 * Callers start a request with AstrologerslistApiCall, can cancel it with canelCall, and can ask
 * isrunning whether the current call has been enqueued.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.apicallmainlist;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata.Mainlistdata;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.AstrologersMainListInterface;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerslistApi {

    private String Authantecation;
    private Call<Mainlistdata> call;
    /**
     * This is true from enqueue until a callback runs or the call is cancelled, and new requests
     * are ignored while it is true.
     */
    private boolean checkRunning;
    private Mainlistdata AddUserData;
   private Context context;
    private AstrologersMainListInterface lisner;
    public AstrologerslistApi(Context context, AstrologersMainListInterface lisner) {
        this.context = context;

        this.lisner = lisner;

        // The token is read only here, so a token saved after construction is not picked up; if it
        // is null, every request call does nothing.
        Authantecation= CommenUtil.getTokenHeader(context);

        checkRunning=false;
    }

    public void AstrologerslistApiCall(String astrologerType, String topicSlug, String sortBy, Integer pageNo,
                                       Integer pageSize, Integer topicId, Double latitude, Double longitude, String stateName,
                                       String cityName, Integer minExperience, Integer maxExperience, String astrologerName,
                                       Double minPrice, Double maxPrice) {
        // The non-short-circuit & still acts as a plain AND here. A request made while another is
        // running is dropped, and the listener gets no callback for it.
        if (Authantecation!=null &(!checkRunning)){

            // Get Api Service
            checkRunning=true;
            // The country short name is read from Preferences at call time, and the argument order
            // must match the parameters of getAstrologerMainList.
            call= ApiUtils.getApiService().getAstrologerMainList(Authantecation,astrologerType,
                    topicSlug,sortBy,pageNo,pageSize,topicId,latitude,longitude, Preferences.getCountryShortName(context),astrologerName,stateName,cityName,minExperience,maxExperience,minPrice,maxPrice);

            call.enqueue(new Callback<Mainlistdata>() {
                @Override
                public void onResponse(Call<Mainlistdata> call, Response<Mainlistdata> response) {
                    // The flag is cleared before the listener runs, so the listener can start the
                    // next request from inside its callback.
                    checkRunning=false;
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()){

                            ServiceConstant.responseCode = response.code();
                            AddUserData=response.body();
                            lisner.getAstrologerMainListint(AddUserData,"sucess");

                        }else {

                            // Codes 404 and 500 go straight to fail; for any other error code the
                            // body is parsed as an ErrorPojoClass to get a server message.
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass epc;
                                try {
                                    // If the body, the parsed object or its message is null, no
                                    // exception is thrown and the listener is not called for this
                                    // response.
                                    if (response.errorBody() != null) {
                                        epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (epc != null) {
                                            if(epc.getMessage()!=null){
                                                lisner.getAstrologerMainListint(AddUserData,epc.getMessage());

                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstrologerMainListint(null,"fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstrologerMainListint(null,"fail");
                                }
                            }else lisner.getAstrologerMainListint(null,"fail");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Mainlistdata> call, Throwable t) {
                    checkRunning=false;
                    // A cancelled call still runs onFailure, which clears the flag but skips the
                    // listener.
                    if (!call.isCanceled()) {
                        if (lisner!=null){
                            // A timeout and an unknown host each get their own message, and every
                            // other failure reports fail.
                            if (t instanceof SocketTimeoutException){
                                AddUserData=null;
                                lisner.getAstrologerMainListint(null,"InterNet Connection is Slow Please Try Again");

                            } else if(t instanceof UnknownHostException) {
                                AddUserData=null;
                                lisner.getAstrologerMainListint(null,"Please check your internet connection.");

                            } else {
                                AddUserData = null;
                                lisner.getAstrologerMainListint(null,"fail");
                            }

                        }
                    }
                }
            });

        }

    }

    public boolean isrunning(){

        // isExecuted stays true after the call completes, so this reports that a call was
        // enqueued, not that it is still running; checkRunning tracks whether it is running.
        if (call!=null && call.isExecuted())
            return true;
        else
            return false;
    }

    public void canelCall(){
        if (call!=null)
            call.cancel();
        // Resetting the flag here allows a new request at once, before the cancelled call's
        // onFailure runs.
        checkRunning=false;

    }



}
