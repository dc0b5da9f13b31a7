/*
 * Requests a queue estimate through the Retrofit service from ApiUtils and reports the outcome to
 * a QueuedEstimateInterface listener. The constructor captures the auth token once.
 * getQueueEstimate builds and enqueues a new call and stores it in mCall, so canelCall and
 * isrunning act on the latest request. onResponse passes a successful body to
 * setQueueEstimateResponse and turns HTTP errors into a message, while onFailure maps network
 * exceptions to message strings; cancelled calls report nothing.
 */
package com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimateapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.queuedestimateapi.QueuedEstimateInterface;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppState;
import util.ApiResponseState;

public class QueueEstimateApiCall {
    private final QueuedEstimateInterface mQueueEstimateListener;
    private final Context mContext;
    private Call<QueueEstimateDataMainResponse> mCall;
    private final String mAuthentication;
    private QueueEstimateDataMainResponse mAddUserData;

    public QueueEstimateApiCall(Context context, QueuedEstimateInterface listener) {
        this.mContext = context;
        // The token is read once here, so a token changed later is not seen by calls made with
        // this instance.
        this.mAuthentication = AppState.getAuthToken(context);
        this.mQueueEstimateListener = listener;

    }

    public void canelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public boolean isrunning() {
        // Retrofit's isExecuted turns true on enqueue and stays true after the response or
        // failure, so this reports whether a request was ever started, not whether one is in
        // flight.
        return mCall != null && mCall.isExecuted();
    }

    public void getQueueEstimate() {

        // Each invocation replaces mCall, so an earlier call that is still pending can no longer
        // be cancelled through canelCall.
        mCall = ApiUtils.getApiService().getCallQueuedEstimate(mAuthentication);

        mCall.enqueue(new Callback<QueueEstimateDataMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<QueueEstimateDataMainResponse> call, @NonNull Response<QueueEstimateDataMainResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        ApiResponseState.code = response.code();
                        // body() may be null for a successful response with no content, and the
                        // listener receives it as it is.
                        mAddUserData = response.body();
                        mQueueEstimateListener.setQueueEstimateResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404 are parsed for a message: 400 or 500 go
                        // on, while 404 or 503 fall to the generic try-again text. Both operands
                        // are plain booleans, so & gives the same result as &&.
                        boolean isHandelException = (response.code() <= 500) & (response.code() != 404);
                        if (isHandelException) {
                            try {

                                // toString here describes the ResponseBody object, not its
                                // content. The content is read by string() below, which can
                                // consume it only once, and its emptiness is checked there.
                                if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {

                                    String error = response.errorBody().string();
                                    if (!error.isEmpty()) {
                                        // A body that is not valid JSON throws JSONException,
                                        // which the general handler below catches.
                                        JSONObject jObjError = new JSONObject(error);
                                        String msg = null;
                                        if (jObjError.has("Message")) {
                                            // A missing Message key leaves msg null, and the
                                            // try-again text is sent instead.
                                            msg = jObjError.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (msg != null) {
                                            mQueueEstimateListener.setQueueEstimateError(msg);
                                        } else {
                                            mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                        }

                                    } else {
                                        mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                } else {
                                    mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                }

                            } catch (IOException e) {
                                // A read failure, like an empty error body, gets the try-again text.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<QueueEstimateDataMainResponse> call, @NonNull Throwable t) {
                // A cancelled call also ends up here, and it is ignored so that a screen that
                // cancelled gets no error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mQueueEstimateListener != null) {
                        // Timeouts and unresolved hosts both show the slow-connection text; any
                        // other throwable gets the try-again text.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.slow_Internet_connection));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.slow_Internet_connection));
                        } else {
                            mAddUserData = null;
                            mQueueEstimateListener.setQueueEstimateError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }

}
