/*
 * Fetches filter data for one category through the shared Retrofit service and reports the outcome
 * to a CategoryFilterDataListener. The token is read in the constructor. getCategoryFilterApiData
 * then enqueues the request and stores it in call for cancelCall and isRunning. Results arrive as
 * the parsed FilterCategoryResponse with "sucess", or as null with a message, a resource string or
 * "fail". Canceled calls report nothing.
 */
package com.telvavia.phone.advice.apicall.filterList;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.filterList.model.FilterCategoryResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFilterApiCall
{

    private final Context context;
    /**
     * Bearer token read at construction; while it is null, getCategoryFilterApiData does nothing
     * and no callback fires.
     */
    private String mAuthentication;
    private final CategoryFilterDataListener listener;
    /**
     * Last body passed to the listener; most error paths set it back to null.
     */
    private FilterCategoryResponse AddUserData;
    /**
     * Holds just the latest request, replaced on each getCategoryFilterApiData call.
     */
    private Call<FilterCategoryResponse> call;


    public CategoryFilterApiCall(Context context, CategoryFilterDataListener listener) {
        this.context = context;
        this.listener = listener;
        mAuthentication = AdviceUtils.getBearerToken(context);
        if (mAuthentication == null)
            mAuthentication = AdviceUtils.getBearerToken(context);
    }


    public void cancelCall() {
        if (call != null)
            call.cancel();
    }

    public void getCategoryFilterApiData(String categoryId) {
        if (mAuthentication != null) {
            // The categoryId is passed unchanged; a null or empty id is not checked here.
            call = ApiUtils.getApiService().getFilterCategory(mAuthentication, categoryId);
            call.enqueue(new Callback<FilterCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<FilterCategoryResponse> call, @NonNull Response<FilterCategoryResponse> response) {
                    if (response.isSuccessful()) {
                        // A canceled call does not reach the listener even when a successful
                        // response arrives.
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            listener.getCategoryFilter(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            int statusCode = response.code();
                            // & evaluates both sides but yields the same as &&. For example, 401
                            // or 500 parses the error body, while 404 or 503 goes straight to
                            // "fail".
                            if (statusCode <= 500 & statusCode != 404) {
                                JSONObject jObjError;
                                try {
                                    String responseBody = null;
                                    // A null or empty error body reports something_went_wrong.
                                    if (response.errorBody() != null) {
                                        responseBody = response.errorBody().string();
                                        if (!responseBody.isEmpty()) {
                                            jObjError = new JSONObject(responseBody);
                                            // Without a "Message" key, the generic
                                            // something_went_wrong text is sent instead.
                                            String message = jObjError.has("Message") ? jObjError.getString("Message") : null;
                                            AddUserData = null;
                                            if (message != null) {
                                                listener.getCategoryFilter(null, message);
                                            } else {
                                                listener.getCategoryFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                            }
                                        }
                                    }
                                    // Checked after the read so that a non-empty body, already
                                    // reported above, does not trigger a second callback.
                                    if (responseBody == null || responseBody.isEmpty()) {
                                        listener.getCategoryFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                    }
                                } catch (IOException e1) {
                                    // Reading the body with an IOException reports
                                    // something_went_wrong.
                                    SharedHelpers.recordAndPrint(e1);
                                    listener.getCategoryFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                } catch (Exception e1) {
                                    // Catches parse errors from JSONObject on a non-JSON body, so
                                    // the listener still gets the generic text.
                                    SharedHelpers.recordException(e1);
                                    listener.getCategoryFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                }
                            } else {
                                listener.getCategoryFilter(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FilterCategoryResponse> call, @NonNull Throwable t) {
                    // Failures are ignored for canceled calls; a timeout maps to the timeout
                    // string, an unknown host to unkno_host, and any other Throwable to "fail".
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                listener.getCategoryFilter(null, context.getResources().getString(R.string.timeout));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                listener.getCategoryFilter(null, context.getResources().getString(R.string.unkno_host));
                            } else {
                                AddUserData = null;
                                listener.getCategoryFilter(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * isExecuted remains true after enqueue, so this keeps returning true after completion or
     * cancellation.
     */
    public boolean isRunning() {
        return (call != null && call.isExecuted());
    }
}
