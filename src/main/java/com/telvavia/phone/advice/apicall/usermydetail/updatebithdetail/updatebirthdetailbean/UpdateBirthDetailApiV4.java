/*
 * Sends a birth-detail update request to the server without a progress dialog and reports the
 * result to a BirthDetailUpdateListener. The constructor reads the bearer token once.
 * UpdateBirthDetailapimain stores the Retrofit call so canelCall and isrunning can act on it, then
 * enqueues it. For calls that were not cancelled, the listener gets the parsed body with
 * "success", or null with the server's "Message" text, a fixed network message, or "fail".
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean;

import app.listeners4.BirthDetailUpdateListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBirthDetailApiV4 {

    private final Context context;
    /**
     * If this is null, UpdateBirthDetailapimain sends nothing and the listener is never called.
     */
    private final String Authantecation;
    private final BirthDetailUpdateListener listener;
    private UpdateBirthDetail AddUserData;
    /**
     * The latest request. Each UpdateBirthDetailapimain call overwrites it and nothing resets it
     * to null.
     */
    private Call<UpdateBirthDetail> call;

    public UpdateBirthDetailApiV4(Context context, BirthDetailUpdateListener lisner) {
        this.context=context;
        this.listener=lisner;
        Authantecation= AdviceUtils.getBearerToken(context);
    }

    public void UpdateBirthDetailapimain(UpdateBirthDetailsRequestV4 request){
        if (Authantecation != null) {
            final ApicallInterface mService = ApiUtils.getApiService();
            call = mService.postUpdateBirthDetaildataV4(Authantecation,request);
            call.enqueue(new Callback<UpdateBirthDetail>() {
                @Override
                public void onResponse(@NonNull final Call<UpdateBirthDetail> call, @NonNull final Response<UpdateBirthDetail> response) {
                    int responseCode = response.code();
                    if (response.isSuccessful()) {
                        // A successful reply to a cancelled call is dropped without notifying the
                        // listener.
                        if (!call.isCanceled()) {

                            // get response body and parse with appropriate listener methods
                            AddUserData = response.body();
                            // Retrofit allows a null body for an empty 2xx reply. It is passed to
                            // the listener as it is.
                            listener.getAppUpdateBirthDetail(AddUserData,"success");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to 500 except 404 go through body parsing, e.g. 400 or 500.
                            // A 404 and codes above 500, such as 502, report "fail" directly.
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {

                                    if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {

                                        // The body text is read once here. Text that is not JSON
                                        // makes the constructor throw JSONException, which the
                                        // generic catch turns into "fail".
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        // An error body without "Message" reports "fail".
                                        if (jsonObject.has("Message")) {
                                            String errorMessage = jsonObject.getString("Message");

                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                listener.getAppUpdateBirthDetail(null,errorMessage);
                                            }
                                        } else {
                                            listener.getAppUpdateBirthDetail(null,"fail");
                                        }
                                    }

                                } catch (IOException exception) {
                                    // Read failures go to SharedHelpers.recordAndPrint and report "fail".
                                    SharedHelpers.recordAndPrint(exception);
                                    listener.getAppUpdateBirthDetail(null,"fail");

                                } catch (Exception exception) {
                                    SharedHelpers.recordException(exception);
                                    listener.getAppUpdateBirthDetail(null,"fail");

                                }
                            } else {
                                listener.getAppUpdateBirthDetail(null,"fail");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateBirthDetail> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            AddUserData = null;
                            // Timeouts and unknown hosts get fixed English messages. Every other
                            // failure, such as a refused connection, gets "fail".
                            if (t instanceof SocketTimeoutException) {
                                listener.getAppUpdateBirthDetail(null,"InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                listener.getAppUpdateBirthDetail(null,"Please check your internet connection.");
                            } else {
                                listener.getAppUpdateBirthDetail(null,"fail");
                            }
                        }
                    }
                }

            });
        }
    }

    /**
     * Cancelling routes the call to onFailure with isCanceled() true, where it is ignored.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    // Call check if the call is executing or not
    public boolean isrunning() {
        // isExecuted stays true once enqueued, even after the call finishes, so this tells only
        // whether a request was ever started.
        return call != null && call.isExecuted();
    }
}
