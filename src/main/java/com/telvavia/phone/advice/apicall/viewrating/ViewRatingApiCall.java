/*
 * Requests a user's ratings and reports the result through ViewRatingInterface. getreview builds
 * the API service, sends the request asynchronously with the bearer token and locale, and keeps
 * the call so that canelCall and isrunning can use it. On a response, the callback passes a
 * non-null body on success, or an error message derived from the status and error body. On a
 * transport failure, it passes the timeout text. Cancelled calls produce no callback.
 */
package com.telvavia.phone.advice.apicall.viewrating;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.viewrating.viewratingbean.BaseRatingResponseModel;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreporting.CrashReporter;

public class ViewRatingApiCall {
    private final ViewRatingInterface mViewRatingInterface;
    private Call<BaseRatingResponseModel> call;
    Context context;
    /**
     * The bearer token is fixed when the object is built.
     */
    String Authantecation;

    public ViewRatingApiCall(ViewRatingInterface mViewRatingInterface, Context context) {
        this.mViewRatingInterface = mViewRatingInterface;
        this.context = context;
        Authantecation= AdviceUtils.getBearerToken(context);
    }


    public void canelCall() {
        if (call != null) call.cancel();
    }

    /**
     * Each call creates a fresh service instance and replaces the stored call. Only the latest
     * request can then be cancelled or checked.
     */
    public void getreview(Integer UseriId) {
        ApicallInterface apiInterface = ApiClients.getApiRetrofit().create(ApicallInterface.class);
        call = apiInterface.getratingResponse(Authantecation, "en-US", UseriId);
        call.enqueue(new Callback<BaseRatingResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseRatingResponseModel> call, @NonNull Response<BaseRatingResponseModel> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int mCode = response.code();
                        // A successful response with no body produces no callback at all.
                        if (response.body() != null) {
                            mViewRatingInterface.onViewRatingdata(response.body());
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Unlike the partner-detail call, 404 is included here. For example, 404
                        // and 500 read the error body, while 503 gets the slow-connection text.
                        boolean showErrorMessage = (response.code() <= 500);
                        if (showErrorMessage) {
                            try {
                                // When the error body is null, neither branch runs and the
                                // interface is not notified.
                                if (response.errorBody() != null) {
                                    String error = response.errorBody().string();
                                    if (!error.isEmpty()) {
                                        String Error = null;
                                        // Malformed JSON throws, and the generic catch below
                                        // reports it as an unknown reason.
                                        JSONObject jsonObject = new JSONObject(error);
                                        if (jsonObject.has("Message")) {
                                            Error = jsonObject.getString("Message");
                                        }
                                        if (Error != null) {
                                            mViewRatingInterface.onViewRatingError(Error);
                                        } else {
                                            mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_UNKNOWN));

                                        }
                                    } else {
                                        mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_UNKNOWN));
                                    }
                                }
                            } catch (IOException e) {
                                // An unreadable body is reported and the interface gets the
                                // unknown-reason text.
                                CrashReporter.getInstance().reportError(e);
                                mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_UNKNOWN));
                            } catch (Exception e) {
                                // Any non-IO failure is reported and mapped to the unknown-reason
                                // text.
                                CrashReporter.getInstance().reportError(e);
                                mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_UNKNOWN));
                            }
                        } else {
                            mViewRatingInterface.onViewRatingError( "Internet connection is slow please try again.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseRatingResponseModel> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    if (mViewRatingInterface != null) {
                        // Every branch sends REASON_TIMEOUT, whatever the throwable type.
                        if (t instanceof SocketTimeoutException) {
                            mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_TIMEOUT));
                        } else if (t instanceof UnknownHostException) {
                            mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_TIMEOUT));
                        } else if (t instanceof SocketException) {
                            mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_TIMEOUT));
                        } else {
                            mViewRatingInterface.onViewRatingError(context.getResources().getString(R.string.REASON_TIMEOUT));
                        }
                    }
                }
            }

        });
    }

    /**
     * Retrofit's isExecuted becomes true once enqueue is called and stays true after completion or
     * cancellation. So this returns true as soon as any request has been started.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        }
        return false;
    }
}
