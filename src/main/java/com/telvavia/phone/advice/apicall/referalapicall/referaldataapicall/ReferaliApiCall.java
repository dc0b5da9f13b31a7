/*
 * Fetches the user's referral data over Retrofit and passes each outcome to a listener as the body
 * plus a message string. Success, error bodies and network failures are handled as in the recharge
 * history caller, but no running flag is kept. Every GetfilterApiData call enqueues a new request
 * and overwrites the stored call. An earlier request is not cancelled by this and can still reach
 * the listener when it finishes, while canelCall and isrunning act only on the latest call.
 */
package com.telvavia.phone.advice.apicall.referalapicall.referaldataapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.referalapicall.ReferalScreenGetApiDataLisner;
import com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.MainReferalData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferaliApiCall {
    private Context context;
    private String Authantecation;
    private ReferalScreenGetApiDataLisner lisner;
    private Call<MainReferalData> call;
    private MainReferalData AddUserData;



    public ReferaliApiCall(Context context, ReferalScreenGetApiDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        // User token header first, app token header as fallback; with neither, GetfilterApiData
        // sends nothing and the listener is never called.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null){
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    public void GetfilterApiData(){

        if (Authantecation !=null){

            // Replaces any previous call reference without cancelling it.
            call = ApiUtils.getApiService().getUserReferralPacketData(Authantecation);
            call.enqueue(new Callback<MainReferalData>() {
                @Override
                public void onResponse(Call<MainReferalData> call, Response<MainReferalData> response) {
                    // Cancellation is checked in each branch, so a cancelled request never reaches
                    // the listener.
                    if (response.isSuccessful()){
                        if (!call.isCanceled()) {
                            // Writes the status into a shared static field, where the last request
                            // to finish, from either caller, wins.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The body is passed as Retrofit decoded it and can be null even on
                            // success, as for a 204 or 205 reply; the message is the literal
                            // "sucess".
                            lisner.getReferalData(AddUserData,"sucess");
                        }
                    }else{
                        if (!call.isCanceled()) {
                            // Codes 500 and 404 go straight to "fail"; any other error code, say
                            // 401, tries to read a message from the error body.
                            boolean resp_bool = (response.code() != 500) & (response.code() != 404);
                            if (resp_bool){
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        // A missing error body or a null message reports "fail".
                                        // The body can be read only once.
                                        ErrorPojoClass errorResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (errorResponse != null && errorResponse.getMessage() != null) {
                                            lisner.getReferalData(AddUserData,errorResponse.getMessage());
                                        } else {
                                            lisner.getReferalData(null,"fail");
                                        }
                                    } else {
                                        lisner.getReferalData(null,"fail");
                                    }
                                } catch (IOException e) {
                                    // Read errors and parse errors alike are logged to Crashlytics
                                    // and reported as "fail" with no data.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getReferalData(null,"fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getReferalData(null,"fail");
                                }
                            }else {
                                lisner.getReferalData(null,"fail");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<MainReferalData> call, Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // A timeout and an unknown host get their own messages; any other
                            // throwable reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getReferalData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getReferalData(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getReferalData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
   public boolean isrunning(){
        // True once the latest call has been enqueued, and still true after it completes, since
        // Call.isExecuted never resets.
        return call != null && call.isExecuted();
   }
   public void canelCall(){
        // Cancels only the most recent request; with no flag to clear, a new request can already
        // start at any time.
        if (call != null) {
            call.cancel();
        }
   }
}
