/*
 * Fetches the signed-in user's address for editing through Retrofit and reports the result to a
 * UserAddressListener. The constructor reads the bearer token once, and getUserAddress does
 * nothing unless that token is non-null. When it sends the request, it stores the Call so that
 * canelCall and isrunning can act on it. A successful response passes the parsed body to
 * fillUserData. An error response passes a message to errorUserData, and so does a network
 * failure. Callbacks for a call that has been cancelled are dropped.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressapicall;

import listeners.UserAddressListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAddressApiCall {

    private final Context context;
    /**
     * Holds the most recent successful body, and is set back to null when an error body is parsed.
     */
    private UserAddressMainData AddUserData;
    private UserAddressListener lisner;
    private final String Authantecation;
    /**
     * Each getUserAddress replaces this, so canelCall and isrunning only ever act on the latest
     * request.
     */
    private Call<UserAddressMainData> call;


    public UserAddressApiCall(Context mcntext, UserAddressListener lisner)

    {
        this.context = mcntext;
        this.lisner = lisner;
        // The token is read once here, so a token saved after construction is not used by this
        // instance.
        Authantecation = AdviceUtils.getBearerToken(context);


    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }

    }
    public void getUserAddress() {
        if (Authantecation != null) {

            call = ApiUtils.getApiService().getUserAddressForEdit(Authantecation);
            call.enqueue(new Callback<UserAddressMainData>() {
                @Override
                public void onResponse(@NonNull Call<UserAddressMainData> call, @NonNull Response<UserAddressMainData> response) {

                    if (response.isSuccessful()) {
                        // Retrofit can still deliver a response after cancel(); checking here
                        // keeps a result the caller abandoned from reaching the listener.
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();

                            lisner.fillUserData(AddUserData);

                        }
                    } else {
                        if (!call.isCanceled()) {

                            // For example, a 400 or a 500 goes on to parse the error body, while a
                            // 404 or a 503 reports the literal "fail".
                            if (response.code() <= 500 & response.code() != 404) {

                                try {
                                    if (response.errorBody() != null) {
                                        String responseBody = response.errorBody().string();
                                        // Only a non-empty body is parsed. An empty body reports
                                        // the generic serverError text.
                                        if (!responseBody.isEmpty()) {
                                            String Error_Message = null;
                                            // A body that is not JSON throws here and falls to the
                                            // generic Exception branch, which reports serverError.
                                            JSONObject jObjError = new JSONObject(responseBody);
                                            // The server's own text wins only when the JSON has a
                                            // "Message" key; otherwise the localized serverError
                                            // string is sent.
                                            if (jObjError.has("Message")) {
                                                Error_Message = jObjError.getString("Message");
                                            }

                                            AddUserData = null;
                                            if (Error_Message != null) {
                                                lisner.errorUserData(Error_Message);
                                            } else {
                                                lisner.errorUserData(context.getResources().getString(R.string.serverError));

                                            }
                                        } else {
                                            lisner.errorUserData(context.getResources().getString(R.string.serverError));
                                        }

                                    }

                                } catch (IOException e) {
                                    // An IOException here comes from reading the error body
                                    // stream.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.errorUserData(context.getResources().getString(R.string.serverError));

                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.errorUserData(context.getResources().getString(R.string.serverError));

                                }
                            } else {


                                lisner.errorUserData("fail");

                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<UserAddressMainData> call, @NonNull Throwable t) {

                    // Retrofit reports a cancelled call through onFailure, so this check keeps
                    // canelCall from producing an error callback.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            lisner.errorUserData(context.getResources().getString(R.string.serverError));
                        }

                    }

                }
            });
        }
    }

    public boolean isrunning(){
        // isExecuted becomes true at enqueue and stays true after the call completes or is
        // cancelled, so this means "started" rather than "still in flight".
        return call!=null&& call.isExecuted();
    }
}
