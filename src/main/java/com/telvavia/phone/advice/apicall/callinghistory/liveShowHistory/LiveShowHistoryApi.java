/*
 * Fetches one page of live show call history with Retrofit and hands either the parsed
 * LiveShowCallHistory or null with an error message to a LiveCallHistoryDataListener.
 * GetLiveCallHistoryApi enqueues the request only when a token exists and no request is pending,
 * which checkRunning tracks, and both callbacks clear that flag before reporting. A successful
 * response also stores its status code in the shared ApiResponseState.statusCode. cancelCall
 * aborts the pending call and resets the flag, after which the cancelled call's callbacks skip the
 * listener.
 */
package com.telvavia.phone.advice.apicall.callinghistory.liveShowHistory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.ApiResponseState;
import utils.AppState;

public class LiveShowHistoryApi {
    /**
     * Kept so cancelCall and isRunning act on the latest request.
     */
    private Call<LiveShowCallHistory> call;
    private Context mContext;
    private LiveShowCallHistory AddUserData;
    /**
     * Guards against overlapping requests; it is set on enqueue and cleared in both callbacks and
     * in cancelCall.
     */
    private boolean checkRunning;
    private final LiveCallHistoryDataListener listener;
    private String authentication;

    public LiveShowHistoryApi(Context mContext, LiveCallHistoryDataListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        checkRunning = false;
        // The token is read only at construction; if it is null, GetLiveCallHistoryApi never sends
        // a request or reports anything.
        authentication = AppState.getAuthentication(mContext);
    }

    public void GetLiveCallHistoryApi(int pageNumber) {
        // A page requested while another is pending is dropped without any listener call.
        if (authentication != null & !checkRunning) {
            checkRunning = true;
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            // Only the token and page number go to the request, and a new Call is built each time
            // since a Retrofit Call can be enqueued once.
            call = apicallInterface.getLiveCallHistoryList(authentication, pageNumber);
            call.enqueue(new Callback<LiveShowCallHistory>() {
                @Override
                public void onResponse(@NonNull Call<LiveShowCallHistory> call, @NonNull Response<LiveShowCallHistory> response) {
                    checkRunning = false;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // Written only on success, so error paths leave the previous value in
                            // place.
                            ApiResponseState.statusCode = response.code();
                            AddUserData = response.body();
                            // The second argument is "success" here and an error text on every
                            // other path.
                            listener.getLiveCallHistoryGetData(AddUserData, "success");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Only codes up to 500 other than 404 have their body parsed, so a 400
                            // or 500 reads it while a 404 or 502 reports "fail" directly.
                            if (response.code() <= 500 & response.code() != 404) {
                                if (response.errorBody() != null) {
                                    try {
                                        // string() drains the body stream, so the text is read
                                        // once and kept.
                                        String responseString = response.errorBody().string();
                                        // An empty error body reports "fail".
                                        if (!responseString.isEmpty() && !response.errorBody().toString().isEmpty()) {
                                            JSONObject jobject = new JSONObject(responseString);
                                            String msg = null;
                                            if (jobject.has("Message")) {
                                                msg = jobject.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (msg != null) {
                                                // The body's "Message" value is passed as the error,
                                                // so {"Message":"No records"} gives "No records".
                                                listener.getLiveCallHistoryGetData(null, msg);
                                            } else {
                                                listener.getLiveCallHistoryGetData(null, "fail");
                                            }
                                        } else {
                                            listener.getLiveCallHistoryGetData(null, "fail");
                                        }
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        e.printStackTrace();
                                        listener.getLiveCallHistoryGetData(null, "fail");
                                    }
                                } else {
                                    listener.getLiveCallHistoryGetData(null, "fail");
                                }
                            } else {
                                listener.getLiveCallHistoryGetData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveShowCallHistory> call, @NonNull Throwable t) {
                    // Reset before the cancel check, so the flag clears for cancelled and failed
                    // calls alike.
                    checkRunning = false;
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            // A timeout gives the slow-connection text, while an unknown host and
                            // every other failure give the check-internet text, so this path never
                            // reports "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                listener.getLiveCallHistoryGetData(null, mContext.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                listener.getLiveCallHistoryGetData(null, mContext.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                listener.getLiveCallHistoryGetData(null, mContext.getResources().getString(R.string.check_your_internet));
                            }
                        }
                    }
                }
            });
        }
    }

    // method to cancel API call
    public void cancelCall() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, and that branch skips the
        // listener.
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

    // method to check if api is running or not
    public boolean isRunning() {
        // isExecuted stays true after the call ends or is cancelled, so this shows whether any
        // request was sent, not whether one is pending.
        return call != null && call.isExecuted();
    }
}
