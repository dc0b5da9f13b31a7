/*
 * Asks the server, through the Retrofit service from ApiUtils, whether a user login id and queue
 * number may review, and reports the outcome to the IsAuthorizedToReviewIterfaceData listener
 * given to the constructor. The constructor reads the AppState authentication value once, so an
 * existing instance does not see a later change there. joinQueueApi enqueues the request and keeps
 * it in mCall, which canelCall and isrunning then act on. Every callback path first checks that
 * the call was not cancelled, so a cancelled request notifies nobody.
 */
package com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.isauthrizetorevieapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.IsAuthorizedToReviewIterfaceData;
import com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.authorizebean.IsAuthorizeForReviewData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.AppState;

public class IsAuthorizeForReviewApiCall {
    private final Context mContext;
    private final String mAuthentication;

    /**
     * Last body from a successful response, set before the listener is told. The failure branches
     * and the parsed-error branch reset it to null.
     */
    private IsAuthorizeForReviewData mAddUserData;

    /**
     * Only the most recent request is kept here. Each joinQueueApi call replaces it, so an earlier
     * request can no longer be cancelled through this object.
     */
    private Call<IsAuthorizeForReviewData> mCall;

    private final IsAuthorizedToReviewIterfaceData isAuthorizedToReviewIterfaceData;

    public IsAuthorizeForReviewApiCall(Context mContext, IsAuthorizedToReviewIterfaceData isAuthorizedToReviewIterfaceData) {
        this.mContext = mContext;
        this.mAuthentication = AppState.getAuthentication(mContext);
        this.isAuthorizedToReviewIterfaceData=isAuthorizedToReviewIterfaceData;
    }

    /**
     * Runs asynchronously and returns at once, and the outcome arrives only through the listener.
     * A second call starts a new request while the first one keeps its own callback.
     */
    public void joinQueueApi(Integer userLoginId,Integer QueueNumber){

        mCall = ApiUtils.getApiService().IsAuthorizeToReview(
                mAuthentication,
                userLoginId,
                QueueNumber
        );

        mCall.enqueue(new Callback<IsAuthorizeForReviewData>() {
            @Override
            public void onResponse(@NonNull Call<IsAuthorizeForReviewData> call,@NonNull Response<IsAuthorizeForReviewData> response) {
                // A 2xx status passes the body on exactly as received, so the listener must handle
                // a null body.
                if(response.isSuccessful()) {
                    if (!call.isCanceled()){
                        mAddUserData=response.body();
                        isAuthorizedToReviewIterfaceData.isAuthorizeToReviewSuccess(mAddUserData);
                    }
                }else{
                    if (!call.isCanceled()) {
                        // A status above 500, or exactly 404, skips the error body and sends the
                        // retry text. For example, 503 and 404 land here, while 500, 400 or 401
                        // fall through to read the server's message.
                        if (response.code()>500 || response.code()==404) {
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                        }else{
                            try {
                                if (response.errorBody() != null) {
                                    String errorString = response.errorBody().string();
                                    if (!errorString.isEmpty()) {
                                        // Expects a JSON object with an optional Message key.
                                        // {"Message":"Busy"} sends Busy to the listener, and {}
                                        // sends the retry text. A body that is not a JSON object
                                        // throws JSONException, which the catch below turns into
                                        // the retry text after recording it to Crashlytics.
                                        JSONObject jsonObject = new JSONObject(errorString);
                                        String errorMsg = null;
                                        if (jsonObject.has("Message")) {
                                            errorMsg = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMsg != null) {
                                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(errorMsg);
                                        }else{
                                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    } else {
                                        isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                } else {
                                    isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                                }
                            } catch (IOException exception) {
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                            }catch (Exception e){
                                FirebaseCrashlytics.getInstance().recordException(e);
                                isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<IsAuthorizeForReviewData> call, @NonNull Throwable t) {
                // Retrofit also reports a cancelled call through onFailure, and this check keeps
                // that report silent.
                if (!call.isCanceled()){
                    t.printStackTrace();
                    if (isAuthorizedToReviewIterfaceData != null) {
                        // A timeout gives the slow-connection text, an unresolvable host gives the
                        // check-internet text, and any other failure gives the generic retry text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.slow_Internet_connection));
                        }else if (t instanceof UnknownHostException){
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.check_your_internet));
                        } else {
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancels only the latest request and does nothing before the first request.
     */
    public void canelCall(){
        if (mCall!=null){
            mCall.cancel();
        }
    }

    /**
     * isExecuted turns true once the call is enqueued and stays true after it completes or is
     * cancelled. So this tells whether a request was started, not whether one is still pending.
     */
    public boolean isrunning(){
        if (mCall!=null){
            return mCall.isExecuted();
        }else{
            return false;
        }
    }
}
