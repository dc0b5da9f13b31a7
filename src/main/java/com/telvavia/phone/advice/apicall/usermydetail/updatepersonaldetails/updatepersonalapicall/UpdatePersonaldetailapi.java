/*
 * Sends one personal-details update through Retrofit and reports the outcome to a
 * PersonalDetailListener. The constructor reads the bearer token once. PersonalMainapi shows a
 * non-cancelable spinner dialog, enqueues the request and stores it in the call field; the
 * callbacks close the dialog before routing results: a successful body to onSuccess, a server
 * Message to onshowError and other failures to error. canelCall and isrunning act on that same
 * call field, so they always refer to the most recent request.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalapicall;

import listeners.PersonalDetailListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.ErrorReporter;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePersonaldetailapi {

    Context context;
    PersonalDetailListener lisner;
    /**
     * Read once in the constructor, so a token stored later is not seen by this instance, and a
     * null token makes every PersonalMainapi call a no-op.
     */
    String Authantecation;
    ProgressDialog dialog;
    ApicallInterface apiInterface;
    PersonalMain AddUserData;
    private Call<PersonalMain> call;


    public UpdatePersonaldetailapi(Context context, PersonalDetailListener lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        // A new dialog replaces the field on every request, so dismissDialog can only close the
        // latest one.
        dialog = new ProgressDialog(context);

        try {
            // show runs before the content view is set; if it throws, the error is logged and the
            // remaining setup still runs on the unshown dialog.
            dialog.show();
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }

        dialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_diag_layout);
        dialog.setCancelable(false);

    }

    private void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void PersonalMainapi(String fname, String lname, String dob, String phone, String maritalstatus) {

        // With no token, nothing is sent, no dialog appears and the listener gets no callback.
        if (Authantecation != null) {
            apiInterface = ApiUtils.getApiService();
            ShowDialog();
            // Overwrites any earlier call, which keeps running but can no longer be cancelled
            // through canelCall.
            call = apiInterface.postUpdatepersonaldata(Authantecation, fname, lname, dob, phone, maritalstatus);
            call.enqueue(new Callback<PersonalMain>() {

                @Override
                public void onResponse(@NonNull Call<PersonalMain> call, @NonNull Response<PersonalMain> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {

                        // A cancelled call gets no listener callback, even when a response has
                        // arrived.
                        if (!call.isCanceled()) {
                            response.code();
                            // Retrofit can give a null body for a successful response such as 204,
                            // and that null is passed on to onSuccess.
                            AddUserData = response.body();
                            hideloader();
                            lisner.onSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            String inputStream;
                            // is404 is true for codes up to 500 except 404: a 400 or 500 goes on
                            // to parse the body, while a 404 or 503 falls to the else branch and
                            // error(null).
                            boolean is404 = response.code() <= 500 & response.code() != 404;
                            if (is404) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() reads and consumes the body, so it can be read
                                        // only once; a read failure lands in the IOException
                                        // handler.
                                        inputStream = response.errorBody().string();
                                    } else {
                                        // A missing or empty error body reports the generic
                                        // serverissue string.
                                        inputStream = "";
                                    }
                                    if (inputStream.isEmpty()) {
                                        hideloader();
                                        lisner.error(context.getResources().getString(R.string.serverissue));
                                        return;
                                    }
                                    // A body that is not a JSON object throws here and is caught
                                    // by the generic handler, which reports serverissue.
                                    JSONObject jObjError = new JSONObject(inputStream);
                                    String message = jObjError.has("Message") ? jObjError.getString("Message") : null;
                                    AddUserData = null;
                                    // Only this path uses onshowError; every other failure goes to
                                    // error.
                                    lisner.onshowError(message != null ? message : context.getResources().getString(R.string.serverissue));
                                    hideloader();

                                } catch (IOException exception) {
                                    // A failure while reading the body is logged and reported
                                    // with the generic serverissue string.
                                    ErrorReporter.logIoException(exception);
                                    hideloader();
                                    lisner.error(context.getResources().getString(R.string.serverissue));
                                } catch (Exception exception) {
                                    ErrorReporter.logException(exception);
                                    hideloader();
                                    lisner.error(context.getResources().getString(R.string.serverissue));
                                }

                            } else {
                                // 404 and codes above 500 are reported with a null message,
                                // leaving the text to the listener.
                                hideloader();
                                lisner.error(null);

                                return;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PersonalMain> call, @NonNull Throwable t) {
                    // The dialog is closed for every failure, including a cancelled call. A network
                    // failure is reported with the generic serverissue string.
                    dismissDialog();
                    // Cancellation also arrives here, and then the listener is not called.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        hideloader();
                        lisner.error(context.getResources().getString(R.string.serverissue));
                    }
                }
            });
        }
    }

    /**
     * Cancelling an enqueued call sends it to onFailure, which closes the dialog and skips the
     * listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * isExecuted turns true once the call is enqueued and stays true after it finishes or is
     * cancelled, so this reports that a request was started, not that it is still pending.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }


    private void hideloader() {

    }

}
