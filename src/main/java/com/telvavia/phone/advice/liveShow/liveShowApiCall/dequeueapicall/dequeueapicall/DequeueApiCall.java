/*
 * Sends the live-show dequeue request asynchronously through Retrofit and reports the outcome to
 * the one listener given at construction. The bearer token is read once in the constructor and
 * reused by every request. dequeueApi keeps its request in mCall, which cancelCall and isRunning
 * then act on. Callbacks drop results of a cancelled call, so the listener stays silent after
 * cancelCall. A success hands on the body, and failed statuses or network errors become message
 * strings.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeueapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.DequeueApiInterface;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata.LiveShowDequeMainResponseData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DequeueApiCall {
    private final Context mContext;
    private final String mAuthentication;
    private final DequeueApiInterface mDequeueListener;
    /**
     * Last successful body; set to null on the error paths that report a message.
     */
    private LiveShowDequeMainResponseData mAddUserData;
    /**
     * Holds only the most recent request; a second dequeueApi replaces it without cancelling the
     * first, so cancelCall and isRunning see only the newer one.
     */
    private Call<LiveShowDequeMainResponseData> mCall;

    public DequeueApiCall(Context context, DequeueApiInterface dequeueApiInterface) {
        this.mContext = context;
        // The token is fetched once here, so a token changed after construction is not seen by
        // this instance.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.mDequeueListener = dequeueApiInterface;
    }

    public void dequeueApi(){

        mCall = ApiUtils.getApiService().liveShowDequeueQueue(mAuthentication);
        mCall.enqueue(new Callback<LiveShowDequeMainResponseData>() {
            @Override
            public void onResponse(@NonNull Call<LiveShowDequeMainResponseData> call, @NonNull Response<LiveShowDequeMainResponseData> response) {
                if (response.isSuccessful()) {
                    // A call cancelled after its response arrived but before this runs is dropped
                    // here, keeping the listener silent after cancelCall.
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mDequeueListener.setDequeueResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // True for every status up to 500 except 404: for example 400 or 500 read
                        // the error body, while 404 or 503 go straight to the generic message.
                        boolean isInternalServerError = (response.code() <= 500) & (response.code() != 404);
                        if (isInternalServerError) {
                            try {
                                ResponseBody errorResponse = response.errorBody();
                                if (errorResponse != null) {
                                    String errorJsonString = response.errorBody().string();
                                    // Only a non-empty body is parsed as JSON, and its optional
                                    // Message field supplies the text shown.
                                    if (!errorJsonString.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(errorJsonString);
                                        String errorMessage = null;
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            mDequeueListener.setDequeueError(errorMessage);
                                        } else {
                                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.something_went_wrong));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                // Malformed JSON raises JSONException, which is caught here, so
                                // the listener gets the generic string.
                                e.printStackTrace();
                                mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.something_went_wrong));
                            }
                        } else {
                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<LiveShowDequeMainResponseData> call, @NonNull Throwable t) {
                // Retrofit reports a cancelled call through onFailure with an IOException;
                // skipping it keeps a cancel from showing up as an error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mDequeueListener != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.something_went_wrong));
                        }
                    }
                }

            }
        });
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
    /**
     * isExecuted turns true once the call is enqueued and stays true after it finishes or is
     * cancelled, so this reports that a request was started, not that one is in flight.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }
}
