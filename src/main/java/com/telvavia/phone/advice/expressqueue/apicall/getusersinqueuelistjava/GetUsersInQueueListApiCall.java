/*
 * Fetches the express-queue user list for a branch through a Retrofit call and reports the outcome
 * to a GetUsersInQueueListInterface. expressQueueApilist builds and enqueues the call using the
 * authentication value read at construction, and stores the call so canelCall and isrunning can
 * act on it. onResponse hands a successful body to setUserinQueSuccess. Error statuses and
 * transport failures become one string passed to setUserinQueError, taken from the server's JSON
 * Message where possible. Every callback first checks isCanceled, so after canelCall the listener
 * hears nothing from that call.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import utils.AppConstants;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUsersInQueueListApiCall {
    private final Context mContext;
    private final GetUsersInQueueListInterface mGetUsersInQueueListInterface;
    private final String mAuthentication;
    private Call<GetUserQueListResponse> mCall;
    /**
     * Holds the last body handed to setUserinQueSuccess. The JSON-message error path and every
     * onFailure branch reset it to null, while the other error paths leave it unchanged.
     */
    private GetUserQueListResponse mAddUserData;

    public GetUsersInQueueListApiCall(Context context, GetUsersInQueueListInterface getUsersInQueueListInterface) {
        this.mContext = context;
        // Read once here, so every request from this instance sends the same authentication value
        // even if the stored one changes later.
        mAuthentication = AppConstants.getAuthentication(context);
        this.mGetUsersInQueueListInterface = getUsersInQueueListInterface;
    }

    /**
     * Cancels only the call stored by the latest expressQueueApilist, and does nothing before the
     * first request.
     */
    public void canelCall() {
        if (null != mCall) {
            mCall.cancel();
        }
    }

    public void expressQueueApilist(String branchId, String asid) {
        // Each invocation replaces mCall without cancelling the earlier call, so canelCall and
        // isrunning see only the newest request.
        mCall = ApiUtils.getApiService().getUserINExpressQueeeSummary(mAuthentication, branchId, asid);

        mCall.enqueue(new Callback<GetUserQueListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetUserQueListResponse> call, @NonNull Response<GetUserQueListResponse> response) {

                if (response.isSuccessful()) {
                    // A response can still arrive for a call that was cancelled in the meantime;
                    // this check keeps such a result from reaching the listener.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mGetUsersInQueueListInterface.setUserinQueSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The error body is parsed only when the status is not 404 and is at most
                        // 500. For 400 this gives (1 & 1) = 1, so it is parsed. For 404 it gives 0
                        // & 1 and for 502 it gives 1 & 0, so both fall to the generic retry string
                        // below.
                        if (((response.code() == 404 ? 0 : 1) & (response.code() <= 500 ? 1 : 0)) != 0) {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body can be read only once, so its text is kept in
                                    // a local for parsing.
                                    String responsedata = response.errorBody().string();
                                    // A null or empty error body gets the generic retry string.
                                    if (!responsedata.isEmpty()) {
                                        // A non-JSON body such as an HTML page makes this throw
                                        // and lands in the Exception handler below. A body of
                                        // {"Message":"Closed"} instead yields the error text
                                        // Closed.
                                        JSONObject object = new JSONObject(responsedata);
                                        String message = null;
                                        if (object.has("Message"))
                                            message = object.getString("Message");
                                        mAddUserData = null;
                                        if (message != null) {
                                            mGetUsersInQueueListInterface.setUserinQueError(message);
                                        } else {
                                            mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    } else {
                                        mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                } else {
                                    mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                                }
                            } catch (IOException e) {
                                // An IOException while reading the body is logged and, like the
                                // JSON failures below, gets the generic retry string.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetUserQueListResponse> call, @NonNull Throwable t) {

                // Cancelling an enqueued Retrofit call still delivers onFailure, so this check
                // keeps canelCall from producing an error callback.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mGetUsersInQueueListInterface != null) {
                        // Timeouts and unresolved hosts get fixed English connection messages; any
                        // other throwable gets the localized retry string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mGetUsersInQueueListInterface.setUserinQueError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mGetUsersInQueueListInterface.setUserinQueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mGetUsersInQueueListInterface.setUserinQueError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }

                }
            }
        });
    }

    /**
     * isExecuted becomes true once enqueue has run and stays true after the response arrives or
     * the call is cancelled. So this reports that a request has been started, not that one is
     * still pending.
     */
    public boolean isrunning() {
        if (mCall != null) {
            return mCall.isExecuted();
        }
        return false;
    }
}
