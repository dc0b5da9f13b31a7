/*
 * Requests the chat feedback list for a consult, module, expert and app type and returns it to a
 * ChatReviewApiInterface listener, with the same endpoint and flow as ChatReviewApicall. The token
 * header comes from the user token or, failing that, the app token, and is read once at
 * construction. GetfeedbacklistConsultApi shows a spinner and enqueues the request. The callbacks
 * always close the spinner, and unless the call was canceled they pass the body with "sucess" or
 * null with a message. The class keeps only the latest Call for isrunning and canelCall.
 */
package com.telvavia.phone.advice.apicall.chatreviewapi.chatreviewapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatReviewApiInterface;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatReviewConsultApiCall {
    private Context context;
    /**
     * Falls back to the app token; when both are null, requests are never sent and no callback
     * fires.
     */
    private String Authantecation;
    private ProgressDialog dialog;
    private ChatReviewApiInterface lisner;
    /**
     * Replaced on every request, so only the latest one can be canceled or checked.
     */
    private Call<ChatApiMain> call;
    private ChatApiMain AddUserData;

    public ChatReviewConsultApiCall(Context context, ChatReviewApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation==null){
             Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    /**
     * A failed show is logged to Crashlytics and setup goes on; the content view is set after show
     * so the dialog's own layout does not replace it.
     */
    private void ShowDialog(){
        dialog  =new ProgressDialog(context);
        try {
            dialog.show();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow()!=null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }

    private void dismissDialog(){
        if (dialog!=null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Nothing stops a second call while one is pending: each call sends its own request.
     */
    public void GetfeedbacklistConsultApi(Integer consultId, String module, Integer expertId, String appType) {

      if (Authantecation != null) {
           ShowDialog();
           call = ApiUtils.getApiService().getchatfeedbacklistConsult(Authantecation, consultId, module, expertId, appType);
           call.enqueue(new Callback<ChatApiMain>() {
                @Override
                public void onResponse(Call<ChatApiMain> call, Response<ChatApiMain> response) {
                    // Closes the spinner first, whether or not the call was canceled.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // Only a call that is still live reaches the listener.
                        if (!call.isCanceled()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.getFeedbackApicalllist(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // 500 and 404 map straight to "fail"; other codes, say 403, are parsed
                            // for a server message.
                            boolean status = (response.code() != 500) & (response.code() != 404);
                            if (status) {

                                Gson gson = new GsonBuilder().create();
                                // fromJson overwrites this placeholder and can return null for an
                                // empty body, which the next check handles.
                                ErrorPojoClass mError = new ErrorPojoClass();
                                try {
                                    if (response.errorBody() != null) {
                                        mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);

                                        AddUserData = null;
                                        if (mError != null && mError.getMessage() != null) {
                                            lisner.getFeedbackApicalllist(AddUserData, mError.getMessage());
                                        } else {
                                            // AddUserData was just set to null, so this sends
                                            // null, as the other "fail" paths do.
                                            lisner.getFeedbackApicalllist(AddUserData, "fail");
                                        }
                                    } else {
                                        // A missing error body is reported as "fail".
                                        lisner.getFeedbackApicalllist(null, "fail");
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    // Gson parse errors are logged and end as "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getFeedbackApicalllist(null,"fail");
                                }
                            } else {
                                lisner.getFeedbackApicalllist(null,"fail");
                            }
                        }
                    }
                }
               @Override
                public void onFailure(Call<ChatApiMain> call, Throwable t) {
                    dismissDialog();
                    // A call canceled through canelCall lands here; the spinner is already closed
                    // above and nothing is reported.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if( lisner != null) {
                            // Timeout and unknown-host errors get their own texts; anything else
                            // is "fail".
                            if(t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist(AddUserData,"InterNet Connection is Slow Please Try Again");
                            }
                            else if(t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist( AddUserData,"Please check your internet connection.");
                            }
                            else {
                                AddUserData = null;
                                lisner.getFeedbackApicalllist(AddUserData,"fail");
                            }
                        }
                    }
                }
            });
       }
    }

    /**
     * isExecuted stays true after completion, so this reports that the latest call was started,
     * not that it is still pending.
     */
    public boolean isrunning(){

        boolean check = false;
        if(call != null){
            if(call.isExecuted()){
                check = true;
            }
        }

        return check;
    }

    /**
     * The spinner is left to the callback that follows the cancel, which dismisses it before its
     * cancel check.
     */
    public void canelCall(){

        if(call != null){
            call.cancel();
        }

    }

}
