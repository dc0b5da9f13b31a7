/*
 * Requests the next availability for a given astroId and passes the result to an
 * AstroNextAvailabilityInterface. It works like UserPatchApiCall but shows no dialog. The token is
 * read once at construction, getNextAstroAvailability enqueues a Retrofit call, and the callbacks
 * turn a 2xx body, an HTTP error or a network failure into a listener call. Error text comes from
 * the server's Message field or from string resources. canelCall stops the call, and a cancelled
 * call reaches no listener.
 */
package com.telvavia.phone.advice.apicall.nextavailableastro;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroNextAvailable {
    /**
     * Read once here; unlike UserPatchApiCall, a null token is still sent with the request.
     */
    private final String mAuthentication;
    private final Context mContext;
    private final AstroNextAvailabilityInterface mDequeueListener;
    /**
     * Only the latest call is kept; a second getNextAstroAvailability replaces it, and canelCall
     * then stops only that one.
     */
    private Call<BaseAstroNextAvailable> mCall;
    private BaseAstroNextAvailable mAddUserData;


    public AstroNextAvailable(Context context, AstroNextAvailabilityInterface mLisner) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        mDequeueListener = mLisner;

    }

    public void canelCall() {
        // There is no dialog to close; cancelling is enough because both callbacks check
        // isCanceled before notifying.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Each call enqueues a new request without checking whether one is already running.
     */
    public void getNextAstroAvailability(Integer astroId){
        ApicallInterface mapiCall = ApiUtils.getApiService();
        mCall = mapiCall.getNextAvailability(mAuthentication, astroId);
        mCall.enqueue(new Callback<BaseAstroNextAvailable>() {
            @Override
            public void onResponse(@NonNull Call<BaseAstroNextAvailable> call, @NonNull Response<BaseAstroNextAvailable> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int status = response.code();
                        mAddUserData = response.body();
                        // The body is forwarded even when null, so the listener has to handle that
                        // case.
                        mDequeueListener.getAstroAvalbiltyDataSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 except 404 try to read the server's Message: a 401 with
                        // {"Message":"Expired"} reports "Expired", while a 404 or 503 reports the
                        // technical_problem string.
                        boolean isError = response.code() <= 500 & response.code() != 404;
                        if (isError) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorResponse = response.errorBody().string();
                                    if (!errorResponse.isEmpty()) {
                                        String message = null;
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        // A JSON body without a Message key falls back to the
                                        // technical_problem string.
                                        if (message != null) {
                                            mDequeueListener.getAstroUnavalbiltyDataError(message);
                                        } else {
                                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                                        }
                                    } else {
                                        mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                                    }

                                } else {
                                    mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                            } catch (Exception e) {
                                // Other exceptions, such as org.json's JSONException for a body
                                // that is not valid JSON, are recorded and reported with the
                                // technical_problem string.
                                SharedHelpers.recordException(e);
                                mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                            }
                        } else {
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseAstroNextAvailable> call, @NonNull Throwable t) {
                // Failures after cancellation are ignored; otherwise timeouts and unknown hosts
                // get their own messages and any other error gets the technical_problem string.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.error_socket_timed_out));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.no_network_connection));
                        } else {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.technical_problem));
                        }
                    }
                }
            }
        });
    }

    public boolean isrunning() {
        // True from enqueue onward, including after completion or cancellation, because isExecuted
        // never resets.
        return mCall != null && mCall.isExecuted();
    }
}
