/*
 * Sends a consultation validation request for a consult id through Retrofit while a non-cancelable
 * spinner dialog is shown, and reports the outcome to a PhoneConsultaionGetDataLisner as a body
 * plus a status string. The constructor reads the user token header once. If it is null,
 * GetPhoneConsultValidAPICall does nothing and the listener is never called. A success passes the
 * parsed body with "sucess", while HTTP errors and network failures pass null with a server
 * message, a connection hint or "fail". The call field is shared with isrunning and canelCall, and
 * each callback branch checks isCanceled first, so a cancelled request reports nothing.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidateapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean.PhoneConsultValidationMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.PhoneConsultaionGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneConsultaionValidationApiCall {
    private Context context;
    private ProgressDialog dialog;
    private PhoneConsultaionGetDataLisner lisner;
    /**
     * Holds the latest request; each GetPhoneConsultValidAPICall replaces it, so isrunning and
     * canelCall only see the most recent one.
     */
    private Call<PhoneConsultValidationMainData> call;
    private PhoneConsultValidationMainData AddUserData;
    /**
     * Read once in the constructor, so a later change in what getUserTokenHeader returns does not
     * reach this object.
     */
    private String Authantecation;
    private String counteyId;

    public PhoneConsultaionValidationApiCall(Context context, PhoneConsultaionGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = counteyId;
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    /**
     * Builds a new dialog on each call. An exception from show is recorded to Crashlytics and
     * swallowed, and the style, transparent background and layout are still applied afterwards.
     * Since it is not cancelable, the back key cannot close it; dismissDialog does.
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
        dialog.setCancelable(false);

    }

    /**
     * The null check covers calls made before any request, and isShowing skips a dialog whose show
     * failed or that is already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }

    // Posts the phone consultation validation request with the user's auth token.
    public void GetPhoneConsultValidAPICall(final Integer consultId) {

        if (Authantecation != null) {
            ShowDialog();
            // Stored before enqueue so that canelCall can reach the request while it is in flight.
            call = ApiUtils.getApiService().postPhoneConsultValidate(Authantecation, consultId);
            call.enqueue(new Callback<PhoneConsultValidationMainData>() {
                @Override
                public void onResponse(Call<PhoneConsultValidationMainData> call, Response<PhoneConsultValidationMainData> response) {
                    // Runs before the isCanceled check, so the dialog closes even for a response
                    // to a cancelled call.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            //This is used to get the Response.
                            ServiceConstant.responseCode = response.code();
                            // body() may be null on a successful response with no content, and it
                            // is passed to the listener as is.
                            AddUserData = response.body();
                            lisner.getPhoneConsultaionValidationData(AddUserData,"sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // The single & evaluates both comparisons. For example, 401 gives true
                            // and the error body is parsed, while 404 or 500 gives false and the
                            // listener gets "fail".
                            boolean showError = ((response.code() != 500) & (response.code() != 404));

                            if (showError) {
                               // Error codes other than 500 and 404 carry a message in the error body.
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass epc = new ErrorPojoClass();
                                try {
                                    // If the error body is missing, or parses to no message, the
                                    // listener gets plain "fail".
                                    if (response.errorBody() != null) {
                                        // string() consumes the error body and may throw
                                        // IOException. A body that is not valid JSON makes
                                        // fromJson throw, and the general catch turns that into
                                        // "fail".
                                        epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (epc != null && epc.getMessage() != null)
                                            lisner.getPhoneConsultaionValidationData(AddUserData,epc.getMessage());
                                        else
                                            lisner.getPhoneConsultaionValidationData(null,"fail");
                                    } else {
                                        lisner.getPhoneConsultaionValidationData(null,"fail");
                                    }
                                } catch (IOException e) {
                                    /*fireBase*/
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getPhoneConsultaionValidationData(null,"fail");
                                } catch (Exception e) {
                                    /*fireBase*/
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getPhoneConsultaionValidationData(null,"fail");
                                }
                            } else {
                                lisner.getPhoneConsultaionValidationData(null,"fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhoneConsultValidationMainData> call, Throwable e) {
                    // Retrofit reports a cancelled call here as a failure; skipping it avoids a
                    // second dialog dismissal and any listener callback after canelCall.
                    if (!call.isCanceled()) {
                        e.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // A timeout and an unresolvable host, typical when the device is
                            // offline, each get their own user-facing text; any other failure gets
                            // "fail".
                            if (e instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getPhoneConsultaionValidationData(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (e instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getPhoneConsultaionValidationData(AddUserData, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getPhoneConsultaionValidationData(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * isExecuted stays true once the call has been enqueued, including after it completes or is
     * cancelled. So this returns false only before the first request or when no token was
     * available.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    // Dismisses the dialog and cancels the current retrofit call.
    public void canelCall() {

        // Dismissing first and then cancelling means any callback that still arrives sees
        // isCanceled and reports nothing to the listener.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }


}
