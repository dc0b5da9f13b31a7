/*
 * Sends one paged request for astrologer summaries to the join-queue endpoint and reports the
 * outcome to a MultiQueueLeaveJoinInterface listener. The constructor captures the context and
 * bearer token. getLeaveQueueAstrologerBriefSummary builds a JSON body, stores the Retrofit call
 * in mCall and enqueues it, and its callback passes either the parsed body or an error string to
 * the listener. The last call whose callback has run is kept in mFinishedCall, so isRunning can
 * tell whether the current call is still in flight. cancelCall stops mCall, and because every
 * callback branch checks isCanceled, a cancelled call reaches no listener method.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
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

import crashreport.CrashReporter;

public class MultiQueueLeaveJoinApiCall {

    private final MultiQueueLeaveJoinInterface multiQueueLeaveJoinInterface;
    private final Context mContext;
    /**
     * The token is read once here, so a token that changes after construction is not used by this
     * instance's requests.
     */
    private final String mAuthentication;
    /**
     * Only the most recent call is kept; starting a new request replaces it, so cancelCall then
     * stops only the newest one.
     */
    private Call<MultiQueueLeaveJoinResponse> mCall;
    private MultiQueueLeaveJoinResponse mAddUserData;
    /**
     * Set at the start of both callbacks; isRunning compares it with mCall to decide whether the
     * current call has completed.
     */
    private Call<MultiQueueLeaveJoinResponse> mFinishedCall;

    public MultiQueueLeaveJoinApiCall(Context mContext, MultiQueueLeaveJoinInterface multiQueueLeaveJoinInterface) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.multiQueueLeaveJoinInterface = multiQueueLeaveJoinInterface;
    }

    /**
     * Cancels the currently running call.
     */
    public void cancelCall() {
        // Does nothing if no request has been started yet.
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * The last three arguments are not sent to the server; they are handed back unchanged to
     * getPopularAstrologerResponse together with a successful result.
     */
    public void getLeaveQueueAstrologerBriefSummary(String languageId,
                                                    int userLoginId, String countryId,
                                                    String userStateName,
                                                    int PageNumber,
                                                    int PageSize,
                                                    boolean JoinQueueOrLeave,
                                                    String leaveJoinAstrologerName,
                                                    String headingMessage) {

        ApicallInterface apiService = ApiUtils.getApiService();
        JsonObject astroLiveDataRequest = new JsonObject();
        astroLiveDataRequest.addProperty("UserLoginId", userLoginId);
        astroLiveDataRequest.addProperty("CountryId", countryId);
        astroLiveDataRequest.addProperty("UserStateName", userStateName);
        astroLiveDataRequest.addProperty("LanguageId", languageId);
        astroLiveDataRequest.addProperty("PageNumber", PageNumber);
        astroLiveDataRequest.addProperty("PageSize", PageSize);
        // languageId travels both as a separate argument to the service method and inside the JSON
        // body; mCall is assigned before enqueue, so cancelCall and isRunning see this call at
        // once.
        mCall = apiService.astrologerSummaryJoinMQ(mAuthentication, languageId, astroLiveDataRequest);
        mCall.enqueue(new Callback<MultiQueueLeaveJoinResponse>() {
            @Override
            public void onResponse(@NonNull Call<MultiQueueLeaveJoinResponse> call, @NonNull Response<MultiQueueLeaveJoinResponse> response) {
                // Recorded before the cancel check, so a cancelled call whose callback runs still
                // counts as finished for isRunning.
                mFinishedCall = call;
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int code = response.code();
                        mAddUserData = response.body();
                        // A 2xx reply with no body is reported through the error method with the
                        // generic went_wrong text rather than as a success.
                        if (mAddUserData != null) {
                            multiQueueLeaveJoinInterface.getPopularAstrologerResponse(mAddUserData, JoinQueueOrLeave, leaveJoinAstrologerName, headingMessage);
                        } else {
                            multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // True for every code up to 500 except 404, e.g. 400, 401 or 500, and
                        // those go on to parse the body; 404 and codes above 500, such as 503,
                        // skip parsing and get the generic message in the else branch below.
                        boolean isServerError = (response.code() <= 500) & (response.code() != 404);
                        if (isServerError) {
                            try {
                                // Get the error response body as a string
                                String errorBody = null;
                                if (response.errorBody() != null) {
                                    // The error body can be consumed only once, so it is kept in
                                    // errorBody and reused by the empty check further down.
                                    errorBody = response.errorBody().string();

                                    if (!errorBody.isEmpty()) {
                                        // Example: a 400 with body {"Message":"Queue full"} sends
                                        // Queue full to the listener; a body without a Message
                                        // key, such as {}, sends went_wrong; text that is not JSON
                                        // throws and lands in the general catch.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        String errorMessage = null;
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            multiQueueLeaveJoinInterface.getPopularAstrologerError(errorMessage);

                                        } else {
                                            multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                                        }
                                    }
                                }
                                // Covers both a missing and an empty error body, so the listener
                                // still gets exactly one error call on this path.
                                if (errorBody == null || errorBody.isEmpty()) {
                                    mAddUserData = null;
                                    multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                                }
                            } catch (IOException e) {
                                // A read failure is recorded with the crash reporter before the
                                // generic message is sent.
                                CrashReporter.getInstance().recordException(e);
                                mAddUserData = null;
                                multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                            } catch (Exception e) {
                                // Catches JSON parse failures from malformed bodies, among others,
                                // and reports them the same way.
                                CrashReporter.getInstance().recordException(e);
                                multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                            }

                        } else {
                            multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<MultiQueueLeaveJoinResponse> call, @NonNull Throwable t) {
                mFinishedCall = call;
                // Transport failures map to messages: a timeout and an unknown host each get their
                // own fixed text, anything else gets went_wrong.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (multiQueueLeaveJoinInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getPopularAstrologerError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getPopularAstrologerError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getPopularAstrologerError(mContext.getResources().getString(R.string.went_wrong));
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
        // True from enqueue until either callback records this same call in mFinishedCall; false
        // before any request, and true again after a new request replaces a finished one, until
        // the new callback runs.
        return mCall != null && mCall.isExecuted() && mCall != mFinishedCall;
    }

}
