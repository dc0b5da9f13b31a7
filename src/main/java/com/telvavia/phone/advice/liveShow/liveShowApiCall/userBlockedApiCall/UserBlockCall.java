/*
 * Sends a blocked-user request for a viewer in a show and reports the result through a
 * UserBlockApiInterface. The constructor reads the bearer token once. userBlockCall enqueues the
 * Retrofit call and keeps it in mCall. The callback turns an HTTP error or a network failure into
 * a call to the error method, and a non-empty success body into a call to the success method; a
 * successful empty body reports nothing. cancelCall and isRunning act on whichever call was
 * enqueued last, and after a cancel both callbacks stay silent.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.userBlockedApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBlockCall {
    /**
     * Read once at construction, so a token that changes later is not picked up by this instance.
     */
    private final String mAuthentication;
    private final Context mContext;
    private ShowBlockedResponse mAddUserData;
    /**
     * Holds only the most recent request; a second userBlockCall replaces it, so cancelCall can no
     * longer reach the first.
     */
    private Call<ShowBlockedResponse> mCall;
    private final UserBlockApiInterface showBlockedInterface;

    public UserBlockCall(Context context, UserBlockApiInterface showBlockedInterface) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.showBlockedInterface = showBlockedInterface;

    }


    /**
     * Cancelling makes both callbacks return without notifying the listener, since each checks
     * call.isCanceled first; before any request it does nothing.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted turns true once enqueue is called on that call and stays true, also
     * after it finishes or is cancelled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * The API method takes showId before userLoginId, the reverse of this method's parameter
     * order.
     */
    public void userBlockCall( int userLoginId, int showId) {

        mCall = ApiUtils.getApiService().getBlockedUser(mAuthentication, showId,userLoginId);

        // Retrofit on Android delivers these callbacks on the main thread.
        mCall.enqueue(new Callback<ShowBlockedResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShowBlockedResponse> call, @NonNull Response<ShowBlockedResponse> response)
            {
                if(response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // A 2xx response with no body calls neither listener method.
                        if (mAddUserData != null) {
                            showBlockedInterface.setShowBlockedSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Both sides of the non-short-circuit & are evaluated, with the same
                        // outcome as &&. Codes up to 500 other than 404, for example 400 or 500,
                        // try the error body. A 404 or anything above 500, such as 502, goes
                        // straight to the generic message.
                        if(response.code()<=500 & response.code()!=404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass mError=new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {
                                    // string() reads and consumes the body, so it can be read only
                                    // once; an I/O failure or malformed JSON drops to the catch
                                    // below.
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    // Error JSON without a message field gets the generic message.
                                    if (mError != null && mError.getMessage() != null) {
                                        showBlockedInterface.setShowBlockedError(mError.getMessage());
                                    } else {
                                        showBlockedInterface.setShowBlockedError(mContext.getResources().getString(R.string.message_exception));
                                    }
                                } else {
                                    showBlockedInterface.setShowBlockedError(mContext.getResources().getString(R.string.message_exception));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showBlockedInterface.setShowBlockedError(mContext.getResources().getString(R.string.message_exception));
                            }

                        }else{
                            showBlockedInterface.setShowBlockedError(mContext.getResources().getString(R.string.message_exception));
                        }
                    }
                }
            }


            @Override
            public void onFailure(@NonNull Call<ShowBlockedResponse> call, @NonNull Throwable t) {
                // Retrofit also ends cancelled calls here; the check keeps a cancel from being
                // reported as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (showBlockedInterface != null) {
                        // Timeouts and unresolved hosts get fixed hard-coded texts; every other
                        // throwable gets the message_exception resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            showBlockedInterface.setShowBlockedError("InterNet Connection is Slow Please Try Again");
                        } else {
                            if (t instanceof UnknownHostException) {
                                mAddUserData = null;
                                showBlockedInterface.setShowBlockedError("Please check your internet connection.");
                            } else {
                                mAddUserData = null;
                                showBlockedInterface.setShowBlockedError(mContext.getResources().getString(R.string.message_exception));
                            }

                        }

                    }
                }
            }
        });
    }
}
