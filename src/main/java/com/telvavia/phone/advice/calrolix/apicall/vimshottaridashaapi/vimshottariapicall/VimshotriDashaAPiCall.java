/*
 * Fetches dasha data from the astrology API via Retrofit and reports each outcome to a
 * VismshotriDashaDataInterFace listener as a bean plus a status string. The constructor builds a
 * basic-auth header from ServiceConstant credentials. GetCurrentCharDashaCallApi then reads the
 * date, time and place fields on CommenUtil and enqueues the request. Its callback passes either
 * the body with "sucess" or null with an error message. The latest Call is kept in a field so
 * isrunning and canelCall act on it, and each callback branch first checks isCanceled, so a
 * cancelled call does not reach the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottariapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClassForAstrologiAPI;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.VismshotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataVishmottariDasha;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketTimeoutException;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VimshotriDashaAPiCall {

    /**
     * Receives every result; on success it gets the response body, on any error null plus a
     * message.
     */
    VismshotriDashaDataInterFace lisner;
    /**
     * Holds the last successful body and is reset to null on each error path before the listener
     * is called.
     */
    MainDataVishmottariDasha AddUserData;
    ApicallInterface apiInterface;
    /**
     * Replaced on every request, so isrunning and canelCall only see the most recent one.
     */
    Call<MainDataVishmottariDasha> call;
    Context context;
    /**
     * Basic-auth header built once in the constructor and sent with every request.
     */
    String Authantecation;
    private String counteyId;
    ProgressDialog dialog;

    public VimshotriDashaAPiCall(Context context, VismshotriDashaDataInterFace addUserActivity) {
        this.context = context;
        lisner = addUserActivity;
        counteyId = counteyId;
        Authantecation = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void GetCurrentCharDashaCallApi() {

        if(Authantecation != null)
        {
            apiInterface = ApiUtils.getAstologiApiService();

            // Request values are read from static CommenUtil fields at call time, so they must be
            // filled in before this method runs; the language comes from stored preferences.
            call = apiInterface.postVishmottariDasha(Authantecation, Preferences.getLanguge(context), CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear,CommenUtil.Selectedyear, CommenUtil.SelectedHoure,CommenUtil.SelectedMinut,  CommenUtil.Selectedlat ,  CommenUtil.Selectedlot ,  CommenUtil.SelectedTimeZoneFlot);
            call.enqueue(new Callback<MainDataVishmottariDasha>() {
                @Override
                public void onResponse(Call<MainDataVishmottariDasha> call, Response<MainDataVishmottariDasha> response) {


                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The HTTP code is published to a shared static field only on success;
                            // error paths leave its previous value in place.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The status string is "sucess" exactly as spelled here, so a listener
                            // comparing strings must match it.
                            lisner.getVishmotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {

                            // For non-500 errors the body is parsed as JSON. An unparsable body
                            // or a missing msg reports a plain "fail".
                            if (response.code() != 500) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClassForAstrologiAPI errorPojoClassForAstrologiAPI;
                                String errorMsg = "fail";
                                try {
                                    errorPojoClassForAstrologiAPI = gson.fromJson(response.errorBody().string(),
                                            ErrorPojoClassForAstrologiAPI.class);
                                    if(errorPojoClassForAstrologiAPI != null && errorPojoClassForAstrologiAPI.getMsg()!=null)
                                        errorMsg = errorPojoClassForAstrologiAPI.getMsg();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AddUserData = null;
                                lisner.getVishmotriDashaData(AddUserData, errorMsg);
                            } else {
                                // A 500 response skips reading the error body and always reports a
                                // plain "fail".
                                lisner.getVishmotriDashaData(null, "fail");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<MainDataVishmottariDasha> call, Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        // Only this path checks the listener for null; onResponse calls it
                        // unconditionally.
                        if(lisner != null)
                        {
                            // A timeout gets its own user-facing message, while any other failure,
                            // such as a connection error, reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getVishmotriDashaData(AddUserData,"InterNet Connection is Slow Please Try Again");
                            } else {
                                AddUserData = null;
                                lisner.getVishmotriDashaData(AddUserData, "fail");
                            }
                        }



                    }
                }
            });
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call is enqueued, even after it completes or is
     * cancelled, so this reports whether a request was started. It is false before the first
     * request.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    /**
     * Retrofit delivers onFailure for a cancelled call, and the isCanceled guard there keeps the
     * listener from being invoked.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
