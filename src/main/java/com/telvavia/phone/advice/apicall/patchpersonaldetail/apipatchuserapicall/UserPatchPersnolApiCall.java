/*
 * Sends a PATCH built from a path and a value string, using the user token header, while a
 * non-cancelable spinner dialog is shown. The constructor reads the token once.
 * UserPatchDataAPiCall enqueues the request and stores it, so isrunning and canelCall act on the
 * latest one. The callbacks close the dialog and report to the listener either the parsed body
 * with "sucess" or null with a message. A successful response also writes its status code into the
 * shared ServiceConstant.responseCode.
 */
package com.telvavia.phone.advice.apicall.patchpersonaldetail.apipatchuserapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean.UserPatchMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UserPatchPersonalDataGetInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPatchPersnolApiCall {
    private final Context context;
    /**
     * User token header, not the app token. When it is null, UserPatchDataAPiCall does nothing: no
     * dialog and no callback.
     */
    private final String Authantecation;
    private Call<UserPatchMainData> call;
    private ProgressDialog dialog;
    private UserPatchPersonalDataGetInterface lisner;
    private UserPatchMainData AddUserData;

    public UserPatchPersnolApiCall(Context pcontext, UserPatchPersonalDataGetInterface plisner) {
        this.context = pcontext;
        this.lisner = plisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    /**
     * Setup continues even if show() throws. The layout is set after show(), and
     * setCancelable(false) leaves dismissDialog as the only way to close the dialog.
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
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void UserPatchDataAPiCall(String path, String paramsValue) {

        if (Authantecation != null) {
            ApicallInterface apiService = ApiUtils.getApiService();
            ShowDialog();
            // path and paramsValue are passed to the service as given, and the new call replaces
            // any earlier one in the field.
            call = apiService.patchPatchPersonalDetail(Authantecation, path, paramsValue);
            call.enqueue(new Callback<UserPatchMainData>() {
                @Override
                public void onResponse(@NonNull Call<UserPatchMainData> call, @NonNull Response<UserPatchMainData> response) {
                    // Runs before the cancel checks, so every response closes the dialog.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.patchUserPersonalData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Only 500 and 404 skip parsing and report "fail" directly. A 409, for
                            // instance, has its error body parsed.
                            boolean isResponseBad = response.code() != 500 & response.code() != 404;
                            if (isResponseBad) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass mError;
                                try {
                                    if (response.errorBody() != null) {
                                        // An error body that parses to an object with a message
                                        // reports that message with null data. Reading or parsing
                                        // errors are recorded and report "fail".
                                        mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (mError != null) {
                                            if (mError.getMessage() != null)
                                                lisner.patchUserPersonalData(AddUserData, "" + mError.getMessage());
                                        }

                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.patchUserPersonalData(null, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.patchUserPersonalData(null, "fail");
                                }
                            } else {
                                lisner.patchUserPersonalData(null, "fail");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<UserPatchMainData> call, @NonNull Throwable t) {
                    // A cancelled call reports nothing here, and canelCall closes the dialog
                    // itself for that case.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                // Each failure branch clears the stored body before reporting, so
                                // it no longer holds an earlier result.
                                AddUserData = null;
                                lisner.patchUserPersonalData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.patchUserPersonalData(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.patchUserPersonalData(null, "fail");
                            }
                        }
                    }
                }
            });

        }
    }

    public boolean isrunning() {
        // Stays true after completion or cancellation, because Retrofit's isExecuted is never
        // reset. It means the request was started.
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        // Cancelling first makes both callbacks see isCanceled, and the dialog is then closed
        // here.
        if (call != null) call.cancel();
        dismissDialog();

    }
}
