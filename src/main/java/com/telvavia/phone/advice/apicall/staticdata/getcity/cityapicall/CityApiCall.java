/*
 * Fetches the cities of one state or province from the server and hands the result to a
 * CityGetDataLisner. The constructor stores the province id and reads the app token header.
 * GetCityData then shows a blocking spinner and enqueues the request. Whichever Retrofit callback
 * fires dismisses the spinner and calls getCityData with a CityMainData (or null) and a status
 * string. isrunning and canelCall share the stored call, so both act on the latest GetCityData
 * request.
 */
package com.telvavia.phone.advice.apicall.staticdata.getcity.cityapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.staticdata.getcity.citydatabean.CityMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.CityGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityApiCall {

    /**
     * Last result. It is set to the response body on success and to null before each failure from
     * a parsed error body or from onFailure.
     */
    CityMainData AddUserData;
    Context context;
    CityGetDataLisner lisner;
    /**
     * App token header captured at construction. When it is null, GetCityData returns without
     * showing a dialog or calling the listener.
     */
    String Authantecation;
    ProgressDialog dialog;
    Call<CityMainData> call;
    ApicallInterface apiInterface;
    private Integer stateProvinceId;

    public CityApiCall(Context context, CityGetDataLisner lisner,Integer stateProvinceId) {
        this.context=context;
        this.lisner=lisner;
        this.stateProvinceId=stateProvinceId;
        this.Authantecation= CommenUtil.getAppTokenHeader(context);
    }

    private void ShowDialog() {
        // Closes any spinner left from an earlier GetCityData on this instance before the
        // reference is overwritten. Otherwise that dialog would stay on screen with nothing left
        // to dismiss it.
        dismissDialog();
        dialog = new ProgressDialog(context);
            
        try {
            // Shown before setContentView so that the custom layout replaces the one
            // ProgressDialog installs on first show. A failed show is sent to Crashlytics and
            // configuration continues.
            dialog.show();
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
            e2.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // The back key cannot close the spinner; only dismissDialog, called from the callbacks,
        // removes it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    /**
     * Precondition: a non-null token header. Each call replaces the stored call, so calling again
     * before the first finishes leaves isrunning and canelCall pointing at the newer request.
     */
    public void GetCityData() {
        if (Authantecation != null) {
            ShowDialog();
            apiInterface= ApiUtils.getApiService();
            call = apiInterface.getCityByStateProvinceId(Authantecation,stateProvinceId);
            call.enqueue(new Callback<CityMainData>() {
                @Override
                public void onResponse(@NonNull Call<CityMainData> call, @NonNull Response<CityMainData> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Shared static code, written only on success; error responses leave
                            // it unchanged.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The status is the literal "sucess" as spelled.
                            lisner.getCityData(AddUserData, "sucess");


                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Example: a 401 with an error body that parses to message M gives
                            // (null, M). A 404 or 500 is not parsed and gives (null, "fail").
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass errorLogin = new ErrorPojoClass();


                                try {
                                    if (response.errorBody() != null) {
                                        // The message is passed on when the error body is
                                        // present and parses to a non-null message; otherwise,
                                        // and on a read or parse failure, "fail" is reported.
                                        ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData=null;
                                        if (epc != null && epc.getMessage() != null) {
                                            lisner.getCityData(AddUserData, epc.getMessage());
                                        } else {
                                            lisner.getCityData(null, "fail");
                                        }


                                    }
                                } catch (IOException | JsonSyntaxException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getCityData(null, "fail");
                                }
                            } else {

                                lisner.getCityData(null, "fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CityMainData> call, @NonNull Throwable t) {

                    dismissDialog();
                    // A call cancelled through canelCall ends here and the listener is skipped.
                    // The spinner is still dismissed above, which matters because canelCall itself
                    // does not dismiss it.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // A timeout and an unresolved host get their own messages. Every other
                            // throwable reports "fail", always with null data.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData=null;
                                lisner.getCityData(AddUserData, "InterNet Connection is Slow Please Try Again");

                            } else if (t instanceof UnknownHostException) {
                                AddUserData=null;
                                lisner.getCityData(AddUserData, "Please check your internet connection.");

                            } else {
                                AddUserData=null;
                                lisner.getCityData(AddUserData, "fail");
                            }

                        }
                    }


                }
            });

        }
    }


    /**
     * Returns call.isExecuted(), which is true from enqueue onward, including after the response
     * has arrived or the call was cancelled. It is false only before a GetCityData that had a
     * token.
     */
    public boolean isrunning() {

        if (call != null) {

            return call.isExecuted();
        }

        return false;
    }

    /**
     * Only cancels the call. The spinner closes when Retrofit delivers the cancellation to
     * onFailure, and the listener is not called for it.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
