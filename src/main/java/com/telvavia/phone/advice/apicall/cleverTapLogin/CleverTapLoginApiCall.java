/*
 * Posts a login or signup counting event for a user, with a JSON body of event name, login id and
 * the fixed platform "Android". The token is read once in the constructor. The request is
 * fire-and-forget: both callbacks are empty, so a server reply or a network failure has no effect.
 */
package com.telvavia.phone.advice.apicall.cleverTapLogin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.CurrentUserId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CleverTapLoginApiCall {

    private final String mAuthentication;
    private Call<CleverTapLoginsResponse> mCall;

    public CleverTapLoginApiCall(Context context) {
        mAuthentication = CurrentUserId.getBearerToken(context);
    }

    /**
     * isLoginFlow only chooses the endpoint; the body is the same for both flows.
     */
    public void cleverTapCount(String eventName, int loginId, boolean isLoginFlow) {
        ApicallInterface apiInterface = ApiUtils.getApiService();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("EventName", eventName);
        jsonObject.addProperty("UserLoginId", loginId);
        jsonObject.addProperty("Platform", "Android");
        if (isLoginFlow) {
            // "en-US" is passed as a fixed argument on both branches.
            mCall = apiInterface.hitAndAddCountLogin(mAuthentication, "en-US", jsonObject);
        } else {
            mCall = apiInterface.hitAndAddCountSignUp(mAuthentication, "en-US", jsonObject);
        }
        // Each call overwrites mCall, and no method cancels it.
        mCall.enqueue(new Callback<CleverTapLoginsResponse>() {
            @Override
            public void onResponse(@NonNull Call<CleverTapLoginsResponse> call, @NonNull Response<CleverTapLoginsResponse> response) {
            }

            @Override
            public void onFailure(@NonNull Call<CleverTapLoginsResponse> call, @NonNull Throwable t) {

            }
        });
    }
}
