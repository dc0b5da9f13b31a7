/*
 * Submits a report about a live stream for a consultant, user and name, and passes the result to a
 * ReportLiveStreamApiInterface listener. reportLiveStreamCall keeps the Retrofit call in mCall and
 * enqueues it; cancelCall and isRunning then work on that stored call. The callback maps each
 * outcome to at most one listener call, either the decoded ReportLiveStreamData or a message
 * string. A cancelled call is screened out in both onFailure and onResponse, so the listener hears
 * nothing after cancelCall.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.reportLiveStreamApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.ReportLiveStreamData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportLiveStreamCall {
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Overwritten by each reportLiveStreamCall, so only the latest request can be cancelled or
     * queried.
     */
    private Call<ReportLiveStreamData> mCall;
    private final ReportLiveStreamApiInterface reportLiveStreamInterface;
    /**
     * Last decoded report body; cleared to null in most failure branches.
     */
    private ReportLiveStreamData mAddUserData;

    public ReportLiveStreamCall(Context context, ReportLiveStreamApiInterface reportLiveStreamInterface) {
        this.mContext = context;
        // Fetched once at construction; later token changes are not picked up.
        this.mAuthentication = AdviceUtils.getBearerToken(context);
        this.reportLiveStreamInterface = reportLiveStreamInterface;
    }

    /**
     * Has no effect before a request exists. Once cancelled, Retrofit routes the call to
     * onFailure, where the isCanceled check suppresses any message.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * isExecuted becomes true on enqueue and stays true after the response arrives, so this
     * reports that a request was started.
     */
    public boolean isRunning() {
        return (mCall != null && mCall.isExecuted());
    }

    public void reportLiveStreamCall(int ConsultantId, int UserId, String Name) {
        // The fourth argument is fixed at 1 for every report, so only the consultant, user and
        // name vary between requests.
        mCall = ApiUtils.getApiService().getReportApi(mAuthentication,ConsultantId,UserId,1,Name);
        mCall.enqueue(new Callback<ReportLiveStreamData>() {

            @Override
            public void onFailure(@NonNull Call<ReportLiveStreamData> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (reportLiveStreamInterface != null) {
                        // Two network failures get specific texts; every other throwable falls
                        // back to the generic server string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            reportLiveStreamInterface.setReportError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            reportLiveStreamInterface.setReportError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            reportLiveStreamInterface.setReportError(mContext.getResources().getString(R.string.error_message_server));

                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<ReportLiveStreamData> call, @NonNull Response<ReportLiveStreamData> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A successful status whose body is null triggers no callback.
                        if (mAddUserData != null) {
                            reportLiveStreamInterface.setReportSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Parses error bodies for codes at or below 500 except 404: for example,
                        // 422 or 500 are parsed, while 404 or 502 skip to the generic message. The
                        // non-short-circuit & is harmless because both operands are plain
                        // comparisons.
                        if ((response.code() <= 500) & (response.code() != 404)) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                // A null errorBody() ends handling here without notifying the
                                // listener.
                                if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {

                                    // string() consumes the body stream; an empty body makes Gson
                                    // yield null, which routes to the generic message.
                                    error = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    // A non-null server message is passed on; otherwise the generic message is used.
                                    if (error != null && error.getMessage() != null) {
                                        reportLiveStreamInterface.setReportError(error.getMessage());
                                    } else {
                                        reportLiveStreamInterface.setReportError(mContext.getResources().getString(R.string.error_message_server));
                                    }
                                }
                            } catch (Exception e) {
                                // A failed body read or an error body that is not valid JSON lands
                                // here and falls back to the generic message.
                                e.printStackTrace();
                                reportLiveStreamInterface.setReportError(mContext.getResources().getString(R.string.error_message_server));
                            }
                        } else {
                            reportLiveStreamInterface.setReportError(mContext.getResources().getString(R.string.error_message_server));
                        }
                    }
                }
            }
        });
    }
}
