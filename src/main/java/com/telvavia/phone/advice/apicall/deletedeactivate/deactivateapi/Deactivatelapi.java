/*
 * Posts a deactivation request for a user with a reason id, reason text and remarks, and shows a
 * blocking spinner while it runs. The outcome goes to a DeactivateApiInterface listener. The
 * constructor reads the bearer token. deactivatelMainapi shows the dialog, enqueues the Retrofit
 * call and stores it so canelCall and isrunning can act on it. Any successful HTTP response is
 * passed on with the tag "sucess", while other responses and transport failures become error
 * strings; cancelled calls report nothing.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate.deactivateapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.deletedeactivate.DeactivateApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivatebean.DeactivatelMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Deactivatelapi {

    Context context;
    DeactivateApiInterface lisner;
    ProgressDialog dialog;
    private Call<DeactivatelMain> call;
    DeactivatelMain AddUserData;
    /**
     * Read once at construction; a null token makes deactivatelMainapi return without showing a
     * dialog, sending a request or calling the listener.
     */
    String Authantecation;
    ApicallInterface apiInterface;

    public Deactivatelapi(Context context, DeactivateApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);

    }
    /**
     * Creates a fresh spinner dialog that back presses and outside touches cannot dismiss; if
     * show() throws, the exception is recorded and the remaining setup still runs.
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
        dialog.setContentView(R.layout.progress_dialog_new_layout);
        dialog.setCancelable(false);
    }

    private void dismissDialog() {

        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }
    /**
     * Cancels the call and dismisses the progress dialog here, because onFailure skips
     * dismissal for cancelled calls.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
        dismissDialog();
    }
    /**
     * Each call creates a new dialog and replaces the stored call. A second request started before
     * the first finishes therefore leaves canelCall and isrunning acting only on the newer one.
     */
    public void deactivatelMainapi(int userId,int reasonId,String reason,String remarks,String deviceDetails) {
        if (Authantecation != null) {
            apiInterface = ApiUtils.getApiService();
            ShowDialog();
            call = apiInterface.postDeactivateCall(Authantecation,userId,reasonId,reason,remarks);
            call.enqueue(new Callback<DeactivatelMain>() {
                @Override
                public void onResponse(@NonNull Call<DeactivatelMain> call, @NonNull Response<DeactivatelMain> response) {
                    // Runs before the cancel check, so the spinner is cleared for every delivered
                    // response, cancelled or not.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData =response.body();
                            // The body is passed without a null check, so the listener can receive
                            // null with the "sucess" tag, for example when a 204 response has no
                            // content.
                            lisner.getAppDeactivateUpdate(AddUserData,"sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Non-2xx codes up to and including 500, except 404, have their error
                            // body read for a Message field; 404 and codes above 500, such as 502,
                            // report "fail".
                            boolean isStatusNotServerError = response.code() <= 500;
                            boolean isNotFoundError = response.code() != 404;
                            if (isStatusNotServerError & isNotFoundError) {
                                try {
                                    if (response.errorBody() != null) {
                                        String mError = response.errorBody().string();
                                        // A missing or empty error body reports the generic server
                                        // error.
                                        if (!mError.isEmpty()) {
                                            JSONObject object;
                                            String message = null;
                                            // Invalid JSON throws here and falls to the generic
                                            // catch, which reports the server-error string; valid
                                            // JSON with no Message key gets the same string.
                                            object = new JSONObject(mError);
                                            if (object.has("Message")) {
                                                message = object.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (message != null)
                                                lisner.setOnDeactivateError(message);
                                            else
                                                lisner.setOnDeactivateError(context.getResources().getString(R.string.serverEror));
                                        } else {
                                            lisner.setOnDeactivateError(context.getResources().getString(R.string.serverEror));
                                        }
                                    } else {
                                        lisner.setOnDeactivateError(context.getResources().getString(R.string.serverEror));
                                    }
                                } catch (IOException e) {
                                    // A failed body read is logged and reports the generic server
                                    // error.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.setOnDeactivateError(context.getResources().getString(R.string.serverEror));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.setOnDeactivateError(context.getResources().getString(R.string.serverEror));
                                }
                            } else {
                                lisner.setOnDeactivateError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeactivatelMain> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Unlike the consultation deactivation call, these messages are fixed
                            // English text rather than string resources; any other throwable
                            // reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.setOnDeactivateError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.setOnDeactivateError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.setOnDeactivateError("fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * True from the moment enqueue runs and still true after completion or cancellation, since
     * Call.isExecuted never resets.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

}
