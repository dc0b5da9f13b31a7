/*
 * Fetches a page of reviews through the shared Retrofit service and passes every outcome to one
 * listener method, getreviewlistApiDetails(data, message). The constructor chooses the auth header
 * once. GetreviewlistApi enqueues the request and keeps it in the call field. isrunning and
 * canelCall act on that stored call. On success the listener gets the parsed body with "sucess";
 * error bodies are parsed for a server message, and 404, 500 and network failures map to fixed
 * strings. A cancelled call produces no callback.
 */
package com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean.ReviewgetApi;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.ReviewGetApiCallInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewGetApiCall {


    /**
     * The success path stores the last parsed body here, and error paths clear it; the listener
     * always receives the value directly.
     */
    private ReviewgetApi AddUserData;
    private Context context;

    /**
     * onResponse calls this listener without a null check, but onFailure checks it first.
     */
    private ReviewGetApiCallInterface lisner;

    /**
     * Only the most recent request is kept; a second GetreviewlistApi call replaces it, and
     * canelCall then cancels only the new one.
     */
    private Call<ReviewgetApi> call;
    private String Authantecation;


    public ReviewGetApiCall(Context context, ReviewGetApiCallInterface lisner) {
        this.context = context;
        this.lisner = lisner;

        // The token is chosen once, so a login after construction is not seen by this instance. It
        // falls back to the app token when there is no user token.
        Authantecation = CommenUtil.getUserTokenHeader(context);

        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }

    }

    public void GetreviewlistApi(Integer pageNo, Integer pageSize, boolean isMyReview, Integer astrologerId) {
        // If both tokens were null, no request is made and the listener is never called.
        if (Authantecation != null) {
            call = ApiUtils.getApiService().getcallreviewlist(Authantecation, pageNo, pageSize, isMyReview, astrologerId);
            call.enqueue(new Callback<ReviewgetApi>() {
                @Override
                public void onResponse(Call<ReviewgetApi> call, Response<ReviewgetApi> response) {
                    if (response.isSuccessful()) {
                        // After canelCall, a response already in flight is dropped here so the
                        // listener hears nothing for the abandoned request.
                        if (!call.isCanceled()) {
                            // Stores the status code in a static field shared app-wide; only
                            // successful responses update it.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The body may be null on a successful response with no content, such
                            // as 204.
                            lisner.getreviewlistApiDetails(AddUserData, "sucess");

                        }

                    } else {
                        if (!call.isCanceled()) {
                            boolean temp;
                            // Only codes other than 500 and 404 have their error body parsed: 400
                            // is parsed, while 404 and 500 go straight to "fail". The & on
                            // booleans gives the same result as &&.
                            temp = response.code() != 500;
                            boolean temp_ = response.code() != HttpURLConnection.HTTP_NOT_FOUND;
                            boolean newtemp = temp_ & temp;
                            if (newtemp) {

                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass ErrorPojo;
                                try {

                                    // A null error body, or one that parses to no message, is
                                    // reported as "fail".
                                    if (response.errorBody() != null) {
                                        // Reading the error body with string() consumes it, so it
                                        // cannot be read again. Malformed JSON throws and lands in
                                        // the generic catch below.
                                        ErrorPojo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (ErrorPojo != null && ErrorPojo.getMessage() != null) {
                                            lisner.getreviewlistApiDetails(AddUserData, ErrorPojo.getMessage());
                                        } else {
                                            lisner.getreviewlistApiDetails(null, "fail");
                                        }
                                    } else {
                                        lisner.getreviewlistApiDetails(null, "fail");
                                    }

                                } catch (IOException e) {
                                    // Reading the body failed; the exception is logged to
                                    // Crashlytics and the listener gets "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getreviewlistApiDetails(null, "fail");
                                } catch (Exception e) {
                                    // Catches parse errors such as JsonSyntaxException and reports
                                    // them as "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getreviewlistApiDetails(null, "fail");
                                }
                            } else {
                                // This branch handles 404 and 500.
                                lisner.getreviewlistApiDetails(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReviewgetApi> call, Throwable t) {
                    // Cancelling also arrives here as a failure; this check keeps it from reaching
                    // the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown-host errors get user-facing messages; every
                            // other throwable becomes "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getreviewlistApiDetails(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                lisner.getreviewlistApiDetails(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getreviewlistApiDetails(null, "fail");
                            }


                        }


                    }

                }
            });

        }

    }


    public boolean isrunning() {
        // isExecuted stays true once the call is enqueued, even after it completes or is
        // cancelled, so this reports "started", not "still in flight".
        return call != null && call.isExecuted();
    }

    public void canelCall() {
        // Before the first request the call field is null, so this does nothing.
        if (call != null)
            call.cancel();
    }




}
