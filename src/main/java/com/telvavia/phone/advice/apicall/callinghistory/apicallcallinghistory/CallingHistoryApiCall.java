/*
 * Requests one page of calling history from the server with Retrofit and reports the outcome
 * through a CallhistoryGetDataLisner. getCallHistoryApi builds a JSON body and enqueues the call,
 * and the checkRunning flag lets only one request run at a time. The callbacks clear that flag and
 * pass one of two results: the parsed CallingHisApiMain with the status "sucess", or null with a
 * server message, a localized network message or "fail". cancelCall aborts the stored call and
 * clears the flag so the next request can start, and the cancelled call's callbacks then skip the
 * listener.
 */
package com.telvavia.phone.advice.apicall.callinghistory.apicallcallinghistory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.callinghistory.CallingHisApiMain;

import com.telvavia.phone.advice.interfaces.CallhistoryGetDataLisner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppState;

public class CallingHistoryApiCall {
    /**
     * Latest call, kept so cancelCall can abort it and isRunning can query it; it is replaced on
     * every request that passes the guard.
     */
    private Call<CallingHisApiMain> call;
    private Context mContext;
    /**
     * Last body handed to the listener; error paths reset it to null before reporting.
     */
    private CallingHisApiMain AddUserData;
    /**
     * True from enqueue until a callback or cancelCall clears it; while true, further
     * getCallHistoryApi calls return without requesting and without calling the listener.
     */
    private boolean checkRunning;
    private final CallhistoryGetDataLisner listener;
    private String authentication;

    public CallingHistoryApiCall(Context mContext, CallhistoryGetDataLisner listener) {
        this.listener = listener;
        checkRunning = false;
        this.mContext = mContext;
        // The token is read only here, so a token saved after construction is not picked up; while
        // it is null, every getCallHistoryApi call does nothing.
        authentication = AppState.getAuthentication(mContext);
    }

    public void cancelCall() {
        if (call != null) {
            // Retrofit then reports the call to onFailure with isCanceled true, where the guard
            // keeps the listener from being called.
            call.cancel();
        }
        checkRunning = false;
    }

    // method to get one page of calling history by api and send the result to the listener
    public void getCallHistoryApi(Integer pagenumber, Integer pagesize) {
        // Both the token check and the flag must pass; a request made while another is in flight
        // is dropped, not queued.
        if (authentication != null & !checkRunning) {
            checkRunning = true;
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            // For page 2 with 20 items the body becomes {"pageNumber":2,"pageSize":20}; a null
            // Integer is written as JSON null.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("pageNumber", pagenumber);
            jsonObject.addProperty("pageSize", pagesize);
            // A new Call is built each time because a Retrofit Call can be enqueued only once.
            call = apicallInterface.getcallinghistoryList(authentication, jsonObject);
            call.enqueue(new Callback<CallingHisApiMain>() {
                @Override
                public void onResponse(@NonNull Call<CallingHisApiMain> call, @NonNull Response<CallingHisApiMain> response) {
                    // Cleared before the cancel check, so even a response to a cancelled call
                    // frees the flag.
                    checkRunning = false;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            listener.getCallHistoryGetData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Error bodies are parsed only for codes up to 500 other than 404: a
                            // 400 or 500 reads the body, while a 404 or 503 reports "fail" at
                            // once.
                            if (response.code() <= 500 & response.code() != 404) {
                                if (response.errorBody() != null) {
                                    try {
                                        // string() drains the body stream, so the text is read
                                        // once and reused below.
                                        String responseString = response.errorBody().string();
                                        // An empty error body reports "fail".
                                        if (!responseString.isEmpty() && !response.errorBody().toString().isEmpty()) {
                                            JSONObject jobject = new JSONObject(responseString);
                                            String msg = null;
                                            if (jobject.has("Message")) {
                                                // An error body {"Message":"Invalid token"} hands
                                                // "Invalid token" to the listener; without that key
                                                // the listener gets "fail".
                                                msg = jobject.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (msg != null) {
                                                listener.getCallHistoryGetData(AddUserData, msg);
                                            } else {
                                                listener.getCallHistoryGetData(AddUserData, "fail");
                                            }
                                        } else {
                                            listener.getCallHistoryGetData(null, "fail");
                                        }
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        listener.getCallHistoryGetData(null, "fail");
                                    }
                                } else {
                                    listener.getCallHistoryGetData(null, "fail");
                                }
                            } else {
                                listener.getCallHistoryGetData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallingHisApiMain> call, @NonNull Throwable t) {
                    // Cancelled calls also arrive here; cancelCall already cleared their flag, so
                    // nothing is reported for them.
                    if (!call.isCanceled()) {
                        checkRunning = false;
                        t.printStackTrace();
                        if (listener != null) {
                            // A timeout maps to the slow-connection text and an unresolved host to
                            // the check-internet text, both from resources; any other error gives
                            // "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                listener.getCallHistoryGetData(AddUserData, mContext.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                listener.getCallHistoryGetData(AddUserData, mContext.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                listener.getCallHistoryGetData(AddUserData, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    // method to check if call history api is running
    public boolean isRunning() {
        // Retrofit's isExecuted() stays true once the call is enqueued. So this also returns true
        // after the call finishes or is cancelled, unlike checkRunning. CallHistory's pull to
        // refresh reloads while this is true, so it must stay true after a page has loaded.
        return call != null && call.isExecuted();
    }
}
