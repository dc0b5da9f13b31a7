/*
 * Fetches the signed-in user's birth details through Retrofit and reports every outcome through
 * the listener's single fillBirthDetails(data, message) method. On success it passes the body with
 * "sucess". On an error or failure it passes null with a message. It also owns a ProgressDialog
 * spinner, so a screen calls ShowDialog, then getUserDateofBirth, then dismissDialog from its
 * callback. The stored Call lets canelCall stop the latest request, and callbacks for a cancelled
 * call are dropped.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthapicall;

import listeners.UserBirthDetailListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBirthDetailApiCall {


    private final Context context;
    /**
     * Holds the last successful body, and is cleared to null when an error body is parsed.
     */
    private MainDataUserBirthDetail AddUserData;
    private final UserBirthDetailListener lisner;
    private final String Authantecation;
    /**
     * Replaced by each getUserDateofBirth, so canelCall only reaches the most recent request.
     */
    private Call<MainDataUserBirthDetail> call;
    /**
     * Each ShowDialog overwrites this, so dismissDialog can only close the latest dialog.
     */
    private ProgressDialog dialog;


    public UserBirthDetailApiCall(Context mcntext, UserBirthDetailListener lisner)

    {
        this.context = mcntext;
        this.lisner = lisner;
        // The token is read once here; if it is null, getUserDateofBirth sends nothing and the
        // listener is never called.
        Authantecation = AdviceUtils.getBearerToken(context);
    }
    /**
     * The spinner a screen shows while the details load; it dismisses it from its listener. A
     * failed show() is recorded and the setup still runs.
     */
    public void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        // The style and layout are set after show(), and the custom progress_item_center layout
        // replaces the dialog's default content.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // Back presses and outside touches do not close it, so only dismissDialog does.
        dialog.setCancelable(false);
    }

    public void dismissDialog() {
        // Calling this before ShowDialog, or a second time, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void canelCall(){
        if (call!=null){
            call.cancel();
        }
    }
    public void getUserDateofBirth() {
        if (Authantecation != null) {


            call = ApiUtils.getApiService().getUserBirthDetail(Authantecation);
            call.enqueue(new Callback<MainDataUserBirthDetail>() {
                @Override
                public void onResponse(@NonNull Call<MainDataUserBirthDetail> call, @NonNull Response<MainDataUserBirthDetail> response) {

                    if (response.isSuccessful()) {
                            // Retrofit may deliver after cancel(); this check keeps an abandoned
                            // result away from the listener. The body can be null on a success
                            // without content.
                            if (!call.isCanceled()){
                                AddUserData = response.body();
                                lisner.fillBirthDetails(AddUserData, "sucess");
                            }
                    } else {
                        if (!call.isCanceled()) {
                            // For example, a 400 or a 500 parses the error body for a "Message",
                            // while a 404 or a 503 reports the literal "fail".
                            if (response.code() <= 500 & response.code() != 404) {

                                try {
                                    if (response.errorBody() != null) {
                                        String responseBody = response.errorBody().string();
                                        // An empty error body reports the generic serverError
                                        // text.
                                        if (!responseBody.isEmpty()) {
                                            String Error_Message = null;
                                            // A body that is not JSON throws here and is caught by
                                            // the Exception branch, which reports serverError.
                                            JSONObject jObjError = new JSONObject(responseBody);
                                            if (jObjError.has("Message")) {
                                                Error_Message = jObjError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (Error_Message != null) {
                                                lisner.fillBirthDetails(null, Error_Message);

                                            } else {
                                                lisner.fillBirthDetails(null, context.getResources().getString(R.string.serverError));


                                            }
                                        } else {
                                            lisner.fillBirthDetails(null, context.getResources().getString(R.string.serverError));
                                        }

                                    }

                                } catch (IOException e) {
                                    // An IOException here comes from reading the error body
                                    // stream.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.fillBirthDetails(null, context.getResources().getString(R.string.serverError));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.fillBirthDetails(null, context.getResources().getString(R.string.serverError));

                                }
                            } else {


                                lisner.fillBirthDetails(null, "fail");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataUserBirthDetail> call, @NonNull Throwable t) {

                        // A cancelled call also arrives in onFailure, so this check keeps
                        // canelCall from producing a message.
                        if (!call.isCanceled()) {
                            t.printStackTrace();
                            if (lisner!=null){
                                // A timeout maps to timeoutexBirth and an unknown host to
                                // noConnectivity. Any other failure reports "fail", the same text
                                // an error response with a 404 or above 500 sends.
                                if (t instanceof SocketTimeoutException) {
                                    lisner.fillBirthDetails(null, context.getResources().getString(R.string.timeoutexBirth));
                                } else if (t instanceof UnknownHostException) {
                                    lisner.fillBirthDetails(null, context.getResources().getString(R.string.noConnectivity));
                                } else {
                                    lisner.fillBirthDetails(null, "fail");
                                }
                            }


                    }

                }
            });
        }


    }
}
