/*
 * Posts a user id, a registration id and a device id to the backend and reports the outcome
 * through a single listener method. The auth header is read once in the constructor.
 * postFireBaseTokenUpdate enqueues the request only when that header is non-null; otherwise it
 * does nothing and never calls the listener. Success passes the body with the literal "sucess".
 * Every failure passes null data with the server message, "fail", or a network text. The latest
 * call is kept for isrunning and canelCall.
 */
package com.telvavia.phone.advice.apicall.updatefierbasetokenapi.updatefirebasetokenapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.updatefierbasetokenapi.GetFierBaseUpdateTokeApiDataLisner;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateFcmTokenApiCall {
    private Call<ErrorPojoClass> call;
    /**
     * Read once at construction, so a token stored later is not seen by this instance.
     */
    private String Authantecation;
    private Context context;
    private ErrorPojoClass AddUserData;
    private GetFierBaseUpdateTokeApiDataLisner lisner;
    public UpdateFcmTokenApiCall(Context context, GetFierBaseUpdateTokeApiDataLisner lisner) {
        this.context=context;
        this.lisner=lisner;
        Authantecation = CommenUtil.getTokenHeader(context);
    }

    /**
     * A null header skips the request entirely, and the listener then gets no callback at all.
     */
    public void postFireBaseTokenUpdate(String userId, String gcmRegistrationId,String deviceId) {
        if (Authantecation != null) {

            call = ApiUtils.getApiService().postUpdateGcmRegistrationId(Authantecation,userId, gcmRegistrationId, deviceId);
            call.enqueue(new Callback<ErrorPojoClass>() {
                @Override
                public void onResponse(Call<ErrorPojoClass> call, Response<ErrorPojoClass> response) {
                    // Cancellation is checked before success or failure, so a cancelled call
                    // reports nothing either way.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {

                            ServiceConstant.responseCode = response.code();
                           AddUserData = response.body();

                            lisner.getFireBaseUpdateApiData(AddUserData, "sucess");
                        } else {
                            // A 500, a 404 or a missing error body each skip parsing and report
                            // "fail". Any other code parses the body, so a 401 with a JSON message
                            // forwards that message.
                            if (response.code() != 500&&response.errorBody()!=null&&response.code()!=404) {

                                Gson gson = new GsonBuilder().create();

                                try {
                                    if (response.errorBody() != null) {
                                        ErrorPojoClass error = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);

                                        AddUserData = null;
                                        if (error != null) {

                                            // Only a non-null message is forwarded. A parsed error
                                            // without one reports "fail".
                                            if (error.getMessage() != null) {

                                                lisner.getFireBaseUpdateApiData(AddUserData, error.getMessage());

                                            } else {
                                                lisner.getFireBaseUpdateApiData(AddUserData, "fail");
                                            }
                                        } else {
                                            lisner.getFireBaseUpdateApiData(null, "fail");
                                        }
                                    }

                                }  catch (IOException ex) {
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                    ex.printStackTrace();
                                    lisner.getFireBaseUpdateApiData(null, "fail");
                                } catch (Exception t) {
                                    FirebaseCrashlytics.getInstance().recordException(t);
                                    t.printStackTrace();
                                    lisner.getFireBaseUpdateApiData(null, "fail");

                                }
                            } else {
                                lisner.getFireBaseUpdateApiData(null, "fail");

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ErrorPojoClass> call, Throwable t) {
                    if (!call.isCanceled()) {


                        if (lisner != null) {

                            // A timeout and an unknown host get user-facing network texts. Any
                            // other throwable reports the plain "fail".
                            if (t instanceof SocketTimeoutException) {
                                // "Connection Timeout";

                                lisner.getFireBaseUpdateApiData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {

                                lisner.getFireBaseUpdateApiData(null, "Please check your internet connection.");
                            } else {

                                lisner.getFireBaseUpdateApiData(null, "fail");

                            }

                        }
                    }
                }
            });

        }
    }

    /**
     * True once the request has been enqueued, including after it has finished.
     */
    public boolean isrunning() {

        return call != null && call.isExecuted();
    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
