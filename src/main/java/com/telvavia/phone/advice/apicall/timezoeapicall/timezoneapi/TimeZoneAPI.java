/*
 * Runs an asynchronous time zone request through Retrofit behind a non-cancelable spinner dialog,
 * then reports the result to the listener passed to the constructor. GetAstroDetail shows the
 * dialog, builds the call from the location, the timestamp and an API key string resource, and
 * enqueues it. Both callbacks dismiss the dialog first. Success forwards the response body, while
 * HTTP errors and transport failures send a message with null data. The latest call is kept so
 * isrunning and canelCall can act on it, and a cancelled call never reaches the listener.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi;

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
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneDataInterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneData;
import com.telvavia.phone.advice.beans.ErrorPojoClassForAstrologiAPI;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeZoneAPI {

    ProgressDialog dialog;
    String Authantecation;
    ApicallInterface apiInterface;
    /**
     * Most recent request. Each GetAstroDetail overwrites it, so isrunning and canelCall only see
     * the latest call.
     */
    Call<TimeZoneData> call;
    Context context;
    TimeZoneData AddUserData;
    TimeZoneDataInterFace lisner;

    public TimeZoneAPI(Context context,TimeZoneDataInterFace lisner) {
        this.context=context;
        this.lisner=lisner;

    }

    /**
     * Dismisses any earlier dialog first, so repeated requests do not stack spinners. A failure in
     * show is recorded to Crashlytics and setup continues. Cancelable is false, so only the
     * callbacks close it.
     */
    private void ShowDialog()
    {
        dismissDialog();
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }
    private void dismissDialog()
    {
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }


    /**
     * A null location does nothing: no dialog, no request and no callback. An earlier request is
     * not cancelled here; only its reference in call is replaced.
     */
    public void GetAstroDetail(String location,long timestamp) {

        if (location != null) {

            ShowDialog();
            apiInterface = ApiUtils.getTimeZone();
            call = apiInterface.getTimeZone(location,timestamp,context.getResources().getString(R.string.GoogleAPIKey));
            call.enqueue(new Callback<TimeZoneData>() {
                @Override
                public void onResponse(Call<TimeZoneData> call, Response<TimeZoneData> response) {
                   // Runs before the cancellation check, so the spinner also closes for a
                   // cancelled call.
                   dismissDialog();
                    if (response.isSuccessful()) {

                        if (!call.isCanceled()) {

                            // Records the HTTP status in a shared static field before the listener
                            // is notified.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();

                            lisner.getTimeZoneSuccess(AddUserData);

                        }
                    } else {

                        if (!call.isCanceled()) {

                            // A 500 skips body parsing and reports "fail". Other error codes report
                            // the parsed message, or "fail" when the error body has no message.
                            // Parse errors are logged and reported as "fail".
                            if (response.code()!=500) {

                                Gson gson = new GsonBuilder().create();


                                try {
                                    // The error body stream can be consumed only once, so it is
                                    // read a single time here and parsed as JSON.
                                    ErrorPojoClassForAstrologiAPI error = gson.fromJson(response.errorBody().string(), ErrorPojoClassForAstrologiAPI.class);

                                    AddUserData = null;
                                    if (error != null && error.getMsg() != null) {

                                        lisner.getTimeZoneFail(AddUserData, error.getMsg());

                                    } else {
                                        lisner.getTimeZoneFail(null, "fail");
                                    }

                                } catch (Exception t) {
                                    FirebaseCrashlytics.getInstance().recordException(t);
                                    t.printStackTrace();
                                    lisner.getTimeZoneFail(null, "fail");
                                }

                            } else {
                                lisner.getTimeZoneFail(null ,"fail");

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<TimeZoneData> call, Throwable t) {
                    dismissDialog();

                    // Retrofit reports a cancelled call through onFailure, so this check keeps
                    // canelCall from producing an error message.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {

                            // Timeouts and unrecognised failures share the slow connection text.
                            // Only an unresolvable host gets the connection check text.
                            if (t instanceof SocketTimeoutException) {
                                // "Connection Timeout";
                                AddUserData = null;
                                lisner.getTimeZoneFail(AddUserData,"InterNet Connection is Slow Please Try Again");

                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getTimeZoneFail(AddUserData,"Please check your internet connection.");
                            } else {
                                AddUserData = null;

                                lisner.getTimeZoneFail(AddUserData,"InterNet Connection is Slow Please Try Again");

                            }
                        }

                    }
                }


            });

        }
    }

    /**
     * Retrofit marks a call executed as soon as it is enqueued, and the flag stays set after the
     * response, so this means a request was started.
     */
    public boolean isrunning()
    {

        return call!=null&&call.isExecuted();
    }
    /**
     * After cancelling, both callbacks skip the listener but still dismiss the dialog.
     */
    public void canelCall()
    {
        if(call!=null)
        {
            call.cancel();
        }
    }


}
