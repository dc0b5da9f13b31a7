/*
 * Fetches a user's completeness record asynchronously and reports the outcome to a listener. The
 * constructor reads the auth token header once. getAstroTopicList enqueues a Retrofit request with
 * that token and the user id, and sends nothing when the token is null. The callback turns a
 * successful body, an error body's "Message", or a network exception type into one of the two
 * listener methods, falling back to localized resource strings. The latest call is kept in a field
 * so isrunning and canelCall can inspect or cancel it, and a cancelled call never reaches the
 * listener.
 */
package com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.UserCompletenesseDataInterFace;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean.UserCompletenessMain;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCompletenessApi {
    /**
     * Last parsed body, handed to the listener on success and set to null on the parsed-error and
     * network-failure paths.
     */
    UserCompletenessMain AddUserData;
    Context context;
    /**
     * Read once in the constructor; when null, getAstroTopicList sends no request and the listener
     * is never called.
     */
    String Authantecation;
    UserCompletenesseDataInterFace lisner;
    ProgressDialog dialog;
    ApicallInterface apiInterface;
    /**
     * Each getAstroTopicList replaces this, so isrunning and canelCall only see the newest
     * request.
     */
    private Call<UserCompletenessMain> call;
    public UserCompletenessApi(Context context, UserCompletenesseDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    public void getAstroTopicList(int userId){

        if (Authantecation != null) {

            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getUserCompleteness(Authantecation,userId);
            call.enqueue(new Callback<UserCompletenessMain>() {
                @Override
                public void onResponse(Call<UserCompletenessMain> call, Response<UserCompletenessMain> response) {
                    // Skipping cancelled calls means a caller that used canelCall gets no listener
                    // callback.
                    if (!call.isCanceled()) {

                        // The HTTP status goes into the shared static field for both success and
                        // error responses, before the listener runs.
                        ServiceConstant.responseCode = response.code();

                        if (response.isSuccessful()) {
                            AddUserData = response.body();
                            // A successful response can still have a null body, in which case the
                            // listener gets success with null and "sucess". Example: a body whose
                            // Message is "OK" yields success(body, "OK").
                            if (AddUserData != null && AddUserData.getMessage() != null) {
                                lisner.getUserCompletenesseDataSuccess(AddUserData, AddUserData.getMessage());
                            } else {
                                lisner.getUserCompletenesseDataSuccess(AddUserData, "sucess");
                            }

                        } else if (!call.isCanceled()) {
                            // Status 500 and 404 skip error-body parsing and report the generic
                            // technical-difficulties text.
                            if (response.code() != 500 & response.code() != 404) {

                                if (response.errorBody() != null) {
                                    try {
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        // A body without a "Message" key throws JSONException, so
                                        // control moves to the catch and the generic text is sent.
                                        String epc = jObjError.getString("Message");
                                        AddUserData = null;
                                        if (epc != null) {
                                            lisner.getUserCompletenesseDataDataFail(epc);
                                        } else {
                                            lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                        }
                                    } catch (JSONException | IOException e) {
                                        // Read or parse failures are logged to Crashlytics, and
                                        // the listener gets the generic message.
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        e.printStackTrace();
                                        AddUserData = null;
                                        lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                    }
                                } else {
                                    lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                }

                            } else {
                                // Marking the call cancelled makes later isCanceled checks on it
                                // return true. The failure is still delivered on the next line.
                                call.cancel();

                                lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserCompletenessMain> call, Throwable t) {

                    // Transport failures from cancelled calls are dropped, so canelCall stays
                    // silent toward the listener.
                    if (!call.isCanceled()) {

                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts map to the slow-connection text, and unknown-host and
                            // socket errors map to the check-internet text. Any other throwable
                            // gets the generic text.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.check_your_internet));
                            } else if (t instanceof SocketException) {
                                AddUserData = null;
                                lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                lisner.getUserCompletenesseDataDataFail(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Retrofit's isExecuted is true once the call has been enqueued and stays true after it
     * completes or is cancelled. This returns false only before the first request.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }

    /**
     * After cancelling, both callbacks see isCanceled and skip the listener.
     */
    public void canelCall() {
        if (call!=null) {
            call.cancel();
        }
    }
}
