/*
 * Requests one page of the multi-queue astrologer summary and passes the parsed response, or an
 * error message, to an AllMultiQueueInterface. getAllMultiQueueAstrologerBriefSummary builds a
 * JSON body with getSummaryBodyData, stores the Retrofit call in mCall and enqueues it. The
 * callbacks run later, and each branch first checks isCanceled, so cancelCall stops any listener
 * call. No progress dialog is shown, and every failure that is not cancelled reports some message
 * to a non-null listener. The bearer token is read once at construction.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import reporting.CrashReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllMultiQueueLeaveJoinApiCall {
    private final AllMultiQueueInterface multiQueueLeaveJoinInterface;
    private final Context mContext;
    private final String mAuthentication;
    private Call<MultiQueueLeaveJoinResponse> mCall;
    /**
     * Holds the last parsed body; it is checked for null before delivery and cleared on some error
     * paths.
     */
    private MultiQueueLeaveJoinResponse mAddUserData;

    public AllMultiQueueLeaveJoinApiCall(Context context, AllMultiQueueInterface multiQueueLeaveJoinInterface) {
        mContext = context;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.multiQueueLeaveJoinInterface = multiQueueLeaveJoinInterface;
    }

    /**
     * Only cancels the network call, since this class shows no dialog. Cancelling after a result
     * was delivered has no effect on that result.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * languageId is sent twice, as the second service argument and inside the body, while regionId
     * becomes the body's "UserStateName". Each call replaces mCall, so cancelCall and isRunning
     * see only the most recent request; an earlier request still in flight keeps its own callback.
     */
    public void getAllMultiQueueAstrologerBriefSummary(String languageId, int userId, String countryId, String regionId, int page, int pageSize) {
        mCall = ApiUtils.getApiService().astrologerSummaryJoinMQ(mAuthentication, languageId, getSummaryBodyData(userId, countryId, languageId, regionId, page, pageSize));

        mCall.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<MultiQueueLeaveJoinResponse> call, @NonNull Response<MultiQueueLeaveJoinResponse> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int stauscode = response.code();
                        mAddUserData = response.body();
                        // A 2xx response without a body gets the generic message.
                        if (mAddUserData != null) {
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerResponse(mAddUserData);
                        } else {
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // `&` evaluates both comparisons, which gives the same result as `&&`
                        // here. For example, a 422 with a "Message" key reports that text, while a
                        // 404 or a 503 gets the generic string.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorResponse = response.errorBody().string();
                                    // An empty error body gets the generic message.
                                    if (!errorResponse.isEmpty()) {
                                        String errorMessage = null;
                                        // A body that is not valid JSON throws here and is caught
                                        // by the general handler below, which reports the generic
                                        // string.
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;

                                        if (errorMessage != null) {
                                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError(errorMessage);
                                        } else {
                                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                                        }
                                    } else {
                                        multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                                    }
                                } else {
                                    multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                                }
                            } catch (IOException e) {
                                // Unlike a plain record-only path, a read failure here also
                                // reports the generic string, so the listener always hears back.
                                CrashReporter.getInstance().recordException(e);
                                multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                                multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                            }
                        } else {
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MultiQueueLeaveJoinResponse> call, @NonNull Throwable t) {
                // Runs for transport failures where no HTTP response exists. Timeouts and unknown
                // hosts get their own fixed texts, and everything else gets the generic string.
                if (!call.isCanceled()) {
                    t.printStackTrace();

                    if (multiQueueLeaveJoinInterface != null) {
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError("Internet Connection is Slow Please Try Again");
                        } else if(t instanceof UnknownHostException){
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError("Please check your internet connection.");
                        }else {
                            mAddUserData = null;
                            multiQueueLeaveJoinInterface.getAllMultiAstrologerError(mContext.getResources().getString(R.string.string_500_error));
                        }
                    }
                }
            }
        });
    }

    /**
     * Stays true once the call is enqueued, even after it completes or is cancelled, so this
     * reports whether a request was started, not whether one is pending.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Parameter names differ from the caller's but keep the same order, so regionId arrives as
     * statename. For example, (12, "IN", "1", "North", 2, 20) yields
     * {"UserLoginId":12,"CountryId":"IN","UserStateName":"North","LanguageId":"1","PageNumber":2,"PageSize":20}.
     */
    private JsonObject getSummaryBodyData(int userloginid, String countryid, String languageId, String statename, int pageno, int pagesize) {
        JsonObject objProductBodyposting = new JsonObject();
        objProductBodyposting.addProperty("UserLoginId", userloginid);
        objProductBodyposting.addProperty("CountryId", countryid);
        objProductBodyposting.addProperty("UserStateName", statename);
        objProductBodyposting.addProperty("LanguageId", languageId);
        objProductBodyposting.addProperty("PageNumber", pageno);
        objProductBodyposting.addProperty("PageSize", pagesize);

        return objProductBodyposting;
    }
}
