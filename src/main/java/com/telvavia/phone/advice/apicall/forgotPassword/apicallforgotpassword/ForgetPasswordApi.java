/*
 * Sends the forgot-password request through Retrofit and reports one outcome to whichever listener
 * the chosen constructor set: a parsed body, or null together with a message.
 * ForgetPasswordApiCall shows a blocking spinner, enqueues the request and keeps it in call so
 * that canelCall and isrunning can act on it. Both callbacks close the spinner and hand their
 * result to deliver. For error codes up to 500 other than 404, the error body is read for a
 * "Message" text; other codes and transport failures map to fixed strings.
 */
package com.telvavia.phone.advice.apicall.forgotPassword.apicallforgotpassword;

import app.listeners4.ApiListener;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.forgotPassword.forgotpasswordbeandata.ForgetPasswordApiMain;
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog2;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordApi {
    private final String Authantecation;
    private ProgressDialog dialog;
    private final Context context;
    private final ApiListener lisner;
    private ApicallInterface apiInterface;
    private Call<ForgetPasswordApiMain> call;
    private ForgetPasswordApiMain AddUserData;
    public ForgetPasswordApi(Context context, ApiListener lisner) {
        this.context = context;
        this.lisner = lisner;
        // The token is read only once, here, so a token stored after construction never reaches
        // this instance. When it is null, ForgetPasswordApiCall does nothing at all: no spinner is
        // shown and no listener is called.
        this.Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            // A failure to show is only recorded, and the setup steps below still run on the
            // unshown dialog.
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null){WindowAndTextHelpers.A(dialog.getWindow(), 0);}
        // setContentView comes after show so that the custom layout replaces the one the
        // ProgressDialog installs when it is first shown. With cancelable false, back presses and
        // outside taps do not close the dialog, so dismissDialog has to.
        dialog.setContentView(R.layout.custom_progress_dialog);
        dialog.setCancelable(false);
    }

    private void dismissDialog(){
        // The guard makes this a no-op before the first ShowDialog and after the dialog has
        // closed, so the callbacks and canelCall can each call it in any order.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Each call replaces the stored call, so canelCall and isrunning only see the latest request.
     * The three arguments are sent after the bearer token, in the order given.
     */
    public void ForgetPasswordApiCall(String userName, String passwordHash, String authKey){
        if (Authantecation != null){
            apiInterface = ApiUtils.getApiService();
            ShowDialog();
            call = apiInterface.postForgotPassword(Authantecation,userName,passwordHash,authKey);
            call.enqueue(new Callback<ForgetPasswordApiMain>() {
                @Override
                public void onResponse(@NonNull Call<ForgetPasswordApiMain> call, @NonNull Response<ForgetPasswordApiMain> response) {
                    // The spinner is closed before any branch is taken, so it goes away even when
                    // a cancelled call or an empty error body leads to no delivery.
                    dismissDialog();
                    if (response.isSuccessful()){
                        if(!call.isCanceled()){
                            int statusCode = response.code();
                            AddUserData = response.body();
                            deliver(AddUserData, context.getResources().getString(R.string.Successresponse));
                        }
                    }else {
                        if(!call.isCanceled()) {
                            // Worked cases: 400 or 500 go on to read the error body, while 404 or
                            // 502 deliver "fail" with a null body.
                            boolean conditioncode = response.code() <= 500 && response.code() != 404;
                            if (conditioncode) {
                                try {
                                    if(response.errorBody() != null) {
                                        String jsonString = response.errorBody ().string();
                                        // An absent or empty error body delivers nothing, so the
                                        // listener never hears about that response.
                                        if(!jsonString.isEmpty ()) {
                                            JSONObject jObjError = new JSONObject(jsonString);
                                            String messageResponse = null;
                                            // Example: an error body of {"Message":"No such user"}
                                            // delivers that text with a null body, while a JSON
                                            // body without the key delivers the Errorresponse
                                            // string.
                                            if(jObjError.has("Message")) {
                                                messageResponse = jObjError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if(messageResponse != null) {
                                                deliver(AddUserData, messageResponse);
                                            } else {
                                                deliver(AddUserData, context.getResources().getString(R.string.Errorresponse));
                                            }
                                        }
                                    }
                                } catch (IOException e1) {
                                    SharedHelpers.recordAndPrint(e1);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    deliver(null, context.getResources().getString(R.string.Errorresponse));
                                }
                            } else {
                                deliver(null, "fail");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ForgetPasswordApiMain> call, @NonNull Throwable t) {
                    if(!call.isCanceled()){
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null || dataListener != null) {
                            // The failure is classified by exception type: a timeout gives the
                            // Timeout string, a failed host lookup gives InternetConnectionMsg,
                            // and anything else gives "fail", each with a null body.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                deliver(AddUserData, context.getResources().getString(R.string.Timeout));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                deliver(AddUserData, context.getResources().getString(R.string.InternetConnectionMsg));
                            } else {
                                AddUserData = null;
                                deliver(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Both callbacks check isCanceled, so no listener call follows a cancel. The spinner is
     * dismissed here, since the cancelled call's onFailure skips it.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Retrofit marks a call as executed once it is enqueued and never resets that flag. So this is
     * true from enqueue onward, even after the call completes or is cancelled, and false only
     * before the first request or when the token was null.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    // The forgot-password dialog's form: its listener gets each outcome through
    // getForgetpasswordLogin; otherwise the outcome goes to the country code dialog as before.
    private com.telvavia.phone.advice.interfaces.ForgotPasswordGetDataInterface dataListener;

    /**
     * lisner is left null here, so as long as the dataListener passed in is not null, deliver
     * always routes outcomes to it.
     */
    public ForgetPasswordApi(Context context, com.telvavia.phone.advice.interfaces.ForgotPasswordGetDataInterface dataListener) {
        this(context, (ApiListener) null);
        this.dataListener = dataListener;
    }

    /**
     * This is the single exit for every outcome, and dataListener takes priority. Without a
     * dataListener, lisner must be a CountryCodeDialog2, since it is cast to that type before the
     * call.
     */
    private void deliver(ForgetPasswordApiMain body, String message) {
        if (dataListener != null) {
            dataListener.getForgetpasswordLogin(body, message);
        } else {
            ((CountryCodeDialog2) lisner).handleForgotPasswordResponse(body, message);
        }
    }
}
