/*
 * Fetches details for a place id through the Retrofit service from ApiUtils.getPlceDetail, passing
 * the GoogleAPIKey string resource and "address_component", while a cancelable spinner dialog is
 * shown. The result goes to a GetPlaceDetailDataLisner through getFaqData as a body plus a status
 * string: the parsed body with "sucess", or null with a server message, a connection hint or
 * "fail". No token is needed, so each getPlaceDetail call shows the dialog and sends a request.
 * The call field is shared with isrunning and canelCall, and each callback branch checks
 * isCanceled, so a cancelled request reports nothing.
 */
package com.telvavia.phone.advice.apicall.placeapicall.callplaceapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.placeapicall.GetPlaceDetailDataLisner;
import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceApiGetPlaceDetailAPiCall {
    private Context context;
    private ProgressDialog dialog;
    private GetPlaceDetailDataLisner lisner;
    /**
     * Replaced on each getPlaceDetail call, so isrunning and canelCall see only the most recent
     * request.
     */
    private Call<PlaceDataMain> call;
    private PlaceDataMain AddUserData;

    public PlaceApiGetPlaceDetailAPiCall(Context context, GetPlaceDetailDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
    }

    /**
     * Because this dialog is cancelable, the back key can close it without cancelling the request,
     * and the listener is still called when the response arrives. An exception from show is
     * recorded and swallowed before the dialog is configured.
     */
    private void ShowDialog() {

        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            /*fireBase*/
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(true);

    }

    /**
     * The try keeps an exception from dismiss from escaping the Retrofit callback, so the listener
     * is still notified afterwards.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                /*fireBase*/
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

        }
    }

    public void getPlaceDetail(String place_id) {

        // A different service from the getApiService one used for consultation validation,
        // requested from ApiUtils on each call.
        ApicallInterface apiInterface = ApiUtils.getPlceDetail();
        ShowDialog();
        // place_id is passed unchecked, so a null or empty id still goes to the server, and the
        // context is needed here to read the key resource. The call is stored in the field before
        // enqueue so canelCall can reach it.
        call = apiInterface.getPlaceDetail(place_id, context.getResources().getString(R.string.GoogleAPIKey), "address_component");
        call.enqueue(new Callback<PlaceDataMain>() {
            @Override
            public void onResponse(Call<PlaceDataMain> call, Response<PlaceDataMain> response) {
                // Runs before the isCanceled check, so the dialog closes even when the response
                // belongs to a cancelled call.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        //This is used to get the Response.
                        ServiceConstant.responseCode = response.code();
                        AddUserData = response.body();
                        // The body may be null for a successful empty response and is handed over
                        // unchanged.
                        lisner.getFaqData(AddUserData,"sucess");
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Both comparisons are evaluated. A 400 is parsed for a message, while a
                        // 404 or 500 skips parsing and yields "fail".
                        boolean showError = ((response.code() != 500) & (response.code() != 404));

                        if (showError) {
                            // Error codes other than 500 and 404 carry a message in the error body.
                            Gson gson = new GsonBuilder().create();

                            try {
                                // If the error body is missing, or parses to no message, the
                                // listener receives plain "fail".
                                if (response.errorBody() != null) {
                                    // Reading the body can throw IOException, and non-JSON text
                                    // makes fromJson throw; both catches record to Crashlytics and
                                    // report "fail".
                                    ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    AddUserData = null;
                                    if (epc != null && epc.getMessage() != null)
                                        lisner.getFaqData(AddUserData,epc.getMessage());
                                    else
                                        lisner.getFaqData(null,"fail");
                                } else {
                                    lisner.getFaqData(null,"fail");
                                }
                            } catch (IOException e) {
                                /*fireBase*/
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFaqData(null,"fail");
                            } catch (Exception e) {
                                /*fireBase*/
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getFaqData(null,"fail");
                            }
                        } else {
                            lisner.getFaqData(null,"fail");
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<PlaceDataMain> call, Throwable e) {
                // Retrofit reports a cancelled call here; skipping it avoids dismissing the dialog
                // twice and calling the listener after canelCall.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    dismissDialog();
                    // Unlike onResponse, this path tolerates a null listener.
                    if (lisner != null) {
                        if (e instanceof SocketTimeoutException) {
                            AddUserData = null;
                            lisner.getFaqData(AddUserData, "InterNet Connection is Slow Please Try Again");
                        } else if (e instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.getFaqData(AddUserData, "Please check your internet connection.");
                        } else {
                            AddUserData = null;
                            lisner.getFaqData(AddUserData, "fail");
                        }
                    }
                }

            }
        });
    }
    /**
     * True from the moment the call is enqueued, even after it finishes or is cancelled; false
     * only before the first getPlaceDetail.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    // Dismisses the dialog and cancels the current retrofit call.
    public void canelCall() {

        // Dismiss, then cancel, so any callback that still arrives sees isCanceled and stays
        // silent.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }
}
