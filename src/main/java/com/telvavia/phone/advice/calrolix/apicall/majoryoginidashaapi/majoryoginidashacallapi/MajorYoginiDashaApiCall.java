/*
 * Fetches yogini dasha chart data from the astrology API with Retrofit and hands the result to a
 * GetMajorYoginiDashgaDataInterFace listener given at construction. The constructor builds a Basic
 * auth header from ServiceConstant's user id and API key. GetPhoneConsultCallApi then reads the
 * birth date, time, place and time zone from static fields on CommenUtil, so those must be set
 * first, and enqueues the request. Every outcome of a call that was not cancelled reaches the
 * listener as a list, null on error, plus a status string. isrunning and canelCall act on the last
 * enqueued call, which is kept in a field.
 */
package com.telvavia.phone.advice.calrolix.apicall.majoryoginidashaapi.majoryoginidashacallapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClassForAstrologiAPI;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData;
import com.telvavia.phone.advice.calrolix.apicall.majoryoginidashaapi.GetMajorYoginiDashgaDataInterFace;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MajorYoginiDashaApiCall {


    Context context;
    GetMajorYoginiDashgaDataInterFace lisner;
    /**
     * Last request made; it is replaced on each GetPhoneConsultCallApi call, so isrunning and
     * canelCall only affect the newest one.
     */
    Call<ArrayList<chartData>> call;
    /**
     * Last parsed body, set to null after an error; it is overwritten on each response.
     */
    ArrayList<chartData> AddUserData;
    ProgressDialog dialog;
    String Authantecation;
    private String counteyId;
    ApicallInterface apiInterface;


    //constructor
    public MajorYoginiDashaApiCall(Context mContext, GetMajorYoginiDashgaDataInterFace mlisner) {
        context = mContext;
        lisner = mlisner;
        counteyId = counteyId;
        Authantecation = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }

    //get value from server through this method
    public void GetPhoneConsultCallApi(String CounteryId) {
        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            // The language comes from Preferences for the given context. The other arguments are
            // CommenUtil's static selections as they stand at this moment, so later changes there
            // do not alter a request already enqueued.
            call = apiInterface.postmajor_yogini_dashaApi(Authantecation, Preferences.getLanguge(context), CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear,
                    CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, CommenUtil.Selectedlat, CommenUtil.Selectedlot
                    , CommenUtil.SelectedTimeZoneFlot);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread.
            call.enqueue(new Callback<ArrayList<chartData>>() {
                @Override
                public void onResponse(Call<ArrayList<chartData>> call, Response<ArrayList<chartData>> response) {

                    if (response.isSuccessful()) {
                        // A call cancelled through canelCall can still reach here; skipping it
                        // keeps a stale result from reaching the listener.
                        if (!call.isCanceled()) {
                            // The shared status code is updated only on success, never on error
                            // responses.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The body can be null even on success, as with a 204 reply; the
                            // listener receives it as it is, together with "sucess".
                            lisner.getyoginiDashaData(AddUserData, "sucess");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Other error codes carry a JSON body whose msg is passed on with null
                            // data. If parsing fails or msg is null, "fail" is passed instead.
                            if (response.code() != 500) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClassForAstrologiAPI mError;
                                String errorMsg = "fail";
                                try {
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClassForAstrologiAPI.class);
                                    if (mError != null && mError.getMsg() != null) {
                                        errorMsg = mError.getMsg();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AddUserData = null;
                                lisner.getyoginiDashaData(AddUserData, errorMsg);
                            } else {
                                // A 500 skips reading the error body and always reports "fail".
                                lisner.getyoginiDashaData(null, "fail");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<chartData>> call, Throwable t) {
                    // Retrofit routes a cancelled call to onFailure with an IOException, so this
                    // check keeps cancellations silent.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Only a timeout gets a distinct message; any other failure, such as
                            // no network, reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getyoginiDashaData(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else {
                                AddUserData = null;
                                lisner.getyoginiDashaData(AddUserData, "fail");
                            }
                        }
                    }

                }
            });
        }
    }

    //method is show dialog
    private void ShowDialog() {
        // Builds a spinner that cannot be dismissed, with a transparent window background and a
        // custom layout. show is wrapped in try because showing with a finished activity's context
        // throws. setContentView comes after show because ProgressDialog builds its own layout
        // when it is first shown, and that would replace a layout set earlier.
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
    }

    //method is Dismiss Dialog
    private void dismissDialog() {

        // Does nothing when no dialog was built or it is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public boolean isrunning() {
        // isExecuted turns true once enqueue has run and stays true after the call finishes or is
        // cancelled. This therefore reports whether a request was ever started, not whether one is
        // in flight.
        if (call != null && call.isExecuted()) {
            return true;
        } else {
            return false;
        }

    }

    //Cancel Call
    public void canelCall() {
        // Cancelling makes both callbacks skip the listener through their isCanceled checks;
        // before the first request there is nothing to cancel.
        if (call != null) {
            call.cancel();
        }
    }
}
