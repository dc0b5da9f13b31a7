/*
 * Requests a user's loyalty wallet points through the shared Retrofit API service and reports the
 * result to a LoyaltyUserWalletPackListener. The user token header is read once in the
 * constructor. Each getUserLoyaltyPoint call replaces the stored call and enqueues it without
 * checking the header or showing any progress UI. A success passes the body with an empty status,
 * an error status passes null with the server message or "fail", and a transport failure passes
 * null with a message chosen by exception type. After canelCall, the isCanceled checks keep the
 * listener from being called.
 */
package com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackapi;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.LoyaltyUserWalletPackListener;
import com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackbean.LoyaltyUserWalletPackMainResponse;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyUserWalletPackApiCall {
    private LoyaltyUserWalletPackListener mLoyaltyUserWalletListener;
    /**
     * Read once at construction, so this instance does not pick up a token that changes later; it
     * is sent as is, even when null.
     */
    private String mAuthentication;
    private LoyaltyUserWalletPackMainResponse mAddUserData;
    private Call<LoyaltyUserWalletPackMainResponse> mCall;

    public LoyaltyUserWalletPackApiCall(Context mContext, LoyaltyUserWalletPackListener listener) {
        mAuthentication = CommenUtil.getUserTokenHeader(mContext);
        this.mLoyaltyUserWalletListener = listener;
    }

    public void getUserLoyaltyPoint(String mGetWalletRequest) {
        // Overwrites mCall, so canelCall and isrunning refer only to the latest request.
        mCall = ApiUtils.getApiService().getUserWalletPoint(mAuthentication, mGetWalletRequest);

        mCall.enqueue(new Callback<LoyaltyUserWalletPackMainResponse>() {
            @Override
            public void onResponse(Call<LoyaltyUserWalletPackMainResponse> call, Response<LoyaltyUserWalletPackMainResponse> response) {

                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        ServiceConstant.responseCode = response.code();
                        mAddUserData = response.body();
                        // Here an empty status marks success, where the social login call uses
                        // "sucess".
                        mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(mAddUserData, "");
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Statuses 500 and 404 skip body parsing and report "fail". Other errors
                        // try the body; for example, a 400 whose JSON holds a message passes null
                        // data with that message.
                        if (!((response.code() == 500) | (response.code() == 404))) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass pojo = new ErrorPojoClass();
                            try {

                                // A missing error body or a parsed body without a message reports
                                // "fail".
                                if (response.errorBody() != null) {
                                    pojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    if (pojo != null && pojo.getMessage() != null) {
                                        mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(mAddUserData, pojo.getMessage());
                                    } else {
                                        mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(null, "fail");
                                    }
                                } else {
                                    mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(null, "fail");
                                }

                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(null, "fail");
                            }
                        } else {
                            mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(null, "fail");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoyaltyUserWalletPackMainResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mLoyaltyUserWalletListener != null) {
                        // Timeouts and unknown hosts map to user-facing text; any other throwable
                        // maps to "fail".
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(mAddUserData, "InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(mAddUserData, "Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mLoyaltyUserWalletListener.setUserLoyaltyWalletPack(mAddUserData, "fail");
                        }
                    }
                }
            }
        });
    }

    public boolean isrunning() {
        // This stays true after the request completes, since isExecuted only reports that enqueue
        // was called.
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Only cancels the call, because this class shows no dialog that would need closing.
     */
    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
