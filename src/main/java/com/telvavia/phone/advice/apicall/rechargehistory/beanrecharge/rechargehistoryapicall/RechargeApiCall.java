/*
 * Fetches one page of recharge history over Retrofit and hands each outcome to a listener as a
 * body plus a message string. The constructor picks the auth header once, and
 * getRechargehistoryList enqueues a request only while no earlier one is marked running. The
 * callbacks clear that mark and turn each outcome into one listener call: success passes the body
 * with "sucess", server errors pass null with a parsed message or "fail", and network failures
 * pass null with a fixed text. canelCall cancels the current call and clears the mark, and a
 * cancelled call then reaches the listener no more.
 */
package com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge.rechargehistoryapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge.RechargeApimain;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.RechargeHistoryGetDataListner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeApiCall {

    private Context context;
    private String Authantecation;
    private RechargeHistoryGetDataListner lisner;
    private Call<RechargeApimain> call;
    private RechargeApimain AddUserData;
    /**
     * Set on enqueue and cleared by the matching callback or by canelCall.
     */
    private boolean checkRunning;


    public RechargeApiCall(Context context, RechargeHistoryGetDataListner lisner) {
        this.context = context;
        this.lisner = lisner;
        checkRunning = false;
        // The user token header is preferred; the app token header is used only when there is
        // none, and if both are null no request is ever sent.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null){
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    public void getRechargehistoryList(Integer pageNumber, Integer pageSize, Integer userLoginId){

        // With no header, or with a request already running, the method returns without calling
        // the listener.
        if ((Authantecation !=null) & !checkRunning){
            checkRunning = true;
            call = ApiUtils.getApiService().getRechargehistoryListBean(Authantecation,pageNumber,pageSize,userLoginId);
            call.enqueue(new Callback<RechargeApimain>() {
                @Override
                public void onResponse(Call<RechargeApimain> call, Response<RechargeApimain> response) {
                    // Only the callback of the call currently held clears the flag, so a stale,
                    // cancelled call finishing late cannot release a newer request's guard.
                    if (call == RechargeApiCall.this.call) {
                        checkRunning = false;
                    }
                    if (response.isSuccessful()){
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getCallRechargeGetData(AddUserData,"sucess");
                        }
                    }else{
                        if (!call.isCanceled()) {
                            // Codes 500 and 404 skip body parsing; for example 400 gives true and
                            // goes on to parse the error body, while 404 gives false and reports
                            // "fail".
                            boolean resp_bool = (response.code() != 500) & (response.code() != 404);
                            if (resp_bool){
                                Gson gson = new GsonBuilder().create();
                                try {
                                    // An error body that is missing or has a null message
                                    // reports "fail".
                                    if (response.errorBody() != null) {
                                        ErrorPojoClass errorResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (errorResponse != null && errorResponse.getMessage() != null) {
                                            lisner.getCallRechargeGetData(AddUserData,errorResponse.getMessage());
                                        } else {
                                            lisner.getCallRechargeGetData(null,"fail");
                                        }
                                    } else {
                                        lisner.getCallRechargeGetData(null,"fail");
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getCallRechargeGetData(null,"fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getCallRechargeGetData(null,"fail");
                                }
                            }else {
                                lisner.getCallRechargeGetData(null,"fail");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<RechargeApimain> call, Throwable t) {
                    if (call == RechargeApiCall.this.call) {
                        checkRunning = false;
                    }
                    // Cancelling makes Retrofit call onFailure with the call marked cancelled, so
                    // this check keeps a cancelled request silent.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get their own texts; every other
                            // throwable reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getCallRechargeGetData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getCallRechargeGetData(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getCallRechargeGetData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
   /**
    * Call.isExecuted stays true once the call is enqueued, so this still reports true after the
    * response, until a new call replaces the field.
    */
   public boolean isrunning(){
        return call != null && call.isExecuted();
   }
   public void canelCall(){
        if (call != null) {
            call.cancel();
        }
       // Cleared here so the next page request can start at once rather than waiting for the
       // cancelled callback.
       checkRunning = false;
   }
}
