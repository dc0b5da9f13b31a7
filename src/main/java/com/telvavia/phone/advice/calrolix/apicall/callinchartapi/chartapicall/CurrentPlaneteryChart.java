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

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The CurrentPlaneteryChart class is responsible for fetching and managing planetary chart data.
 *
 * It interacts with an API to retrieve planetary chart information based on specific parameters.
 */
public class CurrentPlaneteryChart {
    /**
     * Holds the last response body, and is set to null after an error response or a failed call.
     */
    ArrayList<chartData> AddUserData;
    String Authantecation;
    ProgressDialog dialog;
    Context context;
    private String counteyId;
    ApicallInterface apiInterface;
    Call<ArrayList<chartData>> call;
    getChartDataInterFace lisner;


    /**
     * public CurrentPlaneteryChart(Context context, getChartDataInterFace lisner):
     * - A constructor that initializes the CurrentPlaneteryChart class.
     * - It sets up the context and the listener (lisner).
     * - The Authantecation variable is set to basic authentication credentials.
     */
    public CurrentPlaneteryChart(Context ctx, getChartDataInterFace lisner) {
        this.context = ctx;
        this.lisner = lisner;
        this.counteyId = counteyId;
        // The Basic auth header is built once, from the ServiceConstant user id and key read when
        // the object is created.
        this.Authantecation= Credentials.basic(ServiceConstant.getUSER_ID(),ServiceConstant.getAPI_KEY());

    }

    /**
     * private void dismissDialog():
     * - A private method that dismisses a ProgressDialog if it's currently showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * public void GetPlanertyChartData(String chartStyle, int Year, int Month, int day, int Hour, int Minute):
     * - This method is used to fetch planetary chart data.
     * - It takes various parameters like chartStyle, Year, Month, day, Hour, and Minute as input.
     * - Inside the method, it makes an API call to a service using Retrofit.
     * - It sets up the API call with the required parameters.
     */
    public void GetPlanertyChartData(String chartStyle, int Year, int Month, int day, int Hour, int Minute) {

        if (Authantecation!=null) {
            apiInterface = ApiUtils.getAstologiApiService();
            // Latitude, longitude and time zone come from CommenUtil statics read at call time, so
            // they must be set first; date parts go to the API as day, month, year.
            call = apiInterface.postChartApi(Authantecation, "en", day, Month, Year, Hour, Minute, CommenUtil.Selectedlat, CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot, chartStyle);
            // Each request replaces call, so canelCall and isrunning only see the most recent
            // request.
            call.enqueue(new Callback<ArrayList<chartData>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<chartData>> call, @NonNull Response<ArrayList<chartData>> response) {
                    if (response.isSuccessful()) {
                        // A canceled call reports nothing, so the listener gets no callback after
                        // canelCall.
                        if (!call.isCanceled()) {
                            // Stores the HTTP status in a shared static for other code to read.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getChartDataSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // A 500 reports "fail"; other error codes report the msg parsed from
                            // the error body.
                            if (response.code() != 500) {


                                ErrorPojoClassForAstrologiAPI repoResponse;
                                Gson gson = new GsonBuilder().create();
                                String errorMsg = "fail";
                                try {

                                    // If the error body is empty, can't be read or parsed, or has
                                    // no msg, "fail" is reported.
                                    repoResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClassForAstrologiAPI.class);
                                    if (repoResponse != null && repoResponse.getMsg() != null)
                                        errorMsg = repoResponse.getMsg();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        // The listener is null-checked here only; the response paths call it
                        // directly.
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException)// this check is used to alert user that his internet connection is slow
                            {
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
     * public boolean isrunning():
     * - Checks if the API call is currently executed.
     * - Returns true if the API call is running (executed), and false otherwise.
     */
    public boolean isrunning() {

        // isExecuted stays true once the call is enqueued, even after it completes or is canceled,
        // so this means "started" rather than "still in flight".
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }

    /**
     * public void canelCall():
     * - Cancels the ongoing API call if it's initiated.
     * - This method allows you to stop the API call if it's in progress.
     */

    public void canelCall() {
        // A canceled call still reaches onFailure, where the isCanceled check keeps the error
        // message from being sent.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * private void ShowDialog():
     * - A private method meant for showing a loading dialog; it currently does nothing.
     */
    private void ShowDialog() {
    }
}
