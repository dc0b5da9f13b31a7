/*
 * Runs one paged, filtered astrologer-list request at a time through Retrofit and reports the
 * outcome to a getAstroListBfirSumV2Interface listener. The constructor reads the token header
 * once, and AstrologerslistApiCall sends nothing if that token is null or checkRunning shows a
 * request in flight. The callback clears that guard only when the finishing call is still the
 * stored one, then, unless the call was cancelled, passes the body to the success method or a
 * message to the error method. canelCall cancels the stored call and frees the guard so a new
 * request can start at once.
 */
package com.telvavia.phone.advice.apicall.userakinstrologerlistcall.astrolistapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerAkinMyListV2APICall {

    private Call<MainlistdataBrifv2> call;
    private MainlistdataBrifv2 AddUserData;
    private getAstroListBfirSumV2Interface lisner;
    /**
     * Fixed at construction, so a token obtained later is not picked up; a null token makes every
     * list request a silent no-op.
     */
    private String Authantecation;
    private Context context;

    /**
     * True from enqueue until the current call's callback runs or canelCall is invoked; requests
     * made in that window are dropped without telling the listener.
     */
    private boolean checkRunning;

    public AstrologerAkinMyListV2APICall(Context context, getAstroListBfirSumV2Interface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = CommenUtil.getTokenHeader(context);
        checkRunning = false;
    }


    public void AstrologerslistApiCall(String types, Integer page, Integer pageSize, String filter) {
        if (Authantecation != null & !checkRunning) {
            checkRunning = true;
            call = ApiUtils.getApiService().getAstrologerAkinMyListV2(Authantecation, types, page, pageSize, filter);
            call.enqueue(new Callback<MainlistdataBrifv2>() {
                @Override
                public void onResponse(Call<MainlistdataBrifv2> call, Response<MainlistdataBrifv2> response) {
                    // The guard is cleared before the cancel check, so a cancelled call that is
                    // still the current one frees the instance for the next request.
                    if (call == AstrologerAkinMyListV2APICall.this.call) {
                        checkRunning = false;
                    }
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            // The shared static response code changes only on success, so error
                            // responses leave the previous value in place.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getAstrolistBrifV2Success(AddUserData);
                        } else if (response.code() != 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            try {
                                // If the error body is absent, parses to null or has no message,
                                // a generic error is reported for this request.
                                if (response.errorBody() != null) {
                                    // string() consumes the error body and can throw IOException;
                                    // malformed JSON makes Gson throw, which the Exception catch
                                    // turns into the technical-difficulties message.
                                    ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    AddUserData = null;
                                    if (epc != null) {
                                        if (epc.getMessage() != null) {
                                            lisner.getAstrolistBrifV2Error(epc.getMessage());
                                            return;
                                        }
                                    }
                                }
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                            } catch (IOException e) {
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

                @Override
                public void onFailure(Call<MainlistdataBrifv2> call, Throwable t) {
                    // A cancelled call also reports here, with isCanceled true, so cancellation
                    // never reaches the listener.
                    if (call == AstrologerAkinMyListV2APICall.this.call) {
                        checkRunning = false;
                    }
                    if (!call.isCanceled()) {
                        if (lisner != null) {
                            // A timeout gets a slow-connection message; an unknown host and every
                            // other failure get the same check-your-connection message.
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
        // Retrofit's isExecuted stays true once the call is enqueued, even after it completes or
        // is cancelled, so this tells whether any request was started; checkRunning is the
        // in-flight guard.
        return call != null && call.isExecuted();
    }

    /**
     * Example: cancel and then request again. The guard is false at once, the new call replaces
     * this.call, and the old call's late onFailure sees a different call, leaves the new guard set
     * and, being cancelled, stays silent.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

}
