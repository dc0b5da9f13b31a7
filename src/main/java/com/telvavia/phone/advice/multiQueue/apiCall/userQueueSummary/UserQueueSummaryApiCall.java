/*
 * Fetches the queue summary for one astrologer login id through Retrofit and reports the outcome
 * to a UserQueueSummaryInterface listener. The constructor reads the bearer token once, and every
 * later request reuses it. userQueueSummary enqueues a request and stores it in mCall for
 * cancelCall and isRunning. The callback then calls either getUserQueueSummaryResponseResponse
 * with the parsed AstrologerQueueSummaryResponse or getUserQueueSummaryResponseError with a
 * message. Any callback for a cancelled call is dropped.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserQueueSummaryApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final UserQueueSummaryInterface userQueueSummaryInterface;
    /**
     * Holds the latest successful body. Transport failures and parsed error bodies set it to null.
     */
    private AstrologerQueueSummaryResponse mAddUserData;
    private Call<AstrologerQueueSummaryResponse> mCall;

    public UserQueueSummaryApiCall(Context context, UserQueueSummaryInterface userQueueSummaryInterface) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(context);
        this.userQueueSummaryInterface = userQueueSummaryInterface;
    }

    /**
     * Cancels only the most recent request, because each userQueueSummary call replaces mCall. Its
     * callbacks then see isCanceled() and send nothing.
     */
    public void cancelCall() {
        if (mCall != null) mCall.cancel();
    }

    /**
     * Retrofit's isExecuted() becomes true once the call is enqueued and stays true after it
     * completes. So this reports that a request was started, not that it is still pending.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    public void userQueueSummary(int astrologerLoginId) {
        // The language value is fixed to en-US, and the token comes from the constructor, so this
        // instance keeps sending the token it read at construction.
        mCall = ApiUtils.getMultiQueueApiMethod().getUserQueueSummary(mAuthentication, "en-US", astrologerLoginId
        );
        mCall.enqueue(new Callback<AstrologerQueueSummaryResponse>() {
            @Override
            public void onFailure(@NonNull Call<AstrologerQueueSummaryResponse> call, @NonNull Throwable throwable) {
                // Failures are mapped by type: a timeout and an unknown host each get fixed text,
                // and anything else gets the string resource. A cancelled call suppresses all
                // three.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (userQueueSummaryInterface != null) {
                        if (throwable instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            userQueueSummaryInterface.getUserQueueSummaryResponseError("Internet Connection is Slow Please Try Again");
                        } else if (throwable instanceof UnknownHostException) {
                            mAddUserData = null;
                            userQueueSummaryInterface.getUserQueueSummaryResponseError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call<AstrologerQueueSummaryResponse> call, @NonNull Response<AstrologerQueueSummaryResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        // Only a non-null body reaches the listener.
                        if (mAddUserData != null)
                            userQueueSummaryInterface.getUserQueueSummaryResponseResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The single & evaluates both sides. Codes up to 500, except 404, have
                        // their body parsed: 400 or 500 read the JSON, while 404 or 503 go
                        // straight to the generic string in the else branch below.
                        boolean checkError = response.code() <= 500 & response.code() != 404;
                        if (checkError) {
                            try {
                                if (response.errorBody() != null) {
                                    String error = response.errorBody().string();
                                    // An empty error body sends the generic string.
                                    if (!error.isEmpty()) {
                                        // The body must be a JSON object. A malformed body throws
                                        // JSONException, and the Exception branch below turns that
                                        // into the generic string.
                                        JSONObject jObjError = new JSONObject(error);
                                        String errorMessage = null;
                                        // Only the capitalised key Message is read, so a body like
                                        // {"message":"x"} falls through to the generic string.
                                        if (jObjError.has("Message")) {
                                            errorMessage = jObjError.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            userQueueSummaryInterface.getUserQueueSummaryResponseError(errorMessage);
                                        } else {
                                            userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                                        }
                                    } else {
                                        userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                                    }
                                }
                            } catch (IOException e) {
                                // A failed read sends the generic string.
                                SharedHelpers.recordAndPrint(e);
                                userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                            } catch (Exception e) {
                                // This catches parsing errors left after the IOException case.
                                // IOException must be caught first because it is a subclass of
                                // Exception, and the reverse order would not compile.
                                SharedHelpers.recordException(e);
                                userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                            }
                        } else {
                            userQueueSummaryInterface.getUserQueueSummaryResponseError(mContext.getResources().getString(2132018921));
                        }
                    }
                }
            }
        });
    }
}
