/*
 * Sends a loyalty contact-us request through the Retrofit API service and reports the outcome to a
 * LoyaltyContactUsListener. While the request runs, a spinner dialog that cannot be cancelled is
 * on screen. loyaltyContactUs builds the call with the bearer token read in the constructor and
 * keeps it in mCall so that canelCall and isrunning can reach it. It then shows the dialog and
 * enqueues the call. Unless the call was cancelled, the callback dismisses the dialog and calls
 * one listener method: setLoyaltyContactUs with the body on success, otherwise
 * getLoyaltyContactUsError with either the server's message or a string resource.
 */
package com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltycontactus.LoyaltyContactUsListener;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsRequestBody;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsResponseBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyContactApiCall {

    private final Context mContext;
    private final LoyaltyContactUsListener mLoyaltyContactUsListener;
    /**
     * Bearer token read once when the object is built; every later request from this instance
     * sends that same value.
     */
    private final String mAuthentication;
    /**
     * Last body passed to the listener; it is set to null when a parsed error body or a transport
     * failure is reported.
     */
    private LoyaltyContactUsResponseBody mAddUserData;
    /**
     * Replaced by a new dialog on every showDialog, so only the most recent dialog can be
     * dismissed through this field.
     */
    private ProgressDialog mDialog;

    /**
     * Latest call, kept so canelCall can cancel it and isrunning can ask whether it was enqueued.
     */
    private Call<LoyaltyContactUsResponseBody> mCall;

    public LoyaltyContactApiCall(Context mContext, LoyaltyContactUsListener mLoyaltyContactUsListener) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mLoyaltyContactUsListener = mLoyaltyContactUsListener;
    }

    /**
     * Acts only on a dialog that exists and is still showing, so the repeated calls from canelCall
     * and both callbacks do nothing extra.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showDialog() {
        mDialog = new ProgressDialog(mContext);
        // If show throws, the exception is reported and the rest of the setup still runs on the
        // unshown dialog.
        try {
            mDialog.show();
        } catch (Exception e) {
            InstabugReporter.reportException(e);
        }
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (mDialog.getWindow() != null)
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The custom layout is set after show, so it replaces the content that ProgressDialog
        // builds when it is first shown.
        mDialog.setContentView(R.layout.progress__dialog);
        mDialog.setCancelable(false);
    }

    /**
     * The dialog is dismissed here first, because onFailure does not dismiss anything for a
     * cancelled call.
     */
    public void canelCall() {
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Each request replaces mCall and opens a new dialog; any earlier request is left running.
     */
    public void loyaltyContactUs(LoyaltyContactUsRequestBody body) {
        mCall = ApiUtils.getApiService().postLoyaltyContactUs(mAuthentication, body);
        showDialog();
        mCall.enqueue(new Callback<LoyaltyContactUsResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyContactUsResponseBody> call, @NonNull Response<LoyaltyContactUsResponseBody> response) {
                dismissDialog();
                // On a 2xx response the body goes to the listener as Retrofit returns it, which
                // can be null when the server sends no body.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyContactUs(mAddUserData);
                    }
                } else {
                    dismissDialog();
                    if (!call.isCanceled()) {
                        // Error bodies are parsed only for codes up to 500 other than 404. For
                        // example, 400 or 500 read the body, while 404 or 503 go straight to the
                        // general message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body stream can be read only once, so it is read
                                    // into a string before any parsing.
                                    String responseError = response.errorBody().string();

                                    // An empty error body gets the general message.
                                    if (!responseError.isEmpty()) {
                                        // Text that is not JSON makes this throw a JSONException,
                                        // which the generic catch below turns into the general
                                        // message.
                                        JSONObject jsonObject = new JSONObject(responseError);
                                        String message = null;
                                        // Only a top-level "Message" key is used:
                                        // {"Message":"Invalid email"} passes "Invalid email" to
                                        // the listener, while {} yields the general message.
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            mLoyaltyContactUsListener.getLoyaltyContactUsError(message);
                                        } else {
                                            mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                                        }
                                    } else {
                                        mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                                    }
                                } else {
                                    mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                                }
                            } catch (IOException e) {
                                // A read failure is reported and the listener gets the general message.
                                InstabugReporter.reportIoException(e);
                                mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                            } catch (Exception e) {
                                InstabugReporter.reportException(e);
                                mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                            }
                        } else {
                            mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyContactUsResponseBody> call, @NonNull Throwable t) {
                // A cancelled call produces no listener call here.
                if (!call.isCanceled()) {
                    dismissDialog();
                    if (mLoyaltyContactUsListener != null) {
                        // A timeout and an unresolvable host each get their own string; any other
                        // throwable gets the general message.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.http_timeout_error));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.connection_not_available_txt));
                        } else {
                            mAddUserData = null;
                            mLoyaltyContactUsListener.getLoyaltyContactUsError(mContext.getResources().getString(R.string.error_message_general));
                        }
                    }
                }
            }
        });
    }
}
