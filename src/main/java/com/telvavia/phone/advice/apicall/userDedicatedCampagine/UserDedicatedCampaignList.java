/*
 * Fetches one page of a campaign list through a Retrofit service and hands the result to a
 * UserDedicatedCampaignInterface listener. The bearer token is captured when the object is built,
 * and each fetch replaces the stored call. The asynchronous callbacks turn success, HTTP errors
 * and network failures into at most one listener call, and into none if the request was cancelled.
 * Error messages come from the server's "Message" field when it is present, otherwise from the
 * file_error string resource or from a fixed timeout or host-lookup text.
 */
package com.telvavia.phone.advice.apicall.userDedicatedCampagine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.userDedicatedCampagine.model.UserDedicatedResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class UserDedicatedCampaignList {
    private final Context mContext;
    /**
     * Holds the body from the latest successful response; several error paths reset it to null.
     */
    private UserDedicatedResponse mAddUserData;
    /**
     * Bearer token read once in the constructor and sent with every request made by this instance.
     */
    private final String mAuthentication;
    /**
     * Keeps only the most recent request; each new fetch overwrites it, so cancelCall and
     * isRunning act on that latest call alone.
     */
    private Call<UserDedicatedResponse> mCall;
    private final UserDedicatedCampaignInterface userDedicatedCampaignInterface;

    public UserDedicatedCampaignList(Context mContext, UserDedicatedCampaignInterface userDedicatedCampaignInterface) {
        this.mContext = mContext;
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.userDedicatedCampaignInterface = userDedicatedCampaignInterface;

    }

    /**
     * After cancelling, the callbacks below see isCanceled() and skip the listener, so a cancelled
     * request reports nothing.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Arguments go to the service in the order given, after the token and the fixed "en-US"
     * string; latitude, longitude, minPrice and maxPrice are boxed types, so callers can pass
     * null.
     */
    public void getUserDedicatedCampaign(int pagenumber, int pagesize, String sorttype, String sortBy, Double latitude, Double longitude, String searchTxt, String astrosearch, Integer minPrice, Integer maxPrice) {
        mCall = ApiUtils.getApiService().getUserAstrologerCampaignList(mAuthentication, "en-US",
                pagenumber, pagesize, sorttype, sortBy, latitude, longitude,searchTxt,astrosearch,minPrice,maxPrice
        );

        mCall.enqueue(new Callback<UserDedicatedResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDedicatedResponse> call, @NonNull Response<UserDedicatedResponse> response) {
                // isSuccessful means a 2xx status; a null body, as with an empty 204 reply,
                // reaches neither listener method.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int code = response.code();
                        UserDedicatedResponse userData = response.body();
                        mAddUserData = userData;
                        if (mAddUserData != null) {
                            userDedicatedCampaignInterface.getUserDedicatedResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Error codes up to 500 other than 404 go to body parsing: 401 or 500
                        // parse the body, while 404 or 503 get the generic file_error string.
                        boolean is500Error = response.code() <= 500 && response.code() != 404;
                        if (is500Error) {
                            try {
                                // With no error body object, nothing is reported to the listener.
                                if (response.errorBody() != null) {
                                    // string() consumes the body stream and may throw IOException,
                                    // which is handled below.
                                    String errorBody = response.errorBody().string();
                                    // An empty error body gets the generic message.
                                    if (!errorBody.isEmpty()) {
                                        // A body that is not JSON throws JSONException, which the
                                        // general catch turns into the generic message.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        String message = null;
                                        // Only a top-level "Message" key is read; any other error
                                        // fields in the body are ignored.
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (message != null) {
                                            userDedicatedCampaignInterface.getUserDedicatedError(message);
                                        } else {
                                            userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));
                                        }
                                    } else {
                                        userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));
                                    }
                                }
                            } catch (IOException e) {
                                // An unreadable body is logged and gets the generic message.
                                CrashReporter.getInstance().logException(e);
                                userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));
                            } catch (Exception e) {
                                CrashReporter.getInstance().logException(e);
                                userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));
                            }
                        } else {
                            userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserDedicatedResponse> call, @NonNull Throwable t) {
                // Failures that arrive after cancelCall are dropped silently.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (userDedicatedCampaignInterface != null) {
                        // Timeouts and failed host lookups get fixed English texts; any other
                        // throwable gets the file_error string resource.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            userDedicatedCampaignInterface.getUserDedicatedError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            userDedicatedCampaignInterface.getUserDedicatedError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            userDedicatedCampaignInterface.getUserDedicatedError(mContext.getResources().getString(R.string.file_error));

                        }
                    }
                }
            }
        });

    }

    /**
     * Retrofit's isExecuted stays true once a call is enqueued, even after it finishes or is
     * cancelled, so this returns true whenever any fetch has been started on this instance.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();

    }
}
