/*
 * Fetches the user's wallet data and passes the result or an error string to a listener. The
 * constructor stores an optional country id and the user token. `GetUserWalletData` picks the
 * country-scoped endpoint when an id exists, or the country-less one otherwise, then enqueues the
 * call. No dialog is shown and there is no single-request guard, so every invocation starts a new
 * call. Cancelled calls never reach the listener.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletgetapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean.MainUserMyWalletData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UserMyWalletGetDataInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserMyWalletAPiCall {
    /**
     * Token read once at construction; when null, `GetUserWalletData` does nothing and no callback
     * follows.
     */
    String Authantecation;
    Context context;
    UserMyWalletGetDataInterface lisner;
    ProgressDialog dialog;
    MainUserMyWalletData AddUserData;
    Call<MainUserMyWalletData> call;
    /**
     * Fixed for the object's lifetime; null selects the endpoint without a country.
     */
    private String  counteyId;
    /**
     * Fetched again on every request and kept as a field.
     */
    ApicallInterface apiInterface;

    public UserMyWalletAPiCall(Context context, UserMyWalletGetDataInterface lisner, String counteyId) {

        this.context = context;
        this.lisner = lisner;
        this.counteyId = counteyId;
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    public void GetUserWalletData() {
        if (Authantecation != null) {

            // Any non-null id goes to `getUserWallet` with the id as the second argument.
            if (counteyId!=null){
                apiInterface = ApiUtils.getApiService();
                call = apiInterface.getUserWallet(Authantecation, counteyId);
            }else {

                apiInterface = ApiUtils.getApiService();
                call = apiInterface.getUserWalletWithOutCountry(Authantecation);
            }



            // Each invocation overwrites the stored call, so `canelCall` and `isrunning` only
            // cover the latest request.
            call.enqueue(new Callback<MainUserMyWalletData>() {
                @Override
                public void onResponse(Call<MainUserMyWalletData> call, Response<MainUserMyWalletData> response) {
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The shared response code is set only for successful responses.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getUserMyWalletData(AddUserData, "sucess");
                        }

                    } else {
                        if (!call.isCanceled()) {
                            // Only 500 bypasses parsing here; a 404, unlike in the birth-detail
                            // call, has its error body parsed.
                            if (response.code() != 500) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass pojo = new ErrorPojoClass();

                                try {

                                    if (response.errorBody() != null) {

                                        // The error body is consumed once. An absent body, or a
                                        // parsed object without a message, gives no listener call.
                                        pojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;

                                        if (pojo != null && pojo.getMessage() != null) {

                                            lisner.getUserMyWalletData(AddUserData, pojo.getMessage());

                                        }
                                    }
                                } catch (IOException | JsonSyntaxException e1) {
                                    // A read or parse failure is only recorded; the listener is not told.
                                    FirebaseCrashlytics.getInstance().recordException(e1);
                                    e1.printStackTrace();
                                }

                            } else {
                                lisner.getUserMyWalletData(null, "fail");
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<MainUserMyWalletData> call, Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();


                        if (lisner != null) {
                            // Timeouts and unknown hosts map to user-facing messages; any other
                            // failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getUserMyWalletData(AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;

                                lisner.getUserMyWalletData(AddUserData, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getUserMyWalletData(AddUserData, "fail");
                            }
                        }

                    }
                }
            });
        }

    }

    /**
     * True from the moment the call is enqueued, also after it finishes or is cancelled.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    /**
     * After cancellation the callbacks see `isCanceled` and skip the listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
