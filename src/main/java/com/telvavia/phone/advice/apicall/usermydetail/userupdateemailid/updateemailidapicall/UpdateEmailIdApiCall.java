/*
 * Sends an authenticated request that changes the user's email, shows a blocking spinner while it
 * runs, and reports the result to a GetEmailIdUpdateDataLisner. The constructor reads the bearer
 * token once. GetPhoneConsultCallApi then shows the dialog, enqueues the Retrofit call and keeps
 * it in the call field so canelCall and isrunning can act on it. Both Retrofit callbacks close the
 * dialog first. They then turn the outcome into at most one listener call: the body on success, or
 * null plus a message taken from the error body, a string resource or the word "fail". A cancelled
 * call closes the dialog but reports nothing.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailidapicall;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.GetEmailIdUpdateDataLisner;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailIdApiCall {

    String Authantecation;
    /**
     * A new dialog is made by each ShowDialog call, and dismissDialog only closes the most recent
     * one.
     */
    ProgressDialog dialog;
    private String counteyId;
    /**
     * Shows a spinner with the custom progress layout on a transparent window background. show()
     * runs before setContentView because the dialog builds its default layout when it is first
     * shown, and that would replace a layout set earlier.
     */
    private void ShowDialog()
    {
        dialog  = new ProgressDialog(context);
        // A failed show() is only printed, and the rest of the setup still runs on the dialog that
        // was not shown.
        try
        {
            dialog.show();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null)
        {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(R.layout.progress_dailog_custom);
        // Not cancellable, so the Back key cannot close the spinner and it stays until a Retrofit
        // callback dismisses it.
        dialog.setCancelable(false);

    }

    /**
     * Lets the anonymous Retrofit callback close the dialog of the instance that started the
     * request.
     */
    private static void dismissDialogOf(UpdateEmailIdApiCall updateEmailIdApiCall){
        updateEmailIdApiCall.dismissDialog();
    }

    /**
     * The guard makes a callback that arrives when no dialog exists, or when it is already closed,
     * do nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    Context context;
    ApicallInterface apiInterface;
    GetEmailIdUpdateDataLisner lisner;
    /**
     * The latest enqueued request. Each GetPhoneConsultCallApi call replaces it, so canelCall and
     * isrunning only see that one.
     */
    Call<EmailUpdateMainData> call;
    /**
     * Holds the last body from a successful response and is set to null on the parsed-error and
     * network-failure paths.
     */
    EmailUpdateMainData AddUserData;

    public UpdateEmailIdApiCall(Context context, GetEmailIdUpdateDataLisner lisner)
    {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = counteyId;

        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * Takes the new email address and posts it with the bearer token. Each call opens a new
     * spinner and replaces the stored call.
     */
    public void GetPhoneConsultCallApi(String Email)
    {
        // With no token there is no dialog, no request and no listener callback.
        if (Authantecation != null)
        {
            ShowDialog();

            apiInterface = ApiUtils.getApiService();
            call = apiInterface.postUpdateEmailid(Authantecation, Email);
            call.enqueue(new Callback<EmailUpdateMainData>() {
                @Override
                public void onResponse(@NonNull Call<EmailUpdateMainData> call, @NonNull Response<EmailUpdateMainData> response)
                {


                    // The dialog is closed before the cancel check, so a cancelled request still
                    // removes its spinner.
                    dismissDialogOf(UpdateEmailIdApiCall.this);
                    if (response.isSuccessful())
                    {
                        // After canelCall the response is dropped without telling the listener.
                        if(call.isCanceled()){
                        }else{
                            int statusCode = response.code();
                            AddUserData = response.body();
                            // The status text "sucess" marks success for the listener, and the
                            // body is passed on exactly as Retrofit returned it.
                            lisner.getChangeEmailIdAPiData(AddUserData,"sucess");
                        }

                    } else {
                        if(call.isCanceled()){
                        }else{
                            // Codes up to 500, except 404, are read for a server message, while
                            // 404 and anything above 500 report "fail". For example, 400 with
                            // {"Message":"Taken"} gives (null, "Taken"), and 503 gives (null,
                            // "fail").
                            if(response.code()<=500 & response.code()!=404) {

                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the error body, so it can be read only
                                        // once.
                                        String jsonString = response.errorBody().string();
                                        if(!jsonString.isEmpty()) {
                                            JSONObject errorBody = new JSONObject(jsonString);

                                            String message = null;
                                            // A body without a Message key falls back to the
                                            // internal_server text.
                                            if (errorBody.has("Message"))
                                                message = errorBody.getString("Message");

                                            AddUserData = null;

                                            if (message != null)
                                                lisner.getChangeEmailIdAPiData(null,message);
                                            else
                                                lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.internal_server));
                                        } else {
                                            lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.internal_server));
                                        }
                                    } else {
                                        lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.internal_server));
                                    }

                                }catch (IOException e)
                                {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    // Malformed JSON lands here: it is recorded, then the
                                    // internal_server text is reported.
                                    SharedHelpers.recordException(e);
                                    lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.internal_server));
                                }
                            }else{
                                lisner.getChangeEmailIdAPiData(null,"fail");
                            }
                        }


                    }

                }

                @Override
                public void onFailure(@NonNull Call<EmailUpdateMainData> call, @NonNull Throwable t)
                {

                    // Runs for network errors and also after canelCall, which Retrofit reports as
                    // a failure. The isCanceled check keeps the cancel case silent.
                    dismissDialogOf(UpdateEmailIdApiCall.this);
                    if(!call.isCanceled()){
                        t.printStackTrace();
                        if (lisner != null) {
                            AddUserData = null;

                            // Timeouts and unknown hosts get their own string resources, and every
                            // other failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.time_out_error));
                            } else if (t instanceof UnknownHostException)
                            {
                                lisner.getChangeEmailIdAPiData(null,context.getResources().getString(R.string.internet_connection_error));
                            }else{
                                lisner.getChangeEmailIdAPiData(null,"fail");
                            }
                        }
                    }
                }
            });

        }

    }


    /**
     * Cancels only the latest request. If that request is still in flight, Retrofit then calls
     * onFailure, which closes the dialog and skips the listener.
     */
    public void canelCall(){
        if(call!=null){
            call.cancel();
        }
    }

    /**
     * isExecuted turns true at enqueue and stays true after the response. So this reports whether
     * the latest call was ever started, not whether it is still pending.
     */
    public boolean isrunning(){
        if(call!=null){
            if(call.isExecuted()){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

}
