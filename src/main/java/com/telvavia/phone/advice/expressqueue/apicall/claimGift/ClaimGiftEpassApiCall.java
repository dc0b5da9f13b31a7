/*
 * Sends an authenticated claim-gift request through Retrofit and reports the outcome to a
 * ClaimGiftEpassInterface listener. GetgiftclaimApi shows a non-cancelable spinner, enqueues the
 * call and stores it in a field. The callbacks dismiss the spinner and pass on either the parsed
 * body or an error message. The auth token is read once at construction; with no token,
 * GetgiftclaimApi does nothing and no callback fires. canelCall and isrunning act on the stored
 * call, so a second GetgiftclaimApi replaces what they see.
 */
package com.telvavia.phone.advice.expressqueue.apicall.claimGift;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import util.AppConstants;
import common.AppState;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimGiftEpassApiCall {

    private final Context context;
    private final com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassInterface lisner;
    private String Authantecation;
    private ProgressDialog dialog;
    private Claimgiftresponse AddUserData;

    private Call<Claimgiftresponse> call;

    public ClaimGiftEpassApiCall(Context context, com.telvavia.phone.advice.expressqueue.apicall.claimGift.ClaimGiftEpassInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AppState.getAuthToken(context);
    }

    private void ShowDialog() {
        // A new dialog is created on every call, so dismissDialog only reaches the most recent
        // one.
        dialog = new ProgressDialog(context);

        // An exception from showing the dialog is recorded in Crashlytics, and the request still
        // goes ahead.
        try {
            dialog.show();
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The centered progress layout replaces the default content, and the transparent
        // background set above leaves only that layout visible.
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // If no request has started, the field is null and nothing happens.
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void GetgiftclaimApi() {


        if (Authantecation != null) {

            ShowDialog();
              call = ApiUtils.getApiService().getclaimgift(Authantecation);
            call.enqueue(new Callback<Claimgiftresponse>() {
                @Override
                public void onResponse(@NonNull Call<Claimgiftresponse> call, @NonNull Response<Claimgiftresponse> response) {

                    // The spinner is dismissed before any branch, so it closes even when the call
                    // was cancelled or no listener callback follows.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The shared response code is updated only for successful, uncancelled
                            // responses.
                            AppConstants.responseCode = response.code();

                            AddUserData = response.body();
                            // The body is passed as it is and may be null, for example on a 204
                            // response.
                            lisner.seClaimGiftEpassResponse(AddUserData);

                        }
                    } else {
                        // Sending server error messages
                        boolean serverError = response.code() <= 500;
                        // Together these flags admit codes up to 500 except 404. A 400 with body
                        // {"Message":"Invalid"} reports "Invalid", and a body without Message
                        // reports the try-again string, while a 404 or a 503 reports "fail".
                        boolean badRequest = response.code() != 404;

                        if (!call.isCanceled()) {
                            if (serverError & badRequest) {
                                try {
                                    // A null or empty error body, or an IOException while reading
                                    // it, ends without any listener callback.
                                    if (response.errorBody() != null) {
                                        String errorBody = response.errorBody().string();
                                        if (!errorBody.isEmpty()) {
                                            JSONObject jObjError = new JSONObject(errorBody);
                                            String message = null;
                                            if (jObjError.has("Message")) {
                                                message = jObjError.getString("Message");
                                            }


                                            AddUserData = null;
                                            if (message != null)
                                                lisner.setClaimGiftEpassError(message);
                                            else
                                                lisner.setClaimGiftEpassError(context.getResources().getString(R.string.places_try_again));
                                        }
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    // Anything else, such as malformed JSON, falls back to the
                                    // generic try-again message.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.setClaimGiftEpassError(context.getResources().getString(R.string.places_try_again));
                                }
                            } else {
                                lisner.setClaimGiftEpassError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Claimgiftresponse> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get their own connectivity messages, and
                            // any other failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.setClaimGiftEpassError(context.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.setClaimGiftEpassError(context.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                lisner.setClaimGiftEpassError("fail");
                            }
                        }

                    }
                }
            });

        }
    }

    /**
     * Callbacks check isCanceled, so after this the listener receives nothing for the call. The
     * spinner is dismissed here, since the cancelled call's onFailure skips it.
     */
    public void canelCall(){
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Returns true once the call has been enqueued, and stays true after the call completes or is
     * cancelled, so it reports that a request was started rather than that one is in flight.
     */
    public boolean isrunning(){
        return call != null && call.isExecuted();
    }
}
