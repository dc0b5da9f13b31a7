/*
 * Fetches the chat feedback list for a consult and reports it to a ChatReviewApiInterface
 * listener. The constructor takes the user token header, falling back to the app token.
 * GetfeedbacklistApi shows a blocking spinner and enqueues getchatfeedbacklistConsult. Each
 * callback closes the spinner and then, unless the call was canceled, hands the listener the body
 * with "sucess" or null with a message. No flag prevents overlapping requests: each call replaces
 * the stored Call, so isrunning and canelCall only see the newest one.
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

public class ChatReviewApicall {

    private Context context;
    /**
     * User token first, app token if there is none; if both are null, GetfeedbacklistApi sends
     * nothing and the listener is never called.
     */
    private String Authantecation;
    private ProgressDialog dialog;
    private ChatReviewApiInterface lisner;
    /**
     * Only the newest request is held, so an earlier one that is still pending can no longer be
     * canceled through this object.
     */
    private Call<ChatApiMain> call;
    private ChatApiMain AddUserData;

    public ChatReviewApicall(Context context, ChatReviewApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation==null){
             Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    /**
     * Same setup order as the other callers: show first, then the transparent window and the
     * custom layout, with back disabled; an exception from show also goes to Crashlytics.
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
     * All four arguments go straight to the service; none is checked for null here.
     */
    public void GetfeedbacklistApi(Integer consultId, String module, Integer expertId, String appType) {

      if (Authantecation != null) {
           ShowDialog();
        call = ApiUtils.getApiService().getchatfeedbacklistConsult(Authantecation, consultId, module, expertId, appType);
           call.enqueue(new Callback<ChatApiMain>() {
                @Override
                public void onResponse(Call<ChatApiMain> call, Response<ChatApiMain> response) {
                    // The dismiss comes before the cancel checks, so a canceled call that still
                    // gets a response closes the spinner too.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A canceled call notifies no one, on both the success and the error
                        // branch.
                        if (!call.isCanceled()) {
                            // Records the status of the last successful reply in a shared static
                            // field.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();


                            lisner.getFeedbackApicalllist(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // 500 and 404 go straight to "fail"; other errors, for example 401,
                            // try to use the server's own message.
                            boolean status = (response.code() != 500) & (response.code() != 404);
                            if (status) {

                                Gson gson = new GsonBuilder().create();
                                // The placeholder is replaced by fromJson, which returns null for
                                // an empty body; hence the null check below.
                                ErrorPojoClass mError = new ErrorPojoClass();
                                try {
                                    if (response.errorBody() != null) {
                                        mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);

                                        AddUserData = null;
                                        if (mError != null && mError.getMessage() != null) {
                                            lisner.getFeedbackApicalllist(AddUserData, mError.getMessage()); ;
                                        } else {
                                            lisner.getFeedbackApicalllist(null,"fail");
                                        }
                                    } else {
                                        // An error response with no body also yields "fail".
                                        lisner.getFeedbackApicalllist(null,"fail");
                                    }
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                } catch (Exception e) {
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
                    // When canelCall cancels a call, Retrofit still reports it here; the dismiss
                    // above closes the spinner and the listener hears nothing.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if( lisner != null) {
                            // Timeouts and unknown hosts get specific texts and every other
                            // failure reports "fail", always with a null body.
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
     * True once the newest call has been enqueued, and it stays true after that call completes.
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
     * Only cancels; the callback Retrofit runs next dismisses the spinner before its cancel check.
     */
    public void canelCall(){

        if(call != null){
            call.cancel();
        }

    }

}
