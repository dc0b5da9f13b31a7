/*
 * Fetches an astrologer's unavailability summary asynchronously through Retrofit and reports the
 * outcome to the one listener supplied at construction. The constructor reads the token header
 * once, and getUnavailabilitySummary builds and enqueues a new call with it. The callback sends
 * either the parsed body to the success method or a message string to the error method. Error text
 * comes from the server's error body when it parses, from fixed strings for timeouts and unknown
 * hosts, or from the places_try_again resource otherwise. Callbacks for a call cancelled through
 * canelCall are dropped, so cancelling leaves the listener without any reply.
 */
package com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilityapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.AstroUnavalibilityDataInterFace;
import com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilitybean.AstroUnavalibiltyMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroUnAvalibilityApiCall {

    private ProgressDialog dialog;
    /**
     * Set to the body on success, and set back to null on the onFailure paths and when an error
     * body is read.
     */
    private AstroUnavalibiltyMainData mAddUserData;
    private Context mContext;
    /**
     * Replaced on every getUnavailabilitySummary call, so isrunning and canelCall act only on the
     * most recent request.
     */
    private Call<AstroUnavalibiltyMainData> mCall;
    private String mAuthentication;
    private AstroUnavalibilityDataInterFace mDequeueListener;

    public AstroUnAvalibilityApiCall(Context context, AstroUnavalibilityDataInterFace dequeueListener) {
        this.mContext = context;
        // Read once here, so a token that changes later is not picked up by this instance.
        mAuthentication = CommenUtil.getTokenHeader(mContext);
        mDequeueListener =dequeueListener;
    }

    public void getUnavailabilitySummary(Integer astrologerId) {
        // A Retrofit Call can run only once, so each request creates a fresh one from the shared
        // service.
        mCall = ApiUtils.getApiService().getUnavailabilitySummary(mAuthentication, astrologerId);
        mCall.enqueue(new Callback<AstroUnavalibiltyMainData>() {
            @Override
            public void onResponse(Call<AstroUnavalibiltyMainData> call, Response<AstroUnavalibiltyMainData> response) {
                if (response.isSuccessful()) {
                    // A response can still arrive after canelCall, and this check keeps a
                    // cancelled request from reaching the listener.
                    if (!call.isCanceled()) {
                        // Shared static status code, written only on success; error responses
                        // leave the previous value in place.
                        ServiceConstant.responseCode = response.code();
                        mAddUserData = response.body();
                        // The body is passed on as received, with no null check.
                        mDequeueListener.getAstroUnavalbiltyDataSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // 404 and 500 skip parsing and get the generic retry message; any other
                        // error code, for example 400 or 401, has its body parsed for a server
                        // message.
                        if (response.code() != 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass error = new ErrorPojoClass();
                            try {
                                // If there is no error body, or the parsed error has no message,
                                // the listener gets no callback at all. The IOException branch
                                // below sends the generic retry string.
                                if (response.errorBody() != null) {
                                    // string() reads the whole error body, and Gson throws on
                                    // malformed JSON, which lands in the general catch below and
                                    // yields the retry message.
                                    error = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    if (error != null && error.getMessage() != null) {
                                        mDequeueListener.getAstroUnavalbiltyDataError(error.getMessage());
                                    }
                                }
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.places_try_again));
                            }

                        } else {
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AstroUnavalibiltyMainData> call, Throwable t) {
                // Retrofit reports cancellation through onFailure too, so this check is what keeps
                // cancelled calls from reaching the listener.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        // Timeouts and DNS lookup failures get their own hard-coded messages, and
                        // every other failure maps to the retry resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError("Please check your internet connection.");

                        } else {
                            mAddUserData = null;
                            mDequeueListener.getAstroUnavalbiltyDataError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }

            }
        });
    }

    /**
     * isExecuted stays true after the call completes or is cancelled, so this tells whether a
     * request was ever started on this instance, not whether one is still in flight.
     */
    public boolean isrunning() {

        return mCall != null && mCall.isExecuted();
    }

    public void canelCall() {
        // Does nothing before the first request; after cancel, the isCanceled checks in both
        // callbacks skip the listener.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
