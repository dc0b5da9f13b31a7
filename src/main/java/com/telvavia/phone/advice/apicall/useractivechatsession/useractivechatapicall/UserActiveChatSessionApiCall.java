/*
 * Fetches the user's active chat session using the auth header read at construction and hands the
 * result to one UserActiveChatInterface. Success passes the response body to
 * setUserActiveChatResponse. Other outcomes call setUserActiveChatError with the server message,
 * the try-again string resource, or a fixed network text. No dialog is shown, and the header is
 * sent as read, without a null check. Cancelled calls reach neither listener method. isrunning and
 * canelCall act on the latest call held in mCall.
 */
package com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.useractivechatsession.UserActiveChatInterface;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserActiveChatSessionApiCall {
    private Call<UserActiveChatMainData> mCall;
    private String mAuthentication;
    private Context mContext;
    /**
     * Holds the last success body. It is set to null on network failures and after an error body
     * is parsed, but the error callback never receives it.
     */
    private UserActiveChatMainData mAddUserData;
    private UserActiveChatInterface mUserActiveChatInterface;

    public UserActiveChatSessionApiCall(Context context, UserActiveChatInterface userActiveChatInterface) {
        this.mContext = context;
        // Read once here, so a token stored later is not picked up by this instance.
        this.mAuthentication = CommenUtil.getTokenHeader(context);
        this.mUserActiveChatInterface = userActiveChatInterface;
    }

    /**
     * Each call replaces mCall without cancelling the previous request, so canelCall then reaches
     * only the newest one.
     */
    public void getUserActiveChatSession() {
        mCall = ApiUtils.getApiService().getUserActiveChatSession(mAuthentication);
        mCall.enqueue(new Callback<UserActiveChatMainData>() {
            @Override
            public void onResponse(Call<UserActiveChatMainData> call, Response<UserActiveChatMainData> response) {
                // Success is tested before cancellation, which gives the same result as the
                // reverse order because both branches check isCanceled.
                if(response.isSuccessful()) {
                    if(!call.isCanceled()) {
                        ServiceConstant.responseCode = response.code();
                        mAddUserData = response.body();
                        mUserActiveChatInterface.setUserActiveChatResponse(mAddUserData);
                    }
                }else {

                    if(!call.isCanceled()) {

                        // The non-short-circuit & still evaluates both comparisons, with the same
                        // result as && here. A 500 or 404 goes straight to the try-again string,
                        // while a 400 with a JSON message passes that message through.
                        if (((response.code() != 500) & (response.code() != 404))) {

                            Gson gson = new GsonBuilder().create();
                            // The one-element array is overwritten by the parse below. Gson
                            // returns null for an empty body, which falls through to the try-again
                            // string.
                            final ErrorPojoClass[] error = {new ErrorPojoClass()};


                            try {
                                // A parsed error with no message gets the generic retry text.
                                if(response.errorBody() != null) {
                                    error[0] = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);

                                    mAddUserData = null;
                                    if(error[0] != null && error[0].getMessage() != null) {

                                        mUserActiveChatInterface.setUserActiveChatError(error[0].getMessage());

                                    } else {

                                        mUserActiveChatInterface.setUserActiveChatError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                }

                            } catch(IOException ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                ex.printStackTrace();
                                mUserActiveChatInterface.setUserActiveChatError(mContext.getResources().getString(R.string.places_try_again));
                            }catch (Exception t) {
                                FirebaseCrashlytics.getInstance().recordException(t);
                                t.printStackTrace();

                                mUserActiveChatInterface.setUserActiveChatError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        }else {

                            mUserActiveChatInterface.setUserActiveChatError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserActiveChatMainData> call, Throwable t) {
                // Cancelling makes Retrofit call onFailure, so this check keeps canelCall silent.
                if(!call.isCanceled()) {
                    t.printStackTrace();
                    if(mUserActiveChatInterface != null) {

                        // Timeout and unknown host use hard-coded English texts, while other
                        // failures use the localized string resource.
                        if(t instanceof SocketTimeoutException) {
                            // "Connection Timeout";
                            mAddUserData = null;
                            mUserActiveChatInterface.setUserActiveChatError("InterNet Connection is Slow Please Try Again");

                        } else if(t instanceof UnknownHostException) {
                            // Internet Connection;
                            mAddUserData = null;
                            mUserActiveChatInterface.setUserActiveChatError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mUserActiveChatInterface.setUserActiveChatError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }

                }
            }
        });
    }

    /**
     * Becomes true when the request is enqueued and stays true after it completes.
     */
    public boolean isrunning() {
        return mCall!=null&&mCall.isExecuted();
    }

    public void canelCall() {
        if(mCall != null) {
            mCall.cancel();
        }
    }


}
