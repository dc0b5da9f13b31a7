/*
 * Requests an astrologer summary through the Retrofit service from ApiUtils, using the user login
 * id, queue type id, astrologer id and version, and reports to a JoinMultiQueueAstrologerInterface
 * listener. The constructor captures the AppState authentication value once.
 * getLeaveQueueAstrologerBriefSummary enqueues the request and keeps it in mCall, which cancelCall
 * and isRunning then use. On success the HTTP status is also written to the static
 * ApiResponseState.responseCode, which is shared beyond this object, and a cancelled call notifies
 * nobody.
 */
package com.telvavia.phone.advice.apicall.joinMultipleAstrologer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.AppState;
import common.ApiResponseState;

public class JoinMultipleAstrologerApiCall {
    private final Context mContext;
    private final String mAuthentication;

    private JoinMultipleAstrologerResponse mAddUserData;

    /**
     * Holds only the latest request. Each new summary request overwrites it, so cancelCall reaches
     * only that one.
     */
    private Call<JoinMultipleAstrologerResponse> mCall;

    private final JoinMultiQueueAstrologerInterface joinMultiQueueAstrologerInterface;

    public JoinMultipleAstrologerApiCall(Context mContext, JoinMultiQueueAstrologerInterface joinMultiQueueAstrologerInterface) {
        this.mContext = mContext;
        this.mAuthentication = AppState.getAuthentication(mContext);
        this.joinMultiQueueAstrologerInterface=joinMultiQueueAstrologerInterface;
    }

    /**
     * Returns at once, and the result comes later through the listener. A repeated call starts a
     * second request that runs alongside the first.
     */
    public void getLeaveQueueAstrologerBriefSummary(String userLoginId,
                                                    int queueTypeId,
                                                    String astrologerId,
                                                    String version){
        // userLoginId fills both the second and the last argument of the service method.
        mCall = ApiUtils.getApiService().getAstrologerSummaryJoinMQ(
                mAuthentication,
                userLoginId,
                queueTypeId,
                astrologerId,
                version,
                userLoginId
        );

        mCall.enqueue(new Callback<JoinMultipleAstrologerResponse>() {
            @Override
            public void onResponse(@NonNull Call<JoinMultipleAstrologerResponse> call,@NonNull Response<JoinMultipleAstrologerResponse> response) {
                // Only a 2xx response with a non-null body reaches getJoinMultiAstrologerResponse.
                // An empty body becomes the generic retry error instead.
                if(response.isSuccessful()) {
                    if (!call.isCanceled()){
                        // Stores the status, for example 200, in the shared static field before
                        // the listener runs, so the listener can already read it there. Error
                        // responses leave the previous value in place.
                        ApiResponseState.responseCode=response.code();
                        mAddUserData=response.body();
                        if (mAddUserData!=null) {
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerResponse(mAddUserData);
                        } else {
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }else{
                    if (!call.isCanceled()) {
                        // Statuses above 500, such as 502, and 404 go straight to the retry text.
                        // A 500 or any other 4xx such as 400 tries to read a Message from the JSON
                        // error body.
                        if (response.code()>500 || response.code()==404) {
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                        }else {
                            try {
                                if (response.errorBody() != null) {
                                    String errorString = response.errorBody().string();
                                    if (!errorString.isEmpty()) {
                                        // For example, {"Message":"Busy"} passes Busy to the
                                        // listener, and JSON without Message gives the retry text.
                                        // Text that is not a JSON object throws and lands in the
                                        // catch below, which records it to Crashlytics and sends
                                        // the retry text.
                                        JSONObject jsonObject = new JSONObject(errorString);
                                        String errorMsg = null;
                                        if (jsonObject.has("Message")) {
                                            errorMsg = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMsg != null) {
                                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(errorMsg);
                                        } else {
                                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    }
                                }
                            } catch (IOException exception) {
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                exception.printStackTrace();
                                joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JoinMultipleAstrologerResponse> call, @NonNull Throwable t) {
                // Retrofit delivers cancellation through onFailure as well, and this check keeps
                // it from reaching the listener.
                if (!call.isCanceled()){
                    t.printStackTrace();
                    if (joinMultiQueueAstrologerInterface != null) {
                        // Timeouts and unknown hosts get fixed English messages rather than string
                        // resources. Every other failure uses the retry resource string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError("Internet Connection is Slow Please Try Again");
                        }else if (t instanceof UnknownHostException){
                            mAddUserData = null;
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            joinMultiQueueAstrologerInterface.getJoinMultiAstrologerError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancels the latest request only, and does nothing if no request was ever started.
     */
    public void cancelCall(){
        if (mCall!=null){
            mCall.cancel();
        }
    }

    /**
     * True from the moment the call is enqueued, including after it completes or is cancelled,
     * because Retrofit's isExecuted never resets.
     */
    public boolean isRunning(){
        if (mCall!=null){
            return mCall.isExecuted();
        }else{
            return false;
        }
    }
}
