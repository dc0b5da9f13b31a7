/*
 * Fetches the list of delete or deactivate reasons for a given type and reports every outcome
 * through one listener method, getAppPersonalUpdate. The flow matches the delete request: the
 * token is read at construction, a blocking spinner opens, the call is enqueued, and the callbacks
 * close the spinner and report. Success passes the parsed DelDeactReasonMain with the tag
 * "sucess". Error paths that report pass null with a message, so listeners tell success from
 * failure by the data argument or the tag. The spinner is dismissed only inside onResponse and in
 * onFailure for calls that were not cancelled.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate.deletedeactivateresaon;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.deletedeactivate.DelDeactReasonApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelDeactReasonapi {

    Context context;
    DelDeactReasonApiInterface lisner;
    ApicallInterface apiInterface;
    /**
     * Last parsed reply; set to null on the error paths.
     */
    DelDeactReasonMain AddUserData;
    private Call<DelDeactReasonMain> call;
    /**
     * Captured once at construction; a later login is not picked up by this instance.
     */
    String Authantecation;
    ProgressDialog dialog;

    public DelDeactReasonapi(Context context, DelDeactReasonApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            // If show() throws, the exception is recorded and the dialog is still configured
            // below.
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.custom_progress);
        // The spinner cannot be closed by the user; only dismissDialog closes it.
        dialog.setCancelable(false);
    }
    /**
     * Static helper so the anonymous callbacks can reach the private dismissDialog via
     * DelDeactReasonapi.this.
     */
    public static void dismissDialogOf(DelDeactReasonapi mydialog) {
        mydialog.dismissDialog();
    }
    private void dismissDialog() {
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike the delete request's cancel, this leaves the progress dialog as it is.
     */
    public void canelCall(){
        if (call != null){
            call.cancel();
        }
    }

    /**
     * paramType is passed unchanged to postReasonList; a null token means nothing is sent and the
     * listener is never called.
     */
    public void deleteDeactivateReasonsapi( String paramType) {

        if (Authantecation != null) {

            apiInterface = ApiUtils.getApiService();
            ShowDialog();
            // Stored so canelCall and isrunning refer to this request.
            call = apiInterface.postReasonList(Authantecation,  paramType);
            call.enqueue(new Callback<DelDeactReasonMain>() {
                @Override
                public void onResponse(@NonNull Call<DelDeactReasonMain> call, @NonNull Response<DelDeactReasonMain> response) {
                    // Closing the spinner first covers success, error and cancelled replies alike.
                    dismissDialogOf(DelDeactReasonapi.this);
                    if (response.isSuccessful()) {

                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();
                            // The same method also carries errors, where the first argument is
                            // null and the second is the message.
                            lisner.getAppPersonalUpdate(AddUserData, "sucess");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error statuses up to 500 (except 404) carry a JSON body with a "Message"
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it is read only once into
                                        // error.
                                        String error = response.errorBody().string();
                                        // An empty body produces no listener call on this path.
                                        if (!error.isEmpty()) {
                                            // Non-JSON text throws here and falls to the generic
                                            // catch, which reports some_prblm.
                                            JSONObject jsonObject = new JSONObject(error);
                                            String errorMsg = null;
                                            if (jsonObject.has("Message")) {
                                                errorMsg = jsonObject.getString("Message");
                                            }
                                            AddUserData=null;
                                            if (errorMsg != null) {
                                                lisner.getAppPersonalUpdate(null, errorMsg);
                                            } else {
                                                lisner.getAppPersonalUpdate(null, context.getResources().getString(R.string.some_prblm));
                                            }
                                        }

                                    }
                                } catch (IOException e) {
                                    // A read failure is only recorded; the listener is not told.
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getAppPersonalUpdate(null, context.getResources().getString(R.string.some_prblm));
                                }
                            } else {
                                // Covers 404 and any code above 500, for example 502.
                                lisner.getAppPersonalUpdate(null, "fail");

                            }


                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DelDeactReasonMain> call, @NonNull Throwable t) {
                    // Cancelled calls are skipped entirely, including dismissal of the spinner.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialogOf(DelDeactReasonapi.this);

                        if (lisner != null) {

                            // Timeouts and unknown hosts each get their own message; all other
                            // throwables become "fail".
                            if (t instanceof SocketTimeoutException)
                            {
                                AddUserData=null;
                                lisner.getAppPersonalUpdate(null,"InterNet Connection is Slow Please Try Again");
                            }
                            else if (t instanceof UnknownHostException)
                            {
                                AddUserData=null;
                                lisner.getAppPersonalUpdate(null,"Please check your internet connection.");
                            }else{
                                AddUserData=null;
                                lisner.getAppPersonalUpdate(null,"fail");
                            }


                        }
                    }
                }

            });
        }
    }

    public boolean isrunning(){
        // True from the moment the call is enqueued, and still true after it completes or is
        // cancelled.
        return (call != null && call.isExecuted());
    }

}
