/*
 * Sends the user's birth-detail update to the server and reports the outcome to a listener. The
 * constructor reads the token header once. `UpdateBirthDetailapimain` shows a spinner, enqueues
 * the request and dismisses the spinner in both callbacks. It then hands the listener either the
 * response body or null, with a status or error string. Calls that were cancelled never reach the
 * listener. The stored call lets `isrunning` and `canelCall` act on the latest request, and every
 * response writes its HTTP code to the shared static `ServiceConstant.responseCode`.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean;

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
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UpdateBirthDetailapiInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBirthDeatilapi {
    private Context context;
    private UpdateBirthDetailapiInterface lisner;
    /**
     * Token captured at construction; when it is null the request method does nothing at all (no
     * dialog, no call, no callback).
     */
    private String Authantecation;
    /**
     * Replaced by each request, so `isrunning` and `canelCall` only see the most recent one.
     */
    private Call<UpdateBirthDetail> call;
    private ProgressDialog dialog;
    /**
     * Holds the last successful body, and is reset to null on every error path before the listener
     * is called.
     */
    private UpdateBirthDetail AddUserData;

    public UpdateBirthDeatilapi(Context context, UpdateBirthDetailapiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getTokenHeader(context);

    }

    /**
     * Builds a new dialog on every call, overwriting the field. If `show` throws, the failure is
     * only recorded and the styling steps still run on the unshown dialog.
     */
    private void ShowDialog() {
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
        // With cancel disabled the user cannot close the spinner, so only `dismissDialog` from the
        // callbacks removes it.
        dialog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog was ever created or it is already closed, so both callbacks can
     * call it unconditionally.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    public void UpdateBirthDetailapimain(UpdateBirthDetailsRequest updateBirthDetailsRequest) {

        if (Authantecation != null) {

            ApicallInterface apiInterface;
            apiInterface = ApiUtils.getApiService();
            // Shown before enqueueing so the spinner covers the whole request.
            ShowDialog();
            call = apiInterface.postUpdateBirthDetaildata(Authantecation, updateBirthDetailsRequest);

            call.enqueue(new Callback<UpdateBirthDetail>() {
                @Override
                public void onResponse(Call<UpdateBirthDetail> call, Response<UpdateBirthDetail> response) {
                    // Dismissed before the cancel check, so even a cancelled call removes the
                    // spinner.
                    dismissDialog();
                    // Written for every response, error codes included, before the success check.
                    ServiceConstant.responseCode = response.code();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {

                            AddUserData = response.body();
                            // Retrofit's body can be null for an empty successful response, and
                            // the listener receives it as is with status "sucess".
                            lisner.getAppUpdateBirthDetail(AddUserData, "sucess");
                        }

                    } else {
                        if (!call.isCanceled()) {
                            // A 500 or 404 reports "fail" without reading the body. Any other
                            // error code, such as 400, has its error body parsed into
                            // `ErrorPojoClass` and its message forwarded.
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass pojo = new ErrorPojoClass();

                                try {

                                    if (response.errorBody() != null) {

                                        // The error body can be read only once. When it is absent,
                                        // or parses to no message, this branch makes no listener
                                        // call.
                                        pojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;

                                        if (pojo != null && pojo.getMessage() != null) {

                                            lisner.getAppUpdateBirthDetail(AddUserData, pojo.getMessage());

                                        }
                                    }
                                } catch (IOException e1) {
                                    // A read failure is recorded and reports "fail". Any other
                                    // exception is caught below and reports "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e1);
                                    e1.printStackTrace();
                                    lisner.getAppUpdateBirthDetail(null, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAppUpdateBirthDetail(null, "fail");
                                }
                            } else {
                                lisner.getAppUpdateBirthDetail(null, "fail");
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<UpdateBirthDetail> call, Throwable t) {
                    dismissDialog();
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get user-facing messages; every other
                            // failure, including the cancellation exception, maps to "fail" but is
                            // only delivered when not cancelled.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getAppUpdateBirthDetail(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;

                                lisner.getAppUpdateBirthDetail(AddUserData, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getAppUpdateBirthDetail(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * `isExecuted` stays true once the call has been enqueued, so this reports "started", not
     * "still in flight".
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    /**
     * Copies the request and writes its body into an Okio buffer to return it as UTF-8 text, or
     * "did not work" if writing throws `IOException`.
     */
    private static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
    /**
     * Retrofit reports a cancelled call through `onFailure`, which dismisses the dialog but skips
     * the listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
