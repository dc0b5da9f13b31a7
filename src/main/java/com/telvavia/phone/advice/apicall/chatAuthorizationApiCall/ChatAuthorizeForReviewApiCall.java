/*
 * Asks the server whether the user may review a consultation and reports the answer through a
 * ChatAuthorizedToReviewInterfaceData. The constructor reads the bearer token once. joinQueueApi
 * starts an asynchronous request for the "en-US" locale and stores the Call, so canelCall can stop
 * it and isrunning can check it. A successful response passes its body to the success callback.
 * Every other outcome goes to the error callback with a message string taken from the server's
 * Message field or from a string resource, and nothing is delivered once the call is cancelled.
 */
package com.telvavia.phone.advice.apicall.chatAuthorizationApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class ChatAuthorizeForReviewApiCall {
    private final Context mContext;
    /**
     * Read once at construction; joinQueueApi sends it as it is, without checking it for null.
     */
    private final String mAuthentication;
    /**
     * Holds the last successful body and is reset to null on the error paths that parse a body and
     * on every network failure.
     */
    private BaseConsultationResponseModel mAddUserData;
    private Call<BaseConsultationResponseModel> mCall;
    private final ChatAuthorizedToReviewInterfaceData isAuthorizedToReviewIterfaceData;

    public ChatAuthorizeForReviewApiCall(Context context,ChatAuthorizedToReviewInterfaceData isAuthorizedToReview ) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.isAuthorizedToReviewIterfaceData = isAuthorizedToReview;
    }

    /**
     * After cancel, both callbacks see isCanceled and report nothing.
     */
    public void canelCall(){
        if (mCall!=null){
            mCall.cancel();
        }
    }
    /**
     * isExecuted stays true after the call completes or is cancelled, so this shows that a request
     * was started, not that one is still pending.
     */
    public boolean isrunning() {
        return mCall != null && this.mCall.isExecuted();
    }
    public void joinQueueApi(){
        // Each call replaces the stored Call, so canelCall only reaches the most recent request.
        mCall = ApiUtils.getApiService().getConsultationForReview(mAuthentication, "en-US");

        mCall.enqueue(new Callback<BaseConsultationResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseConsultationResponseModel> call, @NonNull Response<BaseConsultationResponseModel> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()){
                        // The body may be null and is passed on to the success callback unchanged.
                        mAddUserData = response.body();
                        isAuthorizedToReviewIterfaceData.isAuthorizeToReviewSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Only codes up to 500 other than 404 get their error body read; for
                        // example, a 404 or a 503 goes straight to server_not_responding.
                        boolean string5 = response.code() <= 500;
                        boolean string6 = response.code() != 404;
                        if (string5 & string6) {
                            try {
                                if (response.errorBody() != null) {
                                    String newString = response.errorBody().string();
                                    // An absent or empty error body gets server_not_responding.
                                    if (!newString.isEmpty()) {
                                        // A 400 whose body holds a Message of "Not allowed"
                                        // reports "Not allowed"; valid JSON with no Message key
                                        // reports server_not_responding instead.
                                        JSONObject jsonObject = new JSONObject(newString);
                                        String message = null;
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(message);
                                        } else {
                                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                                        }
                                    } else {
                                        isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                                    }
                                } else {
                                    isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                                }
                            } catch (IOException e) {
                                // Reading the error body can throw an IOException, and it is
                                // reported before the error callback runs.
                                CrashReporter.getInstance().report(e);
                                isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                            } catch (Exception e) {
                                // Covers JSON parse failures on an error body that is not JSON,
                                // which also end in server_not_responding.
                                CrashReporter.getInstance().report(e);
                                isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                            }
                        } else {
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseConsultationResponseModel> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    // The trace is printed only for calls that were not cancelled.
                    t.printStackTrace();
                    if (isAuthorizedToReviewIterfaceData != null) {
                        // A timeout maps to semthing_went_to_wrong and an unknown host maps to
                        // retry; any other failure maps to server_not_responding.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.semthing_went_to_wrong));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.retry));
                        } else {
                            mAddUserData = null;
                            isAuthorizedToReviewIterfaceData.isAuthorizeToReviewError(mContext.getResources().getString(R.string.server_not_responding));
                        }
                    }
                }
            }
        });
    }
}
