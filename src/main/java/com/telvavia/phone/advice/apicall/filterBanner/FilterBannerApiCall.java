/*
 * Fetches listing-page banner data through the shared Retrofit service and reports the outcome to
 * a FilterBannerDataListener. The constructor reads the bearer token once.
 * getCategoryFilterApiData then enqueues the request and keeps it in call, which cancelCall and
 * isRunning act on. Callbacks pass either the parsed FilterBannerResponse with "sucess" or null
 * with an error text. Nothing is reported once the call has been canceled.
 */
package com.telvavia.phone.advice.apicall.filterBanner;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.filterBanner.model.FilterBannerResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterBannerApiCall
{

    private final Context context;
    /**
     * Bearer token read at construction; while it is null, getCategoryFilterApiData sends nothing
     * and the listener is never called.
     */
    private String mAuthentication;
    private final FilterBannerDataListener listener;
    /**
     * Last body handed to the listener; the error paths reset it to null.
     */
    private FilterBannerResponse AddUserData;
    /**
     * Only the most recent request; each getCategoryFilterApiData call overwrites it, so
     * cancelCall and isRunning see just the latest one.
     */
    private Call<FilterBannerResponse> call;


    public FilterBannerApiCall(Context context, FilterBannerDataListener listener) {
        this.context = context;
        this.listener = listener;
        mAuthentication = AdviceUtils.getBearerToken(context);
        // A null token is read a second time right away; nothing refreshes it later, so a token
        // still null here stays null for this object.
        if (mAuthentication == null)
            mAuthentication = AdviceUtils.getBearerToken(context);
    }


    public void cancelCall() {
        if (call != null)
            call.cancel();
    }

    public void getCategoryFilterApiData(String languageId, String countryId, Integer pageSize, Integer selectedTrackRoomTypeId, String selectedAstrologerProfessionId ) {
        if (mAuthentication != null) {
            // The service receives countryId before languageId, the reverse of this method's
            // parameter order.
            call = ApiUtils.getApiService().getGetTTAListingPageBanners(mAuthentication, countryId, languageId, pageSize, selectedTrackRoomTypeId, selectedAstrologerProfessionId);
            call.enqueue(new Callback<FilterBannerResponse>() {
                @Override
                public void onResponse(@NonNull Call<FilterBannerResponse> call, @NonNull Response<FilterBannerResponse> response) {
                    if (response.isSuccessful()) {
                        // Skipping canceled calls keeps the listener from hearing about a request
                        // that cancelCall already stopped.
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            listener.getFilterBannerFilter(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            int statusCode = response.code();
                            // Non-short-circuit & gives the same result as && here. Codes up to
                            // 500 other than 404 have their error body parsed, e.g. 400 or 500,
                            // while 404 or 502 skip parsing and report "fail".
                            if (statusCode <= 500 & statusCode != 404) {
                                JSONObject jObjError;
                                try {
                                    String responseBody = null;
                                    // When the error body is missing or empty, the generic
                                    // something_went_wrong text is reported.
                                    if (response.errorBody() != null) {
                                        responseBody = response.errorBody().string();
                                        if (!responseBody.isEmpty()) {
                                            jObjError = new JSONObject(responseBody);
                                            // A JSON error body without a "Message" key falls back
                                            // to the generic something_went_wrong text.
                                            String message = jObjError.has("Message") ? jObjError.getString("Message") : null;
                                            AddUserData = null;
                                            if (message != null) {
                                                listener.getFilterBannerFilter(null, message);
                                            } else {
                                                listener.getFilterBannerFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                            }
                                        }
                                    }
                                    // Covers both a null error body and an empty string; a
                                    // non-empty body was already reported above, so only one
                                    // callback fires.
                                    if (responseBody == null || responseBody.isEmpty()) {
                                        AddUserData = null;
                                        listener.getFilterBannerFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                    }
                                } catch (IOException e1) {
                                    // A failure reading the error body is only recorded; no
                                    // listener callback follows on this path.
                                    SharedHelpers.recordAndPrint(e1);
                                } catch (Exception e1) {
                                    // Other exceptions, such as an error body that is not valid
                                    // JSON, are recorded and reported with the generic text.
                                    SharedHelpers.recordException(e1);
                                    listener.getFilterBannerFilter(null, context.getResources().getString(R.string.something_went_wrong));
                                }
                            } else {
                                listener.getFilterBannerFilter(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FilterBannerResponse> call, @NonNull Throwable t) {
                    // Transport failures are reported only for calls not canceled: a timeout maps
                    // to the timeout string, an unresolved host to unkno_host, anything else to
                    // "fail".
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                listener.getFilterBannerFilter(null, context.getResources().getString(R.string.timeout));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                listener.getFilterBannerFilter(null, context.getResources().getString(R.string.unkno_host));
                            } else {
                                AddUserData = null;
                                listener.getFilterBannerFilter(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Retrofit's isExecuted stays true once enqueue has run, so this also returns true after the
     * request has finished or been canceled.
     */
    public boolean isRunning() {
        return (call != null && call.isExecuted());
    }
}
