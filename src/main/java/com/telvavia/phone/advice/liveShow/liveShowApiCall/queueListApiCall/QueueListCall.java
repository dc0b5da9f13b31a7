/*
 * Fetches one page of the call queue list through the shared Retrofit service and reports the
 * result to the listener given at construction. The bearer token is read once in the constructor.
 * queueListCall stores the pending request in mCall, which cancelCall and isRunning inspect. It
 * hands the caller's flag back unchanged with a successful result, so the caller can tell which
 * request the result came from. HTTP errors and transport failures become a message string for
 * setQueueListError, and a cancelled call reports nothing.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.queueListApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueueListCall {

    /**
     * Only the latest request is kept; a new queueListCall replaces it, so cancelCall cannot stop
     * an earlier one still pending.
     */
    private Call <CallQueueListResponse> mCall;
    private final String mAuthentication;
    private final Context mContext;
    private CallQueueListResponse mAddUserData;
    private final QueueListApiInterface queueListApiInterface;
    public QueueListCall(Context mContext , QueueListApiInterface  queueListApiInterface) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.queueListApiInterface = queueListApiInterface;
    }


    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true after enqueue, so this remains true once the request has
     * completed or been cancelled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * skipValue is sent to the server as given; mFromOnStart is captured by the callback and
     * returned only on success, never with an error.
     */
    public void queueListCall(int skipValue, int userLoginID , boolean mFromOnStart) {

        mCall = ApiUtils.getApiService().getQueueList(mAuthentication , userLoginID , skipValue);
        mCall.enqueue(new Callback<CallQueueListResponse>() {
            @Override
            public void onResponse(@NonNull Call<CallQueueListResponse> call, @NonNull Response<CallQueueListResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {

                        mAddUserData = response.body();

                        // A successful response with a null body gives no callback.
                        if (mAddUserData != null)
                            queueListApiInterface.setQueueListSuccessResponse(mAddUserData , mFromOnStart);
                    }
                } else {

                    if (!call.isCanceled()) {

                        // A 401 or 500 reads the server's message from the error body, while a 404
                        // or 502 reports the generic string. The single & evaluates both tests but
                        // yields the same result as &&.
                        if (response.code() <= 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass mError = new ErrorPojoClass();

                            try {
                                if(response.errorBody()!= null && !response.errorBody().toString().isEmpty()){
                                    // Malformed JSON from Gson is a runtime exception caught by
                                    // the second handler and reported with the generic message. An
                                    // IOException while reading is only logged and leaves the
                                    // listener without a callback.
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    if (mError != null) {

                                        // No callback is made if the error body lacks a message.
                                        if (mError.getMessage() != null)
                                            queueListApiInterface.setQueueListError(mError.getMessage());

                                    }

                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                queueListApiInterface.setQueueListError(mContext.getResources().getString(R.string.somethingWentWrong));
                            }
                        } else
                            queueListApiInterface.setQueueListError(mContext.getResources().getString(R.string.somethingWentWrong));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallQueueListResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    // Failures are split by type: a socket timeout and an unknown host each get a
                    // fixed text, and every other throwable gets the generic resource string.
                    if (queueListApiInterface != null) {

                        // Logic to check the error type and provide the message accordingly...
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            queueListApiInterface.setQueueListError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            queueListApiInterface.setQueueListError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            queueListApiInterface.setQueueListError(mContext.getResources().getString(R.string.somethingWentWrong));
                        }

                    }
                }
            }
        });
    }
}
