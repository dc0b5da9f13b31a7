/*
 * Requests live-stream data for one astrologer ID through Retrofit and reports the outcome to a
 * HomeLiveStreamApiInterface listener. The constructor reads the bearer token once, and
 * getHomeLiveStreamInfo enqueues the request and keeps it in mCall. Retrofit later calls
 * onResponse or onFailure. These pass the body to the success method, or turn status codes and
 * exceptions into a resource string for the error method. A cancelled call reports nothing, and
 * canelCall and isrunning act on the stored call.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreamapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.HomeLiveStreamApiInterface;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.HomeLiveStreamMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeLiveStreamApiCall {

    private final HomeLiveStreamApiInterface mHomeLiveStreamInterface;
    private final Context mContext;
    /**
     * Read once when the object is built and then sent with every request this instance makes.
     */
    private final String mAuthentication;
    /**
     * Only the latest request is kept, so a second getHomeLiveStreamInfo replaces it and canelCall
     * can no longer reach the earlier one.
     */
    private Call<HomeLiveStreamMainResponse> mCall;
    /**
     * Last body passed on success; several error paths reset it to null.
     */
    private HomeLiveStreamMainResponse mAddUserData;


    public HomeLiveStreamApiCall(Context context, HomeLiveStreamApiInterface homeLiveStreamInterface) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        mHomeLiveStreamInterface = homeLiveStreamInterface;
    }

    public void getHomeLiveStreamInfo(String astrologerId) {
        mCall = ApiUtils.getApiService().getLiveStreamAstrologerForHome(mAuthentication, astrologerId);
        mCall.enqueue(new Callback<HomeLiveStreamMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeLiveStreamMainResponse> call, @NonNull Response<HomeLiveStreamMainResponse> response) {

                // Covers codes 200 to 299; the body can still be null, for example on a 204, and
                // it is passed on as is.
                if (response.isSuccessful()) {

                    if (!call.isCanceled()) {
                        final int code = response.code();
                        mAddUserData = response.body();
                        mHomeLiveStreamInterface.onHomeLiveStreamApiSuccess(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // For example, 400 or 500 go on to read the body, while 404 or 503 get the
                        // generic text right away.
                        boolean isError = response.code() <= 500 & response.code() != 404;
                        if (isError) {
                            try {
                                // A null or empty error body gets the generic text.
                                if (response.errorBody() != null) {
                                    // string() consumes the body, so it can be read only once; an
                                    // IOException here goes to the catch.
                                    String errorBody = response.errorBody().string();
                                    if (!errorBody.isEmpty()) {
                                        // Text that is not JSON throws a JSONException and ends in
                                        // the generic message.
                                        JSONObject jsonObject = new JSONObject(errorBody);

                                        String errorMessage = null;
                                        // A body like {"Message":"Invalid id"} yields Invalid id;
                                        // without that key the generic text is used.
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }

                                        mAddUserData = null;

                                        if (errorMessage != null) {
                                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(errorMessage);
                                        } else {
                                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                                        }
                                    } else {
                                        mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                                    }
                                } else {
                                    mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                                }

                            } catch (Exception e) {
                                // unreadable error bodies are logged and the listener gets the generic text
                                SharedHelpers.recordException(e);
                                mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                            }
                        } else {
                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeLiveStreamMainResponse> call, @NonNull Throwable t) {
                // Transport failures with no HTTP response land here; Retrofit also routes a
                // cancelled call here, and this check keeps it silent.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (mHomeLiveStreamInterface != null)
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textConnectionTimeOut));
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textNoInternetConnection));
                        } else {
                            mAddUserData = null;
                            mHomeLiveStreamInterface.onHomeLiveStreamApiError(mContext.getResources().getString(R.string.textSomeThingWentWrong));
                        }
                }
            }
        });

    }

    public void canelCall() {
        if (mCall != null) mCall.cancel();
    }

    /**
     * isExecuted stays true after the call finishes or is cancelled, so this reports that a
     * request was started, not that one is still running.
     */
    public boolean isrunning() {
        return mCall != null && mCall.isExecuted();
    }

}
