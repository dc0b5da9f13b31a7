/*
 * Fetches a chart list from the astrology API for the birth date, time and place held in
 * CommenUtil's shared static fields, authenticating with basic credentials built at construction.
 * GetPhoneConsultCallApi builds and enqueues one Retrofit call and keeps it in call, so isrunning
 * and canelCall act on the most recent request. A successful response stores its body in
 * AddUserData and records its status code in ServiceConstant.responseCode, while HTTP error
 * responses reach the listener as a message. Callbacks for a cancelled call are ignored.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartapicall;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClassForAstrologiAPI;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.getChartDataInterFace;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.util.ArrayList;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vershaphala {
    ArrayList<chartData> AddUserData;
    String Authantecation;
    ProgressDialog dialog;
    Context context;
    private String counteyId;
    ApicallInterface apiInterface;
    Call<ArrayList<chartData>> call;
    getChartDataInterFace lisner;

    public Vershaphala(Context ctx, getChartDataInterFace lisner) {
        this.context = ctx;
        this.lisner = lisner;
        this.counteyId = counteyId;
        // Credentials.basic encodes the user id and API key as an HTTP Basic header value, which
        // every request from this instance then reuses.
        this.Authantecation= Credentials.basic(ServiceConstant.getUSER_ID(),ServiceConstant.getAPI_KEY());
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void GetPhoneConsultCallApi(String chartStyle) {

        if (Authantecation!=null) {

            apiInterface = ApiUtils.getAstologiApiService();
            // Date, time, latitude, longitude and time zone are read from CommenUtil when this
            // runs, so they must be set beforehand; the new call replaces any earlier one held in
            // call.
            call = apiInterface.postVarshPhalaChartImgeApi(Authantecation, "en",CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, CommenUtil.Selectedlat, CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot,2016);
            call.enqueue(new Callback<ArrayList<chartData>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<chartData>> call, @NonNull Response<ArrayList<chartData>> response) {
                    // isSuccessful is true for status codes 200 through 299.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // A 500 reports "fail" without reading the body; any other error code
                            // tries the JSON error body, so for example a 400 whose body parses
                            // with a non-null msg reports that msg.
                            if (response.code() != 500) {


                                ErrorPojoClassForAstrologiAPI repoResponse;
                                Gson gson = new GsonBuilder().create();
                                String errorMsg = "fail";
                                try {

                                    // An empty, unreadable or unparsable body, or one without msg,
                                    // reports "fail".
                                    repoResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClassForAstrologiAPI.class);
                                    if (repoResponse != null && repoResponse.getMsg() != null)
                                        errorMsg = repoResponse.getMsg();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Clearing AddUserData drops any chart list kept from an earlier
                                // successful call.
                                AddUserData = null;
                                lisner.getChartDataError(errorMsg);
                            } else {
                                lisner.getChartDataError("fail");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ArrayList<chartData>> call, @NonNull Throwable t) {
                    // Network failures and timeouts only print their stack trace here.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                    }

                }
            });
        }
    }
    /**
     * isExecuted stays true once the call has been enqueued, even after it completes or is
     * cancelled, so this tells whether a request was started rather than whether one is in flight.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }
    /**
     * After cancel, Retrofit still invokes the callback, but the isCanceled checks there skip all
     * handling.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
    private void ShowDialog() {
    }
}
