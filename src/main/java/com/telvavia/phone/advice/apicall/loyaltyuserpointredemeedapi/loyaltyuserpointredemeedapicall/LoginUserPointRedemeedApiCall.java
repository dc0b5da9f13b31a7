/*
 * Redeems a loyalty pack by its id through an asynchronous Retrofit call and reports the outcome
 * to a LoginUserPointRedemeedListener. A spinner dialog that the user cannot dismiss stays up
 * while the request runs. loginUserRedemeedPoint stores the call in mCall, shows the dialog, then
 * enqueues the call. Each response, and each failure of a call that was not canceled, dismisses
 * the dialog before the listener is told. canelCall both dismisses the dialog and cancels the
 * call. Server messages, timeouts and unknown hosts are turned into error strings for
 * setLoyaltyPointRedemmedError.
 */
package com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.LoginUserPointRedemeedListener;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedbean.LoginUserPointRedemeedMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginUserPointRedemeedApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final LoginUserPointRedemeedListener mLoyaltyContactUsListener;
    private Call<LoginUserPointRedemeedMainResponse> mCall;
    private LoginUserPointRedemeedMainResponse mAddUserData;
    /**
     * Refers to the dialog created by the latest showDialog call; dismissDialog acts only on this
     * one.
     */
    private ProgressDialog mDialog;

    public LoginUserPointRedemeedApiCall(Context context, LoginUserPointRedemeedListener mLoyaltyContactUsListener) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.mLoyaltyContactUsListener = mLoyaltyContactUsListener;
    }

    public void canelCall() {
        // The dialog is dismissed here because onFailure skips canceled calls, including their
        // dismissDialog call, and would leave the spinner showing.
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void dismissDialog() {
        // The isShowing check makes repeated calls harmless: dismiss runs only while the dialog is
        // visible.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public boolean isrunning() {
        // isExecuted stays true after the call completes or is canceled, so this is true once any
        // call has been started.
        return mCall != null && mCall.isExecuted();
    }

    public void loginUserRedemeedPoint(int packId) {
        // The call is created and the dialog shown before enqueue, so mDialog is already set when
        // a callback dismisses it.
        mCall = ApiUtils.getApiService().getUserRedeemedLoyaltyPointPacks(mAuthentication, packId);
        showDialog();
        mCall.enqueue(new Callback<LoginUserPointRedemeedMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginUserPointRedemeedMainResponse> call, @NonNull Response<LoginUserPointRedemeedMainResponse> response) {
                // The dialog is dismissed on every response, canceled or not, before the listener
                // runs.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyPointRedemeedResponse(mAddUserData);

                    }
                } else {
                    // Does nothing extra, since the dialog is no longer showing after the
                    // dismissal at the top of onResponse.
                    dismissDialog();
                    if (!call.isCanceled()) {
                        // Statuses up to 500, except 404, have their error body parsed. A 400 with
                        // {"Message":"Pack expired"} reports "Pack expired". A 404 or 503 reports
                        // the generic message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                // A null error body produces no listener callback; the dialog is
                                // already dismissed at this point.
                                if (response.errorBody() != null) {
                                    String errorBody = response.errorBody().string();
                                    if (!errorBody.isEmpty()) {
                                        // A body that is not JSON throws here, and the generic
                                        // catch turns that into the generic message.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        String eMessage = null;
                                        if (jsonObject.has("Message")) {
                                            eMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (eMessage != null)
                                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(eMessage);
                                        else {
                                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                                        }
                                    } else {
                                        mAddUserData = null;
                                        mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                                    }
                                }
                            } catch (IOException e) {
                                // A failure while reading the body is recorded only, with no error
                                // reported to the listener.
                                SharedHelpers.recordAndPrint(e);
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                            }

                        } else {
                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.oops_something_went_wrong));

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginUserPointRedemeedMainResponse> call, @NonNull Throwable t) {
                // For a canceled call the dialog is left to canelCall, which has already dismissed
                // it.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    dismissDialog();
                    if (mLoyaltyContactUsListener != null) {
                        // A timeout maps to the timeout string and an unknown host to the internet
                        // string. Anything else gets the generic message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.timeout));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.internet));
                        } else {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.setLoyaltyPointRedemmedError(mContext.getResources().getString(R.string.oops_something_went_wrong));
                        }
                    }
                }
            }
        });
    }

    private void showDialog() {
        // A fresh dialog is built on each call, overwriting the reference to any earlier one.
        mDialog = new ProgressDialog(mContext);
        // show() can throw when the context's window is no longer usable. The exception goes to
        // SharedHelpers.recordException and setup continues.
        try {
            mDialog.show();
        } catch (Exception ex) {
            SharedHelpers.recordException(ex);
        }
        // The style and content are set after show(), so the progressbar layout replaces the
        // dialog's default content. The transparent window background leaves only that layout
        // visible.
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        mDialog.setContentView(R.layout.progressbar);
        // With cancelable off, the back button cannot close the dialog; it goes away only through
        // dismissDialog.
        mDialog.setCancelable(false);

    }

}
