/*
 * Fetches the states or provinces of one country from the server and passes them to a
 * StateGetDataLisner. The constructor keeps the country id and reads the app token header.
 * GetStateData shows a blocking spinner and enqueues the request. Either Retrofit callback then
 * dismisses the spinner and calls getStateData with a StateMainData (or null) and a status string.
 * The stored call links GetStateData to isrunning and canelCall, which always act on the latest
 * request.
 */
package com.telvavia.phone.advice.apicall.staticdata.getstateprovince.stategetapicall;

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
import com.telvavia.phone.advice.apicall.staticdata.getstateprovince.statedatabean.StateMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.StateGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateApiCall {

    /**
     * Holds the response body after success. It is reset to null before each failure reported from
     * a parsed error body or from onFailure.
     */
    StateMainData AddUserData;
    Context context;
    StateGetDataLisner lisner;
    /**
     * Token header read once at construction. If it is null, GetStateData does nothing at all,
     * including no listener callback.
     */
    String Authantecation;
    ProgressDialog dialog;
    Call<StateMainData> call;
    ApicallInterface apiInterface;
    private String counteyId;

    public StateApiCall(Context context, StateGetDataLisner lisner,String counteyId) {
        this.context=context;
        this.lisner=lisner;
        this.counteyId=counteyId;
        this.Authantecation= CommenUtil.getAppTokenHeader(context);
    }

    private void ShowDialog() {
        // Closes a spinner still showing from an earlier request on this instance before the field
        // is replaced. Without this, the old dialog could never be dismissed.
        dismissDialog();
        dialog = new ProgressDialog(context);
        try {
            // Must run before setContentView: ProgressDialog creates its own layout on first show,
            // and the later setContentView replaces it with progress_item_center. If show throws,
            // the exception goes to Crashlytics and setup continues.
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
        // Not cancelable, so the spinner stays until a callback dismisses it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    /**
     * Needs a non-null token header. A second call before the first completes replaces the stored
     * call, so isrunning and canelCall then see only the newer request.
     */
    public void GetStateData() {
        if (Authantecation != null) {
            ShowDialog();
            apiInterface= ApiUtils.getApiService();
            call = apiInterface.getStateByCountryID(Authantecation,counteyId);
            call.enqueue(new Callback<StateMainData>() {
                @Override
                public void onResponse(@NonNull Call<StateMainData> call, @NonNull Response<StateMainData> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Static shared code, set only on a successful response.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The status is the literal "sucess" as spelled. The data is null if
                            // the successful response had no body.
                            lisner.getStateData(AddUserData, "sucess");


                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Example: a 422 whose error body parses to a message M gives the
                            // listener (null, M). A 500 or 404 skips parsing and reports (null,
                            // "fail").
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass errorLogin = new ErrorPojoClass();


                                try {
                                    if (response.errorBody() != null) {
                                        // The message reaches the listener if the error body
                                        // parses to a non-null message. Otherwise, and on a read
                                        // or parse error, the listener gets "fail".
                                        ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData=null;
                                        if (epc != null && epc.getMessage() != null) {
                                            lisner.getStateData(AddUserData, epc.getMessage());
                                        } else {
                                            lisner.getStateData(null, "fail");
                                        }


                                    }
                                } catch (IOException | JsonSyntaxException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getStateData(null, "fail");
                                }
                            } else {

                                lisner.getStateData(null, "fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StateMainData> call, @NonNull Throwable t) {

                    dismissDialog();
                    // When canelCall caused the failure, isCanceled is true and the listener is
                    // not told. The dismiss above still runs, which is the only way the spinner
                    // closes after canelCall.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // A SocketTimeoutException and an UnknownHostException each get their
                            // own message. Any other throwable becomes "fail". Data is always null
                            // here.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData=null;
                                lisner.getStateData(AddUserData, "InterNet Connection is Slow Please Try Again");

                            } else if (t instanceof UnknownHostException) {
                                AddUserData=null;
                                lisner.getStateData(AddUserData, "Please check your internet connection.");

                            } else {
                                AddUserData=null;
                                lisner.getStateData(AddUserData, "fail");
                            }

                        }
                    }


                }
            });

        }
    }


    /**
     * Based on isExecuted, which stays true once enqueue has run, even after the call has finished
     * or been cancelled. It is false only before the first GetStateData that had a token.
     */
    public boolean isrunning() {

        if (call != null) {

            return call.isExecuted();
        }

        return false;
    }

    /**
     * Cancels without dismissing the spinner. onFailure, invoked for the cancellation, dismisses
     * it and skips the listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
