/*
 * Starts a chat consult request with Retrofit and shows a blocking spinner while it runs. It sends
 * the outcome to the listener with the promotional flag false. The constructor reads the auth
 * token once. GetPhoneConsultCallApi builds the dialog, enqueues the request and keeps it in call.
 * The callbacks close the dialog and turn success, HTTP errors and network failures into a body or
 * a message. canelCall and isrunning act on the stored call, which each new request replaces.
 */
package com.telvavia.phone.advice.apicall.phoneconsult.phoneonsultapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.phoneconsult.PhoneConsultGetDataLisner;
import com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appstate.AppState;

public class PhoneConsultCallApi {
    private final PhoneConsultGetDataLisner lisner;
    private final Context context;
    /**
     * This is read only once, at construction. If it is null, GetPhoneConsultCallApi shows no
     * dialog and never calls the listener.
     */
    private final String Authantecation;
    /**
     * Holds the last successful body and is reset to null when an error body with JSON is parsed.
     */
    private MainCallData AddUserData;
    private ProgressDialog dialog;
    private Call<MainCallData> call;

    public PhoneConsultCallApi(Context context, PhoneConsultGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AppState.getAuthToken(this.context);

    }

    /**
     * Each call creates a new dialog and overwrites the field, so dismissDialog reaches only the
     * newest one.
     */
    private void ShowDialog()
    {
        dialog=new ProgressDialog(context);
        // show() can throw when the context can no longer host a window. The exception is recorded
        // and the dialog setup continues.
        try
        {
            dialog.show();
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(dialog.getWindow()!=null)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_item_center);
        // A dialog that cannot be cancelled stays up until dismissDialog runs, from a callback or
        // from canelCall.
        dialog.setCancelable(false);
    }

    private void dismissDialog()
    {
        if ((dialog != null) && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * The arguments go unchanged to initChatConsult along with the stored token. The result comes
     * back later through the listener on Retrofit's callback thread, which on Android is the main
     * thread.
     */
    public void GetPhoneConsultCallApi(String AstroID,String consultId,boolean isSecondCall,
                                       Integer UCR_ID,Integer PHONEHISTORYID)
    {
        if(Authantecation!=null)
        {
            ShowDialog();
             call= ApiUtils.getApiService().initChatConsult(Authantecation,AstroID,consultId,isSecondCall,UCR_ID,PHONEHISTORYID);
            call.enqueue(new Callback<MainCallData>() {
                @Override
                public void onResponse(@NonNull Call<MainCallData> call, @NonNull Response<MainCallData> response) {
                    // The dialog is closed before the cancel check, so the spinner also closes for
                    // a call that was cancelled.
                    dismissDialog();
                    if(response.isSuccessful())
                    {
                        // A cancelled call reports nothing. On success the body is passed on even
                        // if it is null, with the message "sucess".
                        if(!call.isCanceled()) {
                            AddUserData= response.body();
                            lisner.getPhoneCallData(AddUserData,"sucess",false);
                        }
                    }
                    else
                    {
                        if(!call.isCanceled()) {
                            // Codes up to 500, other than 404, go on to have their error body
                            // parsed. A 404 or any code above 500 reports "fail". For example, 400
                            // is parsed and 503 is not.
                            if ((response.code() <= 500 & response.code() != 404)) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() uses up the response body, so it can be read
                                        // only this once.
                                        String codeData = response.errorBody().string();
                                        // A null or empty error body reports "fail".
                                        if (!codeData.isEmpty()) {
                                            // A body that is not JSON throws here, and the catch
                                            // below turns that into "fail".
                                            JSONObject jsonObject = new JSONObject(codeData);
                                            String errorMessage = null;
                                            if (jsonObject.has("Message")) {
                                                errorMessage = jsonObject.getString("Message");
                                            }
                                            AddUserData = null;
                                            // The server's "Message" is passed on if it is
                                            // present. Otherwise the localized try-again text is
                                            // sent.
                                            if (errorMessage != null) {
                                                lisner.getPhoneCallData(null, errorMessage,false);
                                            } else {
                                                lisner.getPhoneCallData(null, context.getResources().getString(R.string.places_try_again),false);
                                            }
                                        } else {
                                            lisner.getPhoneCallData(null, "fail",false);
                                        }
                                    } else {
                                        lisner.getPhoneCallData(null, "fail",false);
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getPhoneCallData(null, "fail",false);
                                }
                            } else{
                                lisner.getPhoneCallData(null, "fail",false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainCallData> call, @NonNull Throwable t) {
                    // For a cancelled call nothing runs here, not even dismissal, because
                    // canelCall has already closed the dialog.
                    if(!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // A timeout maps to the slow-connection text, an unknown host maps to
                            // the check-internet text, and any other error maps to "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getPhoneCallData(null, context.getResources().getString(R.string.slow_Internet_connection),false);
                            } else if (t instanceof UnknownHostException) {
                                lisner.getPhoneCallData(null, context.getResources().getString(R.string.check_your_internet),false);
                            } else
                            {
                                lisner.getPhoneCallData(null, "fail",false);
                            }
                        }
                    }
                }
            });


        }
    }
    /**
     * This dismisses the spinner and then cancels. Because both callbacks skip cancelled calls,
     * the listener then hears nothing for this request.
     */
    public void canelCall()
    {
        dismissDialog();
        if(call!=null)
        {
            call.cancel();
        }

    }
    /**
     * isExecuted becomes true at enqueue and stays true after the call completes or is cancelled.
     * So this reports whether the latest request was ever started, not whether it is still in
     * flight.
     */
    public boolean isrunning(){
        return call != null && call.isExecuted();
    }
}
