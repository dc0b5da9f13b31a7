/*
 * Fetches one page of recharge history through Retrofit and reports the outcome to the listener,
 * which is cast to RecargHistory for every report. The constructor reads the bearer token once.
 * getRechargehistoryList enqueues a request only when that token is non-null and no earlier
 * request is flagged as running; if either check fails, the listener is never called. The callback
 * clears the flag and reports either the parsed body with "sucess" or null with an error text.
 * canelCall aborts the current call and frees the flag so a new page can be requested.
 */
package com.telvavia.phone.advice.apicall.rechargehistory.rechargehistoryapicall;

import listeners.RechargeHistoryListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.rechargehistory.RechargeApimain;
import com.telvavia.phone.advice.fragmentsclass.RecargHistory;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeApiCall {

    private String Authantecation;
    private Call<RechargeApimain> call;
    /**
     * Holds the body of the last successful response; several error branches reset it to null.
     */
    private RechargeApimain AddUserData;
    private final Context context;
    private final RechargeHistoryListener lisner;
    /**
     * Guards against overlapping requests: set when a request is enqueued, and cleared by
     * canelCall or by the callback of that same call.
     */
    private boolean checkRunning;

    public RechargeApiCall(Context context, RechargeHistoryListener lisner) {
        this.context = context;
        this.lisner = lisner;
        checkRunning = false;
        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * Cancels the in-flight call, whose callbacks then report nothing because of their isCanceled
     * checks. It also clears the guard so the next getRechargehistoryList call is accepted.
     */
    public void canelCall()//cancel api call
    {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

    /**
     * While a request is flagged as running, a second call is dropped rather than queued. A caller
     * must wait for the listener or call canelCall first.
     */
    public void getRechargehistoryList(Integer page_no, Integer page_size, Integer order_by) {
        if ((Authantecation != null) & (!checkRunning)) {
            checkRunning = true;
            // The field is replaced before enqueue so the callbacks can tell whether they belong
            // to the newest call.
            call = ApiUtils.getApiService().getRechargehistoryList(Authantecation, page_no, page_size, order_by);
            call.enqueue(new Callback<RechargeApimain>() {
                @Override
                public void onResponse(@NonNull Call<RechargeApimain> call, @NonNull Response<RechargeApimain> response) {
                    // Cleared before any branch, for the current call only, so an error never
                    // leaves loading stuck as busy.
                    if (call == RechargeApiCall.this.call) {
                        checkRunning = false;
                    }
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            RechargeApiCall.this.AddUserData = response.body();
                            ((RecargHistory) lisner).onHistoryLoaded(RechargeApiCall.this.AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Non-2xx codes up to 500, except 404, have their error body parsed;
                            // 404 and anything above 500 go straight to "fail". For example, 400
                            // with {"Message":"Bad page"} reports "Bad page", while 503 reports
                            // "fail".
                            if (((response.code() <= 500) & (response.code() != 404))) {
                                try {
                                    String errorbodyreturn = null;
                                    if ((response.errorBody() != null) && (!response.errorBody().toString().isEmpty())) {
                                        // string() consumes the body, so it is read once and kept
                                        // in a local.
                                        String statuscodereason = response.errorBody().string();
                                        // An empty error body is reported as "fail".
                                        if (!statuscodereason.isEmpty()) {
                                            JSONObject object = new JSONObject(statuscodereason);
                                            // A JSON body without a Message key falls back to a
                                            // fixed string resource rather than "fail".
                                            if (object.has("Message")) {
                                                errorbodyreturn = object.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (errorbodyreturn != null) {
                                                ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, errorbodyreturn);
                                            } else {
                                                ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, context.getResources().getString(2132018921));
                                            }
                                        } else {
                                            ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, "fail");
                                        }
                                    } else {
                                        ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, "fail");
                                    }
                                } catch (Exception e) {
                                    // Non-JSON bodies and read errors land here: the exception is
                                    // passed to InstabugReporter and the listener gets "fail".
                                    InstabugReporter.report(e);
                                    ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, "fail");
                                }
                            } else {
                                ((RecargHistory) RechargeApiCall.this.lisner).onHistoryLoaded(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RechargeApimain> call, @NonNull Throwable t) {
                    if (call == RechargeApiCall.this.call) {
                        checkRunning = false;
                    }
                    // Cancellation also arrives through onFailure; this check keeps a cancelled
                    // request from producing an error message.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts share one string resource; every other
                            // failure reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                ((RecargHistory) lisner).onHistoryLoaded(null, context.getResources().getString(2132019214));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                ((RecargHistory) lisner).onHistoryLoaded(null, context.getResources().getString(2132019214));
                            } else {
                                AddUserData = null;
                                ((RecargHistory) lisner).onHistoryLoaded(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Mirrors Retrofit's isExecuted, which stays true once the call has been enqueued, even after
     * it finishes or is cancelled. It does not read checkRunning.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
