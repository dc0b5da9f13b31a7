/*
 * Fetches the user's wallet data with the bearer token and reports it to a
 * UserMyWalletV2DataInterFace. The constructor fixes the token and an optional country id.
 * GetUserWalletData picks the endpoint by whether that id is present, enqueues the Retrofit call
 * and stores it for canelCall and isrunning. A successful response goes to UserMyWalletV2Succes,
 * while parsed server messages, string resources or "fail" go to UserMyWalletV2Error. There is no
 * progress dialog, and cancelled calls report nothing.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.UserMyWalletV2DataInterFace;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreporting.CrashReporter;

public class UserMyWalletV2ApiCall {

    String Authantecation;
    /**
     * Optional: a null value selects the endpoint that takes no country.
     */
    private final String counteyId;

    Context context;
    ApicallInterface apiInterface;
    UserMyWalletV2DataInterFace lisner;
    Call<UserMyWalletV2MainData> call;
    UserMyWalletV2MainData AddUserData;

    public UserMyWalletV2ApiCall(Context context, UserMyWalletV2DataInterFace lisner, String counteyId)
    {
        this.context = context;
        this.lisner = lisner;
        this.counteyId=counteyId;

        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * isReward is passed unchanged to either endpoint along with the fixed platform value
     * "Android". When the token is null this does nothing and no callback is made.
     */
    public void GetUserWalletData(String isReward){

        if (Authantecation != null)
        {

            if (counteyId != null) {
                apiInterface = ApiUtils.getApiService();

                call = apiInterface.getUserWalletV2(Authantecation, counteyId, "Android",isReward);
            } else {
                apiInterface = ApiUtils.getApiService();

                call = apiInterface.getUserWalletV2WithOutCountry(Authantecation, "Android",isReward);
            }

            // Each request replaces the stored call, so canelCall only affects the newest one.
            call.enqueue(new Callback<UserMyWalletV2MainData>() {
                @Override
                public void onResponse(@NonNull Call<UserMyWalletV2MainData> call, @NonNull Response<UserMyWalletV2MainData> response) {
                    if (response.isSuccessful()) {

                        // Dropped without telling the listener after canelCall.
                        if (call.isCanceled()) {

                        } else {
                            int statusCode = response.code();
                            AddUserData = response.body();
                            lisner.UserMyWalletV2Succes(AddUserData);
                        }

                    } else {
                        if(call.isCanceled()){
                        }else{
                            // Error bodies are parsed only for codes up to 500, not 404, and only
                            // when a body is present, and everything else reports "fail". For
                            // example, 401 with {"Message":"Expired"} gives "Expired", and 404 or
                            // 502 gives "fail".
                            if(response.code()<=500 && response.errorBody() != null && response.code()!=404) {
                                try {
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
                                            lisner.UserMyWalletV2Error(message);
                                        else
                                            lisner.UserMyWalletV2Error(context.getResources().getString(R.string.internal_server));

                                    }

                                }catch (JSONException | IOException e)
                                {
                                    // An unreadable body or malformed JSON goes to the crash
                                    // reporter, and the listener then receives the internal_server
                                    // text.
                                    CrashReporter.getInstance().report(e);
                                    lisner.UserMyWalletV2Error(context.getResources().getString(R.string.internal_server));
                                }
                            }else{
                                lisner.UserMyWalletV2Error("fail");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserMyWalletV2MainData> call, @NonNull Throwable t) {

                    // Also reached after canelCall, and the isCanceled check keeps that case
                    // silent.
                    if (call.isCanceled()) {

                    } else {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts get time_out_error, while an unknown host and any other
                            // failure both get internet_connection_error.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.UserMyWalletV2Error(context.getResources().getString(R.string.time_out_error));
                            } else if (t instanceof UnknownHostException){
                                AddUserData = null;

                                lisner.UserMyWalletV2Error(context.getResources().getString(R.string.internet_connection_error));
                            }else{
                                AddUserData = null;

                                lisner.UserMyWalletV2Error(context.getResources().getString(R.string.internet_connection_error));
                            }
                        }
                    }
                }
            });

        }




    }

    /**
     * Cancels the newest call if one exists. A call still in flight then ends in onFailure and
     * reports nothing.
     */
    public void canelCall(){
        if(call!=null){
            call.cancel();
        }
    }

    /**
     * isExecuted stays true once the call is enqueued, so this returns true even after the
     * response has been handled.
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
