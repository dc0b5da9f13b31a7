/*
 * Fetches the logged-in user's personal details with the user token header and delivers the result
 * or an error string to a listener. `getUserPersonalDetailes` uses the `checkRunning` flag so only
 * one request is in flight. The flag is set before enqueueing and cleared in both callbacks and in
 * `canelCall`. Error bodies are read as raw JSON, and only a "Message" key is forwarded. Cancelled
 * calls produce no listener callback.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonalapicall;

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
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UserPersonalDetailGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPersonalDataApiCall {

    private Context context;
    private UserPersonalDetailGetDataLisner lisner;
    private String Authantecation;
    private Call<UserPeronalMainData> call;
    private ProgressDialog dialog;
    private UserPeronalMainData AddUserData;
    /**
     * True from enqueue until a callback or `canelCall` clears it; while true, further fetch
     * requests are ignored and get no callback.
     */
    boolean checkRunning=false;

    public UserPersonalDataApiCall(Context context, UserPersonalDetailGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        // Uses the user token header rather than the `getTokenHeader` value taken by the
        // birth-detail call.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        checkRunning=false;

    }


    /**
     * Builds a fresh spinner dialog; a failing `show` is recorded and the styling still applies.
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
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void getUserPersonalDetailes() {
        // Both operands are plain booleans, so `&` gives the same result as `&&` here. With a
        // token present and a request pending, a second call simply returns.
        if (Authantecation != null & !checkRunning) {
            // Set before enqueueing so any repeat call made while this one is pending is rejected.
            checkRunning=true;
            final ApicallInterface apiInterface;
            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getUserPersonalDetail(Authantecation);

            call.enqueue(new Callback<UserPeronalMainData>() {
                @Override
                public void onResponse(Call<UserPeronalMainData> call, Response<UserPeronalMainData> response) {

                    // Cleared before the listener runs, so a listener that starts a new fetch is
                    // not blocked.
                    checkRunning=false;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Unlike the birth-detail call, the shared response code is only
                            // updated on success.
                            ServiceConstant.responseCode = response.code();

                            AddUserData = response.body();
                            // This class signals success with "success", while the other two
                            // classes use "sucess".
                            lisner.getUserWaleetPackData(AddUserData, "success");
                        }

                    } else {
                        if (!call.isCanceled()) {
                            // A missing error body falls to the else branch and reports "fail".
                            // 500 and 404 do the same.
                            if (response.code() != 500 && response.errorBody() != null && response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass pojo = new ErrorPojoClass();

                                try {

                                    if (response.errorBody() != null) {

                                        // Only the exact key "Message" is used. A body such as
                                        // `{"Message":"Not allowed"}` forwards "Not allowed",
                                        // while a JSON body without that key makes no listener
                                        // call.
                                        JSONObject object = new JSONObject(response.errorBody().string());
                                        if (object.has("Message")) {
                                            String errorMessage = object.getString("Message");
                                            AddUserData = null;

                                            if (errorMessage != null) {

                                                lisner.getUserWaleetPackData(AddUserData, errorMessage);

                                            }
                                        }
                                    }
                                } catch (JSONException | IOException e) {
                                    // Bad JSON or a read failure is recorded and reported as "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    AddUserData = null;
                                    lisner.getUserWaleetPackData(AddUserData, "fail");
                                }

                            } else {
                                lisner.getUserWaleetPackData(null, "fail");
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<UserPeronalMainData> call, Throwable t) {
                    // Cleared on every failure, cancellations included, before the cancel check.
                    checkRunning=false;
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getUserWaleetPackData(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;

                                lisner.getUserWaleetPackData(AddUserData, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getUserWaleetPackData(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reflects the stored call's started state, not `checkRunning`.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    /**
     * The flag is cleared right away, so a new fetch can begin before the cancelled call's
     * callback arrives.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning=false;
    }

}
