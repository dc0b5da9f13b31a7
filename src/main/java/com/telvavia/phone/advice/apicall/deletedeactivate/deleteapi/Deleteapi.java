/*
 * Sends an account-delete request with the stored bearer token, shows a blocking spinner while it
 * runs, and reports the outcome to a DeleteApiInterface listener. The constructor reads the token
 * once; DeleteMainapi then enqueues the call and returns, and the callbacks run later. A
 * successful reply passes its body with the tag "sucess" to getAppDeleteUpdate. Every error path
 * that reports something goes through setOnDeleteError with a message string, either from the
 * server's JSON, from resources, or fixed text for network failures. canelCall and isrunning act
 * on whichever call was started most recently.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate.deleteapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.deletedeactivate.DeleteApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.deletebean.DeleteMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Deleteapi {


    Context context;
    DeleteApiInterface lisner;
    ApicallInterface apiInterface;
    /**
     * Last parsed reply body; it is set to null on each error path.
     */
    DeleteMain AddUserData;
    private Call<DeleteMain> call;
    /**
     * Read only in the constructor, so a token obtained afterwards is not seen by this instance.
     */
    String Authantecation;
    ProgressDialog dialog;

    public Deleteapi(Context context, DeleteApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        // If show() throws, the exception is recorded and the setup below still runs on the same
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.custom_progress);
        // Back presses and outside touches cannot close the spinner; it goes away only through
        // dismissDialog.
        dialog.setCancelable(false);
    }

    /**
     * Static entry point that lets the anonymous callbacks reach the private dismissDialog through
     * Deleteapi.this.
     */
    public static void dismissDialogOf(Deleteapi mydialog) {
        mydialog.dismissDialog();
    }

    private void dismissDialog() {
        // The guard makes dismissal a no-op for a dialog that never showed or was already closed,
        // so calling it twice is harmless.
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * With no bearer token the method returns at once: no dialog, no request and no listener call.
     */
    public void DeleteMainapi(int acctype, int userid, String reason, String remark,String pageSource) {

        if (Authantecation != null) {

            apiInterface = ApiUtils.getApiService();
            ShowDialog();
            // Kept in a field so canelCall and isrunning can reach the pending request.
            call = apiInterface.postDeleteAccount(Authantecation, acctype, userid, reason, remark);
            call.enqueue(new Callback<DeleteMain>() {
                @Override
                public void onResponse(@NonNull Call<DeleteMain> call, @NonNull Response<DeleteMain> response) {
                    // Dismissed before any branch, so the spinner closes whether the reply is a
                    // success, an error or arrives after cancellation.
                    dismissDialogOf(Deleteapi.this);
                    if (response.isSuccessful()) {

                        if (!call.isCanceled()) {
                            response.code();
                            // body() can be null even on success, for example on an empty 204
                            // reply, and the listener receives it as is.
                            AddUserData = response.body();
                            lisner.getAppDeleteUpdate(AddUserData, "sucess");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error statuses up to 500 (except 404) carry a JSON body with a "Message"
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {
                                    // When there is no error body, no listener method is called on
                                    // this path.
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it can only be read once.
                                        // An empty body gets the generic some_prblm text.
                                        String error = response.errorBody().string();
                                        if (!error.isEmpty()) {
                                            // A body that is not JSON throws here and lands in the
                                            // generic catch below, which reports some_prblm.
                                            JSONObject jsonObject = new JSONObject(error);
                                            String errorMsg = null;
                                            if (jsonObject.has("Message")) {
                                                // For a body such as {"Message":"Account not found"}
                                                // the listener receives "Account not found".
                                                errorMsg = jsonObject.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (errorMsg != null) {
                                                lisner.setOnDeleteError(errorMsg);
                                            }
                                            else {
                                                lisner.setOnDeleteError(context.getResources().getString(R.string.some_prblm));
                                            }
                                        } else {
                                            lisner.setOnDeleteError(context.getResources().getString(R.string.some_prblm));
                                        }

                                    }
                                } catch (IOException e) {
                                    // Raised when reading the error body fails.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.setOnDeleteError(context.getResources().getString(R.string.some_prblm));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.setOnDeleteError(context.getResources().getString(R.string.some_prblm));
                                }
                            } else {
                                // Reached for 404 and for any code above 500, such as 503.
                                lisner.setOnDeleteError("fail");
                            }


                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeleteMain> call, @NonNull Throwable t) {
                    // A cancelled call reaches onFailure as well; this check keeps it from
                    // reaching the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialogOf(Deleteapi.this);

                        if (lisner != null) {
                            AddUserData = null;
                            // Timeouts and unresolved hosts get specific text; any other failure
                            // is reported as "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.setOnDeleteError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                lisner.setOnDeleteError("Please check your internet connection.");
                            } else {
                                lisner.setOnDeleteError("fail");

                            }


                        }
                    }
                }


            });
        }
    }

    /**
     * Dismisses the progress dialog here, because onFailure skips dismissal for cancelled calls.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted turns true once the call is enqueued and stays true after it finishes or is
     * cancelled, so this means "started", not "still in flight".
     */
    public boolean isrunning() {
        return (call != null && call.isExecuted());
    }

}
