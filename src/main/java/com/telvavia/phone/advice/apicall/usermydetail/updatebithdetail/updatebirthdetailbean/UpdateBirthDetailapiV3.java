/*
 * Sends a birth-detail update built from an UpdateBirthDetailsRequest while a non-cancelable
 * spinner dialog is shown, and reports the result to a BirthDetailUpdateListener. The constructor
 * reads the bearer token once. UpdateBirthDetailapimain shows the dialog, then stores and enqueues
 * the Retrofit call. Both callbacks dismiss the dialog and clear the stored call if it is still
 * the current one, so isrunning turns false once that request ends. For calls that were not
 * cancelled, the listener gets the body with "success", or null with the server's "Message", a
 * fixed network message, or "fail".
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean;

import app.listeners4.BirthDetailUpdateListener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBirthDetailapiV3 {
    private final Context context;
    /**
     * If this is null, UpdateBirthDetailapimain shows no dialog, sends no request and never calls
     * the listener.
     */
    private final String Authantecation;
    private final BirthDetailUpdateListener lisner;
    private UpdateBirthDetail AddUserData;
    /**
     * Set just before enqueue. The callback of that same call sets it back to null, and a newer
     * request's call is left in place.
     */
    private Call<UpdateBirthDetail> call;
    /**
     * Each ShowDialog replaces it. dismissDialog closes only the dialog held here.
     */
    private ProgressDialog dialog;

    public UpdateBirthDetailapiV3(Context context, BirthDetailUpdateListener lisner) {
        this.context=context;
        this.lisner=lisner;
        Authantecation= AdviceUtils.getBearerToken(context);
    }

    /**
     * A new dialog is made on every request. If show() throws, the exception goes to SharedHelpers.recordException and the
     * request continues.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        // These settings come after show(), so they apply to the dialog already on screen.
        // setCancelable(false) stops the back key from closing it during the request.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.pogress_dialog);
        dialog.setCancelable(false);
    }

    /**
     * Both callbacks call this, cancelled or not, so it must accept a dialog that is null or
     * already closed.
     */
    private void dismissDialog(){
        if (dialog!=null && dialog.isShowing())
            dialog.dismiss();
    }

    public void UpdateBirthDetailapimain(UpdateBirthDetailsRequest request){

        if (Authantecation != null) {
            final ApicallInterface mService = ApiUtils.getApiService();
            ShowDialog();
            call = mService.postUpdateBirthDetaildataV3(Authantecation,request);
            call.enqueue(new Callback<UpdateBirthDetail>() {
                @Override
                public void onResponse(@NonNull final Call<UpdateBirthDetail> call, @NonNull final Response<UpdateBirthDetail> response) {
                    dismissDialog();
                    // The identity check clears the field only if no later request has replaced
                    // it. Clearing it unconditionally would make canelCall and isrunning lose
                    // track of that newer request.
                    if (UpdateBirthDetailapiV3.this.call == call) UpdateBirthDetailapiV3.this.call = null;
                    int responseCode = response.code();
                    if (response.isSuccessful()) {
                        // A successful reply to a cancelled call closes the dialog but does not
                        // notify the listener.
                        if (!call.isCanceled()) {

                            // get response body and parse with appropriate listener methods
                            AddUserData = response.body();
                            lisner.getAppUpdateBirthDetail(AddUserData,"success");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to 500 except 404 have their body parsed, e.g. 400 or 500.
                            // A 404 and anything above 500, such as 503, report "fail" directly.
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {

                                    if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {

                                        // The body is read once here. Text that is not JSON throws
                                        // JSONException, which the generic catch reports as
                                        // "fail".
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        // Without "Message" the listener gets "fail".
                                        if (jsonObject.has("Message")) {
                                            String errorMessage = jsonObject.getString("Message");

                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                lisner.getAppUpdateBirthDetail(null,errorMessage);
                                            }
                                        } else {
                                            lisner.getAppUpdateBirthDetail(null,"fail");
                                        }
                                    }

                                } catch (IOException exception) {
                                    // An IOException goes to SharedHelpers.recordAndPrint and the listener gets "fail".
                                    SharedHelpers.recordAndPrint(exception);
                                    lisner.getAppUpdateBirthDetail(null,"fail");

                                } catch (Exception exception) {
                                    SharedHelpers.recordException(exception);
                                    lisner.getAppUpdateBirthDetail(null,"fail");

                                }
                            } else {
                                lisner.getAppUpdateBirthDetail(null,"fail");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateBirthDetail> call, @NonNull Throwable t) {
                    // The dialog is dismissed whether or not the call was cancelled.
                    dismissDialog();
                    // Same identity check as in onResponse, so a failure of an older request
                    // cannot clear a newer one.
                    if (UpdateBirthDetailapiV3.this.call == call) UpdateBirthDetailapiV3.this.call = null;
                    if (!call.isCanceled()) { t.printStackTrace();
                    if (lisner != null) {
                        AddUserData = null;
                        // Timeouts and unknown hosts get fixed English messages. Any other
                        // failure, such as a refused connection, gets "fail".
                        if (t instanceof SocketTimeoutException) {
                            lisner.getAppUpdateBirthDetail(null,"InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            lisner.getAppUpdateBirthDetail(null,"Please check your internet connection.");
                        } else {
                            lisner.getAppUpdateBirthDetail(null,"fail");
                        }
                    }
                }
                }

            });
        }
    }

    /**
     * Cancelling routes the call to onFailure. That closes the dialog and clears the field without
     * telling the listener. Once a callback has cleared the field, this does nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    // Call check if the call is executing or not
    public boolean isrunning() {
        // False after completion or cancel.
        return call != null && call.isExecuted() && !call.isCanceled();
    }


}
