/*
 * Sends a phone number, country code and verification code to the update-phone-number endpoint
 * with the stored bearer token, and reports the outcome to a MobileNumberUpdateListener as a body
 * plus a status or message string. signUpUser shows a non-cancelable spinner dialog, enqueues the
 * Retrofit call and keeps it in the call field, so canelCall and isrunning act on the most recent
 * request. Both callbacks dismiss the dialog first and then stay silent if the call was cancelled.
 * Otherwise a success passes the body with "sucess", and failures pass null with a server message,
 * a resource string or "fail".
 */
package com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall;

import app.listeners4.MobileNumberUpdateListener;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateNoApiCall {
    private final MobileNumberUpdateListener lisner;
    private final Context context;
    /**
     * Last body handed to the listener: the response body on success, and set to null before a
     * server error message is sent.
     */
    private UpdateMobileMainBean AddUserData;
    private ProgressDialog dialog;
    private final String Authantecation;
    private Call<UpdateMobileMainBean> call;

    public UpdateNoApiCall(Context context, MobileNumberUpdateListener lisner) {
        this.context = context;
        this.lisner = lisner;

        // The token is read once here; if it is null, signUpUser shows nothing, sends nothing and
        // never calls the listener.
        this.Authantecation= AdviceUtils.getBearerToken(context);


    }

    /**
     * Builds a new dialog on every call and replaces the field. show() is wrapped so that an
     * exception from it is recorded and setup continues; style, window and layout are applied
     * after showing.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);

        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progress_dialog);

        dialog.setCancelable(false);

    }

    /**
     * Does nothing when no dialog was built or it is already closed.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Cancels only the request held in call; Retrofit then routes it to onFailure, where the
     * isCanceled check suppresses any listener callback.
     */
    public void canelCall(){
        if (call!=null){
            call.cancel();

        }
    }

    /**
     * Retrofit's isExecuted becomes true as soon as enqueue is called, so this stays true after
     * the request finishes or is cancelled; it is false only before the first signUpUser with a
     * token.
     */
    public boolean isrunning(){
        if (call!=null){
            return call.isExecuted();

        }else {
            return false;
        }
    }

    public void signUpUser( String phonenumber, String countrycode, String verificationCode) {
        if (Authantecation!=null){
            ApicallInterface apiService = ApiUtils.getApiService();


            ShowDialog();
            // Overwrites call, so canelCall can no longer reach an earlier request that is still
            // in flight.
            call=apiService.postUpdatePhoneNumber(Authantecation,phonenumber,countrycode,verificationCode);
            call.enqueue(new Callback<UpdateMobileMainBean>() {
                @Override
                public void onResponse(@NonNull Call<UpdateMobileMainBean> call, @NonNull Response<UpdateMobileMainBean> response) {
                    dismissDialog();
                    int code = response.code();
                    // isSuccessful means a 2xx code; the body may still be null and is passed on
                    // as is.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()){
                            int code1 = response.code();
                            AddUserData = response.body();
                            lisner.getMobileNumberUpdateData(AddUserData,"sucess");
                        }
                    } else {

                        if (!call.isCanceled()){
                            // Read the server's error message for codes up to 500, except 404
                            boolean a1 = response.code() <= 500;
                            boolean a2 = response.code() != 404;
                            // Example: a 400 or a 500 reads the body, while a 404 or a 502 goes
                            // straight to "fail".
                            if (a1 & a2) {
                                try {
                                    // When the error body is null or empty, no listener call is
                                    // made on this path.
                                    if (response.errorBody() != null) {
                                        // string() reads and closes the body, so it can be read
                                        // only once.
                                        String apierror = response.errorBody().string();
                                        if (!apierror.isEmpty()) {
                                            // A body that is not a JSON object throws here and
                                            // ends in the generic catch with something_went.
                                            JSONObject jsonObjectError = new JSONObject(apierror);
                                            String msg = null;
                                            if (jsonObjectError.has("Message")) {
                                                msg = jsonObjectError.getString("Message");

                                            }

                                            AddUserData = null;
                                            if (msg != null) {
                                                lisner.getMobileNumberUpdateData(AddUserData,msg);
                                            } else {
                                                // A JSON body without a Message key falls back to
                                                // the something_went resource.
                                                lisner.getMobileNumberUpdateData(AddUserData,context.getResources().getString(R.string.something_went));
                                            }
                                        }
                                    }



                                } catch (IOException e) {
                                    // An IOException while reading the body is reported as
                                    // something_went.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.getMobileNumberUpdateData(null,context.getResources().getString(R.string.something_went));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getMobileNumberUpdateData(null,context.getResources().getString(R.string.something_went));

                                }
                            }else {
                                lisner.getMobileNumberUpdateData(null,"fail");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateMobileMainBean> call, @NonNull Throwable t) {
                    // The dialog is dismissed before the cancel check; a cancelled call skips
                    // everything else here.
                    dismissDialog();
                    if (!call.isCanceled()){
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts map to connect_timeout and unresolved hosts to slow_net;
                            // any other Throwable gives "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getMobileNumberUpdateData(null, context.getResources().getString(R.string.connect_timeout));
                            } else if (t instanceof UnknownHostException) {
                                lisner.getMobileNumberUpdateData(null, context.getResources().getString(R.string.slow_net));
                            } else {
                                lisner.getMobileNumberUpdateData(null, "fail");
                            }
                        }
                    }

                }
            });
        }


    }

}
