/*
 * Posts birth details to the same chart endpoint with a Basic authorization header built from the
 * stored user id and API key, and reports the chart list or an error text to the listener. The
 * latest Call is kept in a field that isrunning and canelCall read. Callbacks do nothing once the
 * call is cancelled. A 2xx reply also writes its status code into the shared
 * ServiceConstant.responseCode before the listener is called.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.matchmackinchart;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.getChartDataInterFace;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaleChartApiCall {
    ProgressDialog dialog;
    Context context;
    /**
     * Set to the parsed body on success and cleared to null when the request throws.
     */
    ArrayList<chartData> AddUserData;
    getChartDataInterFace lisner;
    String Authantecation;
    private String counteyId;
    ApicallInterface apiInterface;
    Call<ArrayList<chartData>> call;

    public MaleChartApiCall(Context context, getChartDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = counteyId;
        // Computed once here, so credentials changed after construction are not picked up.
        Authantecation = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }

    private void ShowDialog() {
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void GetPhoneConsultCallApi(String name, int day, int month, int year, int hour, int minute, double lat, double lng, float tzone, String lang) {

        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            // Overwrites any earlier Call, so only the newest request can be cancelled or checked
            // through this object.
            call = apiInterface.postChartApi(Authantecation, name, day, month, year, hour, minute, lat, lng, tzone, lang);
            call.enqueue(new Callback<ArrayList<chartData>>() {
                @Override
                public void onResponse(Call<ArrayList<chartData>> call, Response<ArrayList<chartData>> response) {
                    // For example, a 200 reply with a body stores 200 in
                    // ServiceConstant.responseCode and hands the list on; a null body is handed on
                    // unchanged.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getChartDataSuccess(AddUserData);
                        }
                    } else if (!call.isCanceled()) {

                        // Both the 500 branch and every other failing status send the identical
                        // "fail" text.
                        if (response.code() == 500) {

                            lisner.getChartDataError("fail");

                        } else {
                            new GsonBuilder().create();
                            lisner.getChartDataError("fail");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<chartData>> call, Throwable t) {
                    // Cancelling makes Retrofit call onFailure, and this check keeps that from
                    // reaching the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // A SocketTimeoutException gets the slow-connection message; all other
                            // throwables get "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getChartDataError("InterNet Connection is Slow Please Try Again");
                            } else {
                                AddUserData = null;
                                lisner.getChartDataError("fail");

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * True from the moment a request is enqueued, including after it completes or is cancelled.
     */
    public boolean isrunning() {
        if (call != null && call.isExecuted()) {
            return true;
        }
        return false;
    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
