/*
 * Fetches one page of the user's consultation history, narrowed by an optional filter and optional
 * start and end dates, and reports the result to a UserConsultationDetailInterface listener. The
 * constructor captures the context and bearer token. getUserConsultationDetailSummary stores the
 * Retrofit call in mCall, sets mRunning and enqueues the call, and the callbacks clear mRunning
 * for that same call before passing on the body or an error string. cancelCall stops the current
 * call, and because each callback checks isCanceled, a cancelled call reaches no listener method.
 */
package com.telvavia.phone.advice.apicall.myConsultationApiCall;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.type.DateTime;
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

public class MyConsultationApiCall {

    private final UserConsultationDetailInterface userConsultationDetailInterface;
    private final Context mContext;
    private final String mAuthentication;
    private Call<UserConsultationDetailSummaryResponse> mCall;
    private UserConsultationDetailSummaryResponse mAddUserData;
    /**
     * True between enqueue and the callback of the current mCall; a late callback from an older
     * call does not clear it.
     */
    private boolean mRunning;

    public MyConsultationApiCall(Context mContext, UserConsultationDetailInterface userConsultationDetailInterface) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.userConsultationDetailInterface = userConsultationDetailInterface;
    }

    /**
     * Cancels the currently running call.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * The filter and both dates may be null; they go straight to the service method with the page
     * number and size.
     */
    public void getUserConsultationDetailSummary(@Nullable String filter, @Nullable DateTime startDate,
                                                 @Nullable DateTime endDate, int pageNumber,
                                                 int pageSize) {


        ApicallInterface apiService = ApiUtils.getApiService();
        mCall = apiService.getUserConsultationDetailSummary(mAuthentication, filter, startDate, endDate, pageNumber, pageSize);
        // Set before enqueue, so isRunning is already true when this method returns.
        mRunning = true;
        mCall.enqueue(new Callback<UserConsultationDetailSummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserConsultationDetailSummaryResponse> call, @NonNull Response<UserConsultationDetailSummaryResponse> response) {
                // Only the callback of the newest call clears the flag, so an earlier request
                // finishing late does not mark a newer one as done.
                if (call == mCall) {
                    mRunning = false;
                }
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int code = response.code();
                        mAddUserData = response.body();
                        // A 2xx reply with a null body calls neither listener method, so the
                        // listener receives nothing for that request.
                        if (mAddUserData != null) {
                            userConsultationDetailInterface.getUserConsultationDetailSuccess(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // True for codes up to 500 except 404, e.g. 400 or 500, which go on to
                        // parse the body; 404 and codes above 500 get went_wrong at once.
                        boolean isServerError = (response.code() <= 500) & (response.code() != 404);
                        if (isServerError) {
                            try {
                                // Get the error response body as a string
                                String errorBody = null;
                                if (response.errorBody() != null) {
                                    // The error body can be consumed only once, so its text is
                                    // kept for the empty check below.
                                    errorBody = response.errorBody().string();

                                    if (!errorBody.isEmpty()) {
                                        // Example: a body {"Message":"No records"} sends No
                                        // records; a body without Message sends went_wrong; text
                                        // that is not JSON lands in the general catch.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        String errorMessage = null;
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            userConsultationDetailInterface.getUserConsultationDetailError(errorMessage);

                                        } else {
                                            userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                                        }
                                    }
                                }
                                // Handles a missing or empty error body so that exactly one error
                                // call is still made.
                                if (errorBody == null || errorBody.isEmpty()) {
                                    mAddUserData = null;
                                    userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                                }
                            } catch (IOException e) {
                                // Read failures go to recordAndPrint and other exceptions, such as
                                // malformed JSON, to recordException; both then send went_wrong.
                                SharedHelpers.recordAndPrint(e);
                                mAddUserData = null;
                                userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                            }

                        } else {
                            userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<UserConsultationDetailSummaryResponse> call, @NonNull Throwable t) {
                // Same rule as in onResponse: only the current call's failure clears the flag.
                if (call == mCall) {
                    mRunning = false;
                }
                // A timeout and an unknown host each get their own fixed text, and any other
                // failure gets went_wrong.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (userConsultationDetailInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            userConsultationDetailInterface.getUserConsultationDetailError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            userConsultationDetailInterface.getUserConsultationDetailError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            userConsultationDetailInterface.getUserConsultationDetailError(mContext.getResources().getString(R.string.went_wrong));
                        }
                    }
                }
            }
        });
    }

    /**
     * Check if the request is running or not.
     *
     * @return boolean
     */
    public boolean isRunning() {
        // Tracks progress with the mRunning flag rather than by comparing calls; false before the
        // first request and after the current call's callback runs.
        return mCall != null && mCall.isExecuted() && mRunning;
    }
}
