/*
 * Sends the sign-up request through Retrofit and reports the outcome to a
 * SiggnupUserGetDataInterface listener as a pair of data and status text. signUpUser shows a
 * blocking spinner, enqueues the call and keeps it in a field. The callback closes the spinner and
 * passes either the parsed Signup with "sucess" or null with a message. isrunning and canelCall
 * act on that stored call, and the dialog field is shared by the show, dismiss and cancel paths.
 */
package com.telvavia.phone.advice.apicall.signUp.apicall;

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
import com.telvavia.phone.advice.apicall.signUp.beandata.LocationBody;
import com.telvavia.phone.advice.apicall.signUp.beandata.Signup;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.SiggnupUserGetDataInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpApi {
    private Context context;
    private ProgressDialog dialog;
    private Call<Signup> call;
    private SiggnupUserGetDataInterface lisner;
    private Signup AddUserData;
    private String Authantecation;
    /**
     * The token is read only here. If it is null, every later signUpUser call does nothing and the
     * listener never hears back.
     */
    public SignUpApi(Context context, SiggnupUserGetDataInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getAppTokenHeader(context);
    }

    /**
     * Each call makes a new dialog, and show runs before the style and layout are set. If show
     * throws, the error goes to Crashlytics and the layout is still applied.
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
        // The dialog cannot be cancelled by the user, so the spinner stays until a callback or
        // canelCall dismisses it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }

    public void signUpUser(LocationBody body) {
        if (Authantecation != null) {
            ApicallInterface apiService = ApiUtils.getApiService();
            ShowDialog();

            call = apiService.postSignUp(Authantecation,body);

            call.enqueue(new Callback<Signup>() {
                @Override
                public void onResponse(@NonNull Call<Signup> call, @NonNull Response<Signup> response) {
                    // The dialog is dismissed before the cancel check, so a cancelled call that
                    // still gets a response also closes its dialog.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The HTTP code goes into a static field that other code shares; it is
                            // set only on success.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // Listeners detect success by this exact literal. The body itself may
                            // still be null if the server sent none.
                            lisner.getSignupapi(AddUserData,"sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {

                            // A 404 or 500 skips body parsing and reports "fail". Any other error
                            // code, say 400 or 409, has its error body parsed for a message.
                            if ((response.code() != 404) & (response.code() != 500)) {
                                ErrorPojoClass epc;
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        // If the body is empty or carries no message, "fail" is
                                        // reported.
                                        if(epc!=null && epc.getMessage()!=null) {
                                            lisner.getSignupapi(AddUserData,epc.getMessage());
                                        } else {
                                            lisner.getSignupapi(null,"fail");
                                        }
                                    }
                                } catch (IOException e) {
                                    // Reading the error body can throw IOException, and malformed
                                    // JSON makes Gson throw at runtime; both cases report "fail"
                                    // with null data.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getSignupapi(null,"fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getSignupapi(null,"fail");
                                }

                            } else {
                                lisner.getSignupapi(null,"fail");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Signup> call, Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts and an unresolvable host each get their own user-facing
                            // text. Any other failure, such as a refused connection, reports
                            // "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getSignupapi(null,"InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                lisner.getSignupapi(null,"Please check your internet connection.");
                            } else {
                                lisner.getSignupapi(null,"fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // isExecuted turns true once the call is enqueued and stays true after it finishes or is
        // cancelled. So this reports whether a request has been started, not whether one is in
        // flight.
        return call != null && call.isExecuted();
    }

    /**
     * Once the call is cancelled, the isCanceled checks above keep the listener from being called.
     * The dialog is closed here, because onFailure skips it for a cancelled call.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

}
