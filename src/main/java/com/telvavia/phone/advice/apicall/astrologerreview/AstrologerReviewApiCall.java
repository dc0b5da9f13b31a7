/*
 * Fetches one page of an astrologer's reviews over Retrofit and reports the result to an
 * AstrologerReviewApiInterface listener. The constructor reads the bearer token once.
 * GetAstroDetail builds the request from ApiUtils.getApiService(), stores it in call and enqueues
 * it. The callback hands a successful body to setAstrologerReviewSuccess and turns HTTP errors and
 * network failures into setAstrologerReviewError with a message. cancelCall and isrunning act on
 * the request stored last, and a cancelled request reaches neither listener method.
 */
package com.telvavia.phone.advice.apicall.astrologerreview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerReviewResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerReviewApiCall {

    private final Context context;

    private final AstrologerReviewApiInterface lisner;

    /**
     * Holds only the latest request, because each GetAstroDetail overwrites it, so cancelCall and
     * isrunning see that one alone.
     */
    private Call<AstrologerReviewResponse> call;

    /**
     * Read once in the constructor and reused for every request.
     */
    private String Authantecation;

    /**
     * Last body passed to the listener. It is reset to null on parsed error bodies and on network
     * failures.
     */
    private AstrologerReviewResponse AddUserData;

    public AstrologerReviewApiCall(Context context, AstrologerReviewApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    public void GetAstroDetail(Integer AstrologerLoginId, Integer ConsultationId,
                               boolean IscalledAsUser, int pageNumber, int pageSize) {
        // If the token or the context is null, no request is sent and the listener is never
        // called, not even with an error.
        if (Authantecation != null) {
            if (context != null) {
                ApicallInterface apiService = ApiUtils.getApiService();
                // A consultation id of 0 is sent as no consultation id
                Integer consultationId = (ConsultationId != null && ConsultationId == 0) ? null : ConsultationId;
                this.call = apiService.getAstrologerReview(Authantecation, AstrologerLoginId, consultationId, IscalledAsUser, pageNumber, pageSize);
                call.enqueue(new Callback<AstrologerReviewResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AstrologerReviewResponse> call, @NonNull Response<AstrologerReviewResponse> response) {
                        // isSuccessful covers 2xx codes, and the body is passed on unchecked, so
                        // the listener can receive null when the server sends no body.
                        if (response.isSuccessful()) {
                            if (!call.isCanceled()) {
                                int statusCode = response.code();
                                AddUserData = response.body();
                                lisner.setAstrologerReviewSuccess(AddUserData);
                            }
                        } else {
                            if (!call.isCanceled()) {
                                // Codes up to 500, other than 404, have their error body read for
                                // a server message, while 404 and codes above 500 get the generic
                                // string. Example: a 400 with {"Message":"Invalid page"} passes
                                // "Invalid page", and a 503 passes
                                // server_side_error_please_try_again.
                                if (response.code() <= 500 & response.code() != 404) {
                                    try {
                                        // When errorBody is null, this branch ends without calling
                                        // the listener.
                                        if (response.errorBody() != null) {
                                            // The error body stream can only be read once, so its
                                            // text is kept for parsing.
                                            String strErrorResponse = response.errorBody().string();
                                            if (!strErrorResponse.isEmpty()) {
                                                if (!response.errorBody().toString().isEmpty()) {
                                                    JSONObject jObjError = new JSONObject(strErrorResponse);
                                                    // A body without a Message key falls back to the
                                                    // generic resource string.
                                                    String Message = jObjError.has("Message") ? jObjError.getString("Message") : null;
                                                    AddUserData = null;
                                                    if (Message != null) {
                                                        lisner.setAstrologerReviewError(Message);
                                                    } else {
                                                        lisner.setAstrologerReviewError(context.getResources().getString(R.string.server_side_error_please_try_again));

                                                    }
                                                }

                                            } else {
                                                lisner.setAstrologerReviewError(context.getResources().getString(R.string.server_side_error_please_try_again));
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Reached when reading the stream fails or the text is not
                                        // valid JSON. The exception goes to recordException and
                                        // the listener gets the generic string.
                                        SharedHelpers.recordException(e);
                                        lisner.setAstrologerReviewError(context.getResources().getString(R.string.server_side_error_please_try_again));
                                    }
                                } else {
                                    lisner.setAstrologerReviewError(context.getResources().getString(R.string.server_side_error_please_try_again));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AstrologerReviewResponse> call, @NonNull Throwable t) {
                        if (!call.isCanceled()) {
                            t.printStackTrace();
                            if (lisner != null) {
                                // Timeouts get a slow-connection message, while unknown hosts and
                                // any other Throwable share the check-connection message.
                                if (t instanceof SocketTimeoutException) {
                                    AddUserData = null;
                                    lisner.setAstrologerReviewError("Internet Connection is Slow Please Try Again");
                                } else if (t instanceof UnknownHostException) {
                                    AddUserData = null;
                                    lisner.setAstrologerReviewError("Please check your internet connection.");
                                } else {
                                    AddUserData = null;
                                    lisner.setAstrologerReviewError("Please check your internet connection.");
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Both callbacks check isCanceled, so after this no listener method fires for the stored
     * request.
     */
    public void cancelCall() {
        if (this.call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted stays true once enqueue has run, so this also returns true after the request has
     * finished or been cancelled. It is false only while no request has been stored.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();

    }
}
