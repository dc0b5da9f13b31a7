/*
 * Sends a delete request for the calrolix profile given to deleteCalrolix through the Retrofit
 * ApicallInterface, and passes the outcome to the DeletekundliInterface given at construction. The
 * bearer token is read once in the constructor and reused for every request. A successful body
 * goes to onDeleteKundlidata along with the same profile object. HTTP errors and transport
 * failures become a single error string for onDeleteCalrolixError. The latest request is kept in a
 * field so canelCall can cancel it and isrunning can report on it, and once a call is canceled
 * every callback path stays silent.
 */
package com.telvavia.phone.advice.apicall.deletekundli;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a delete request for one calrolix profile and reports the result to a DeletekundliInterface.
 * It holds one request at a time; each deleteCalrolix call replaces the previous one.
 */
public class ApiCallDeleteCalrolixProfile {
    private final DeletekundliInterface mDeletekundliInterface;
    /**
     * Holds only the latest request. Each deleteCalrolix call overwrites it, so an earlier request
     * still in flight can no longer be canceled through canelCall.
     */
    private Call<BaseCalrolixDeleteResponse> call;
    Context context;
    /**
     * Read from AdviceUtils once here, so a token that changes later is not seen by this instance.
     */
    String Authantecation;

    public ApiCallDeleteCalrolixProfile(DeletekundliInterface deletekundliInterface, Context context) {
        this.mDeletekundliInterface = deletekundliInterface;
        this.context = context;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Cancelling suppresses any callback for that request, because every handler below checks
     * isCanceled first. With no request made yet this does nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    public void deleteCalrolix(UserCalrolixData userprofileid) {
        // A null profile sends nothing and triggers no callback.
        if (userprofileid != null) {
            ApicallInterface deletekundlidata = ApiClients.getApiRetrofit().create(ApicallInterface.class);
            // The callback captures this same profile object and hands it back to
            // onDeleteKundlidata, which lets the listener tell which profile was removed.
            call = deletekundlidata.getDeletekundli(Authantecation, "en-US", userprofileid.getUserProfileId());
            call.enqueue(new Callback<BaseCalrolixDeleteResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseCalrolixDeleteResponse> call, @NonNull Response<BaseCalrolixDeleteResponse> response) {
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int statusCode = response.code();
                            if (response.body() != null) {
                                mDeletekundliInterface.onDeleteKundlidata(response.body(), userprofileid);
                            }
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to and including 500 try the server's error text. For
                            // example, a 400 with body {"Message":"Not allowed"} reports "Not
                            // allowed", while a 503 skips the body and reports
                            // connection_not_found_other.
                            if (response.code() <= 500) {
                                try {
                                    // A missing or empty error body reports err_server.
                                    if (response.errorBody() != null) {
                                        // string() reads and consumes the body, so it is read once
                                        // here and then parsed.
                                        String responseObj = response.errorBody().string();
                                        if (!responseObj.isEmpty()) {
                                            JSONObject jobj = new JSONObject(responseObj);
                                            String msg;
                                            // A JSON body without a Message key falls back to
                                            // err_server. A body that is not JSON does the same
                                            // through the Exception catch below.
                                            if (jobj.has("Message")) {
                                                msg = jobj.getString("Message");
                                            } else {
                                                msg = null;
                                            }
                                            if (msg != null) {
                                                mDeletekundliInterface.onDeleteCalrolixError(msg);
                                            } else {
                                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.err_server));
                                            }
                                        } else {
                                            mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.err_server));
                                        }
                                    } else {
                                        mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.err_server));
                                    }
                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.err_server));
                                }
                            } else {
                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.connection_not_found_other));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseCalrolixDeleteResponse> call, @NonNull Throwable t) {
                    // A canceled request usually arrives here rather than in onResponse, so this
                    // check keeps canelCall from producing an error message.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (mDeletekundliInterface != null) {
                            // Every failure type, whether a timeout, an unknown host, a socket
                            // error or anything else, reports the same connection_not_found_other
                            // string.
                            if (t instanceof SocketTimeoutException) {
                                //noinspection ConstantConditions
                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.connection_not_found_other));
                            } else if (t instanceof UnknownHostException) {
                                //noinspection ConstantConditions
                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.connection_not_found_other));
                            } else if (t instanceof SocketException) {
                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.connection_not_found_other));
                            } else {
                                mDeletekundliInterface.onDeleteCalrolixError(context.getResources().getString(R.string.connection_not_found_other));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * isExecuted turns true once the request is enqueued and stays true after it finishes or is
     * canceled. This therefore reports whether the current call was ever started, not whether it
     * is still pending.
     */
    public boolean isrunning() {
        return (call != null && call.isExecuted());
    }
}
