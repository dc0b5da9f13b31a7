/*
 * Requests one page of express pass history through Retrofit with the AppState auth token, a page
 * number and a page size, and reports the outcome to an ExpressPassHistoryApiCallInterface
 * listener. No dialog is involved. Each failure callback here passes null as the response
 * argument, followed by a text message. Callbacks for a call cancelled through canelCall reach no
 * listener, and nothing is sent when the token was null at construction.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Expresspasshistoryresponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import common.AppState;
import common.ApiResponseState;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpressPassHistoryApiCall {

    private final Context context;
    private final ExpressPassHistoryApiCallInterface lisner;
    /**
     * Assigned only in the constructor, so the token in use is the one stored when this object was
     * made.
     */
    private String Authantecation;
    private Call<Expresspasshistoryresponse> call;
    private Expresspasshistoryresponse AddUserData;
    private ProgressDialog dialog;


    public ExpressPassHistoryApiCall(Context context, ExpressPassHistoryApiCallInterface lisner) {
        this.context=context;
        this.lisner =lisner;
        Authantecation= AppState.getAuthToken(context);
    }

    /**
     * Later callbacks for the cancelled call are ignored by their isCanceled checks.
     */
    public void canelCall() {
        if (call != null)
        {
            call.cancel();
        }
    }

    /**
     * pageno and pagerecord go to the service unchanged; each call replaces the stored call.
     */
    public void getexpresspasshistory(int pageno,int pagerecord){
        if(Authantecation !=null){
           ApicallInterface apiInterface = ApiUtils.getApiService();
            call = apiInterface.getExpresshistory(Authantecation,pageno,pagerecord);

            call.enqueue(new Callback<Expresspasshistoryresponse>() {
                @Override
                public void onResponse(@NonNull Call<Expresspasshistoryresponse> call, @NonNull Response<Expresspasshistoryresponse> response) {
                    if (response.isSuccessful())
                    {
                        if (!call.isCanceled())
                        {
                            ApiResponseState.responseCode=response.code();
                            AddUserData = response.body();
                            // The body is forwarded without a null check, so a successful response
                            // with no body reaches the listener as null.
                            lisner.getExpresshistorySuccess(AddUserData);
                        }
                    }else{
                        if (!call.isCanceled())
                        {
                            // error codes up to 500 other than 404 may carry a server message
                            boolean wrong = ((response.code() <= 500)&&!(response.code() == 404));
                            if (wrong)
                            {
                                try {
                                    if (response.errorBody() != null)
                                    {
                                        String data = response.errorBody().string();
                                        if (!data.isEmpty())
                                        {
                                            JSONObject jsonObject = new JSONObject(data);
                                            String failMsg = null;
                                            if(jsonObject.has("Message"))
                                            {
                                                failMsg = jsonObject.getString("Message");
                                            }
                                            AddUserData=null;
                                            if (failMsg != null)
                                            {
                                                lisner.getExpresshistoryFail(null,failMsg);
                                            }else{
                                                // Unlike the deal call, this fallback does not
                                                // append the status code.
                                                lisner.getExpresshistoryFail(null,context.getResources().getString(R.string.places_try_again));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    lisner.getExpresshistoryFail(null,"fail");
                                }
                            }else {
                                lisner.getExpresshistoryFail(null,"fail");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<Expresspasshistoryresponse> call,@NonNull Throwable t) {
                    if (!call.isCanceled())
                    {
                        t.printStackTrace();
                        if (lisner != null)
                        {
                            // Timeouts and unresolved hosts get fixed texts; any other throwable
                            // gets fail, without its own message.
                            if (t instanceof SocketTimeoutException){
                                AddUserData=null;
                                lisner.getExpresshistoryFail(null,"InterNet Connection is Slow Please Try Again");
                            }else{
                                if (t instanceof UnknownHostException)
                                {
                                    AddUserData=null;
                                    lisner.getExpresshistoryFail(null,"Please check your internet connection.");
                                }else {
                                    AddUserData=null;
                                    lisner.getExpresshistoryFail(null,"fail");
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * True once enqueue has run, and still true after completion or cancellation.
     */
    public boolean isrunning(){
        return (call!=null && call.isExecuted());
    }
}
