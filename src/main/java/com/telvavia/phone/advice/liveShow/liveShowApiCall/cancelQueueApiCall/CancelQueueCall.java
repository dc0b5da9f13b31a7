/*
 * Asks the backend to cancel a queue entry asynchronously through Retrofit and reports the outcome
 * to a CancelQueueApiInterface listener. The bearer token is captured at construction.
 * cancelQueueCall enqueues one request and maps the response or failure to the listener's success
 * or error method, or to neither on some paths. cancelCall and isRunning act only on the most
 * recent request.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.cancelQueueApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.cancelQueue.CancelQueueResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelQueueCall {
    private final Context mContext;
    private final String mAuthentication;
    private final CancelQueueApiInterface cancelQueueApiInterface;
    /**
     * Overwritten by each cancelQueueCall, so only the latest request can be cancelled.
     */
    private Call<CancelQueueResponse> mCall;
    /**
     * Latest successful body; it is set to null on the error paths.
     */
    private CancelQueueResponse mAddUserData;

    public CancelQueueCall(Context context, CancelQueueApiInterface cancelQueueApiInterface) {

        mContext = context;
        // Read once, so later token changes are not applied to requests made by this instance.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.cancelQueueApiInterface = cancelQueueApiInterface;

    }

    public void cancelQueueCall(int queueId, int userId) {

        ApicallInterface mApiInterface = ApiUtils.getApiService();
        // Unlike the other request classes, there is no anonymous branch: queueId and userId are
        // always sent, even when userId is 0.
        mCall = mApiInterface.getCancelQueue(mAuthentication, queueId, userId);
        mCall.enqueue(new Callback<CancelQueueResponse>() {
            @Override
            public void onResponse(@NonNull Call<CancelQueueResponse> call, @NonNull Response<CancelQueueResponse> response) {
                if (response.isSuccessful()) {
                    // A cancelled call, or a success whose body is null, gives no callback.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();

                        if (mAddUserData != null) {
                            cancelQueueApiInterface.setCancelQueueResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500, except 404, try to read the server's message: a 401 is
                        // parsed, while a 404 or 504 gets the generic string.
                        if (response.code() <= 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null)
                                    if (!response.errorBody().toString().isEmpty()) {
                                        // A null body, null parse result or null message means no
                                        // listener call.
                                        error = gson.fromJson(response.errorBody().string(),
                                                ErrorPojoClass.class);
                                        mAddUserData = null;
                                        if (error != null)
                                            if (error.getMessage() != null)
                                                cancelQueueApiInterface.setCancelQueueError(error.getMessage());
                                    }
                            } catch (IOException e) {
                                // An IOException while reading is only logged, so the listener
                                // gets nothing.
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Other exceptions, such as a body that is not JSON, report the
                                // generic message.
                                e.printStackTrace();
                                cancelQueueApiInterface.setCancelQueueError(mContext.getResources().getString(R.string.generic_error_response));
                            }
                        } else {
                            cancelQueueApiInterface.setCancelQueueError(mContext.getResources().getString(R.string.generic_error_response));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CancelQueueResponse> call, @NonNull Throwable t) {
                // Failures caused by cancelCall are recognised here and not reported.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    // This null check covers the whole if-else chain below it.
                    if (cancelQueueApiInterface != null)
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        cancelQueueApiInterface.setCancelQueueError("InterNet Connection is Slow Please Try Again");
                    } else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        cancelQueueApiInterface.setCancelQueueError("Please check your internet connection.");
                    } else {
                        mAddUserData = null;
                        cancelQueueApiInterface.setCancelQueueError(mContext.getResources().getString(R.string.generic_error_response));
                    }
                }
            }
        }
        );
    }

    public void cancelCall() {
        if (mCall != null)
            mCall.cancel();
    }

    public boolean isRunning() {
        // True from the moment the request is enqueued, and it stays true after it finishes or is
        // cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
