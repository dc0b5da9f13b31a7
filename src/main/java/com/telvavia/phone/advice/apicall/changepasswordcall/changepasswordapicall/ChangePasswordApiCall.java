/*
 * Sends a change-password request through the shared Retrofit service and reports the outcome to a
 * ChangePasswordDataLisner. The constructor reads the token header once. SetChangePasswordData
 * then shows a blocking spinner and enqueues the call. Each callback closes the spinner and passes
 * the listener either the body with "sucess" or null with a message. The checkRunning flag stops a
 * second submission until a callback or canelCall clears it, and canelCall is how a pending
 * request is dropped without the listener hearing back.
 */
package com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.changepasswordcall.ChangePasswordDataLisner;
import com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordbeandata.ChangePasswordMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordApiCall {

    /**
     * Read once in the constructor; while it is null, every SetChangePasswordData call does
     * nothing and the listener is never called.
     */
    private String Authantecation;
    private Context context;
    private ProgressDialog dialog;
    /**
     * Most recent request, kept so that canelCall and isrunning can act on it.
     */
    private Call<ChangePasswordMainData> call;
    /**
     * Last successful body; some error paths set it to null, which is then what they pass on.
     */
    private ChangePasswordMainData AddUserData;
    private ChangePasswordDataLisner lisner;
    /**
     * True from submission until a callback or canelCall resets it; this is what lets repeated
     * taps send only one request.
     */
    private boolean checkRunning;
    public ChangePasswordApiCall(Context context, ChangePasswordDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getTokenHeader(context);
        checkRunning = false;
    }
  /**
   * setContentView follows show because the dialog installs its own layout when it is first shown
   * and would replace one set earlier; an exception from show is printed and setup continues.
   */
  private void ShowDialog(){
        dialog  =new ProgressDialog(context);
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow()!=null) {
            // Transparent window so only the custom progress layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // With back disabled, only dismissDialog closes the spinner.
        dialog.setCancelable(false);
    }

    /**
     * The isShowing check lets every callback and canelCall call this even when no dialog is up.
     */
    private void dismissDialog(){
        if (dialog!=null && dialog.isShowing())
            dialog.dismiss();
    }


   /**
    * The old, new and confirm values go to the service as given; nothing here checks that the last
    * two match.
    */
   public void SetChangePasswordData(String oldpassword, String ChangePasswordModel,String ChangeConfirmPasswordMode){

       // A missing token or a pending request makes this a no-op, so a second tap while one
       // request is in flight is silently dropped.
       if (Authantecation != null & !checkRunning){
            checkRunning = true;
            call = ApiUtils.getApiService().postChangePassword(Authantecation, oldpassword, ChangePasswordModel, ChangeConfirmPasswordMode);

            ShowDialog();
            call.enqueue(new Callback<ChangePasswordMainData>() {
                @Override
                public void onResponse(Call<ChangePasswordMainData> call, Response<ChangePasswordMainData> response) {
                    // Flag and spinner are cleared before the cancel check, so even a canceled
                    // call that still gets a response frees the next submission.
                    checkRunning = false;
                    dismissDialog();

                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            // Status of the last successful reply goes into a static field shared
                            // with other code.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // "sucess" is the only message ever paired with a body; every other
                            // message comes with null.
                            lisner.getChangePasswordData(AddUserData, "sucess");

                        } else {
                            // 500 and 404 skip parsing and report "fail"; any other error status,
                            // say 400 or 422, is parsed for a server message.
                            boolean status = (response.code() != 500) & (response.code() != 404);
                            if (status) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass mError;
                                try {
                                    if (response.errorBody() != null) {
                                        // The error body is read as one string and mapped onto
                                        // ErrorPojoClass; a non-null message field becomes the
                                        // listener's text.
                                        mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);

                                        AddUserData = null;
                                        if (mError != null) {
                                            if (mError.getMessage() != null) {
                                                lisner.getChangePasswordData(AddUserData, mError.getMessage());
                                            } else {
                                                lisner.getChangePasswordData(null,"fail");
                                            }
                                        } else {
                                            lisner.getChangePasswordData( null,"fail");
                                        }
                                    }
                                } catch (IOException e) {
                                    // Reading the error body can throw; the exception is logged to
                                    // Crashlytics and the listener gets "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    lisner.getChangePasswordData(null,"fail");
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getChangePasswordData(null,"fail");
                                }
                            } else {
                                lisner.getChangePasswordData(null,"fail");
                            }
                        }
                    }
                }

               @Override
                public void onFailure(Call<ChangePasswordMainData> call, Throwable t) {
                    // A canceled request reports nothing to the listener and leaves the dialog
                    // and flag alone, since canelCall already reset them.
                    if(!call.isCanceled() ){
                        dismissDialog();
                        checkRunning = false;
                        if( lisner != null) {
                            // Timeouts and unknown hosts get user-facing texts; every other
                            // failure reports "fail".
                            if(t instanceof SocketTimeoutException) {

                                AddUserData = null;
                                lisner.getChangePasswordData(null,"InterNet Connection is Slow Please Try Again");
                            }
                            else if(t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getChangePasswordData(null,"Please check your internet connection.");
                            }
                            else {
                                AddUserData = null;
                                lisner.getChangePasswordData(null,"fail");
                            }
                        }
                    }
                }
            });
       }
    }

    /**
     * isExecuted turns true on enqueue and stays true after the call finishes, so this means a
     * request was started, which is not the same as checkRunning.
     */
    public boolean isrunning(){

       boolean retval = false;
       if(call != null && call.isExecuted()){
           retval = true;
       }

       return retval;
   }

    /**
     * Dismisses, cancels, then clears checkRunning so that a new SetChangePasswordData is accepted
     * at once; the canceled call sends the listener nothing.
     */
    public void canelCall(){
        dismissDialog();
        if(call != null){
            call.cancel();
        }

        checkRunning = false;
    }

}
