/*
 * Fetches the live-stream uid for a user and astrologer through the shared Retrofit service and
 * hands the result to an AstrologerUidApiInterface listener. The bearer token is captured when the
 * object is built, astrologerUidCall enqueues the request, and the stored call lets cancelCall and
 * isRunning act on it later. A successful body goes to setAstrologerUidSuccessResponse, while HTTP
 * errors, network failures and parse failures each produce one setAstrologerUidError message.
 * Results of a cancelled call are dropped.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.astrologerUidApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.astrologerUid.UidResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * @package com.telvavia.phone.advice
 * This Module have Class calling Api's for LiveShowGetUid Of Live Show
 * AstrologerUidApiInterface.java - interface is provide Callback
 */
public class AstrologerUidCall {
    private final Context mContext;
    /**
     * Only the request from the latest astrologerUidCall is kept, so an earlier one can no longer
     * be cancelled through this object.
     */
    private Call<UidResponse> mCall;
    private final AstrologerUidApiInterface astrologerUidApiInterface;
    /**
     * Keeps the last parsed uid response and is reset to null whenever an error is reported.
     */
    private UidResponse mAddUserData;
    private final String mAuthentication;


    public AstrologerUidCall(Context mContext, AstrologerUidApiInterface session) {
        this.mContext = mContext;
        // The token is fixed for this instance's lifetime because it is read only here.
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.astrologerUidApiInterface = session;

    }


    /**
     * Returns immediately after enqueuing, and the outcome arrives through one of the two callback
     * methods below.
     */
    public void astrologerUidCall(int userId, int astrologerId) {

        mCall = ApiUtils.getApiService().getLiveStreamUid(mAuthentication, userId, astrologerId);
        mCall.enqueue(new Callback<UidResponse>() {
            @Override
            public void onResponse(@NonNull Call<UidResponse> call, @NonNull Response<UidResponse> response) {

                if (response.isSuccessful()) {
                    // Skipping cancelled calls means a listener that asked for cancellation is not
                    // called back.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        // When a successful response has no body, the listener receives nothing.
                        if (mAddUserData != null) {
                            astrologerUidApiInterface.setAstrologerUidSuccessResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        int statusCodeInt = response.code();
                        // Error bodies are parsed only for codes at or below 500 except 404: for
                        // example 401 and 500 are parsed, while 404 and 502 give the generic text.
                        boolean able = statusCodeInt <= 500 & statusCodeInt != 404;
                        if (able) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass paybackError = new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null) {
                                    if (!response.errorBody().toString().isEmpty()) {
                                        paybackError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class); // pojo
                                        mAddUserData = null;
                                        // A parsed error with a null message leaves the listener
                                        // uncalled.
                                        if (paybackError != null) {
                                            if (paybackError.getMessage() != null) {
                                                astrologerUidApiInterface.setAstrologerUidError(paybackError.getMessage());

                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A failed body read, a parse error or any other failure falls
                                // back to the generic message.
                                e.printStackTrace();
                                astrologerUidApiInterface.setAstrologerUidError(mContext.getResources().getString(R.string.something_went_wrong_));
                            }
                        } else {
                            astrologerUidApiInterface.setAstrologerUidError(mContext.getResources().getString(R.string.something_went_wrong_));
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<UidResponse> call, @NonNull Throwable t) {
                // A cancelled call arrives here too, and this guard suppresses its error message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (astrologerUidApiInterface != null) {

                        // A SocketTimeoutException and an UnknownHostException each map to their
                        // own fixed text, and every other Throwable maps to the generic string
                        // resource.
                        if (t instanceof SocketTimeoutException) {
                            // "Connection Timeout";
                            mAddUserData = null;
                            astrologerUidApiInterface.setAstrologerUidError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            astrologerUidApiInterface.setAstrologerUidError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            astrologerUidApiInterface.setAstrologerUidError(mContext.getResources().getString(R.string.something_went_wrong_));
                        }
                    }
                }
            }
        });

    }

    public void cancelCall() {
        if (mCall != null)
            mCall.cancel();
    }

    /**
     * Retrofit's isExecuted is true from the moment the call is enqueued, including after it has
     * finished or been cancelled.
     */
    public boolean isRunning() {
        if (mCall != null) {
            return mCall.isExecuted();
        } else
            return false;
    }
}
