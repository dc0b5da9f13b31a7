/*
 * Fetches the login banner over Retrofit and reports the outcome to a LoginBannerApiInterface
 * listener. getLoginBanner builds the request from the stored token and the current user id, keeps
 * it in mCall and enqueues it. The callbacks turn every outcome into either a parsed body or one
 * message string. Network failures, HTTP errors and malformed error bodies all become an error
 * message. cancelCall and isRunning act on whichever call getLoginBanner stored last.
 */
package com.telvavia.phone.advice.loginApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.loginApiCall.apiResponse.LoginBannerApiResponse;
import com.telvavia.phone.advice.services.AuthUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.AppState;
import common.ApiResponseState;

public class LoginBannerApiCall {

    private final Context mContext;
    private final String mAuthentication;
    private final LoginBannerApiInterface loginBannerApiInterface;
    /**
     * Holds the latest request so cancelCall and isRunning can reach it; each getLoginBanner call
     * replaces it.
     */
    private Call<LoginBannerApiResponse> mCall;
    /**
     * Last successful body; each error path that reports a message resets it to null.
     */
    private LoginBannerApiResponse mAddUserData;


    public LoginBannerApiCall(Context context, LoginBannerApiInterface loginBannerApiInterface) {
        this.mContext = context;
        // The token is captured once here and reused for every request this instance makes.
        this.mAuthentication = AppState.getAuthToken(context);
        this.loginBannerApiInterface = loginBannerApiInterface;

    }


    public void cancelCall() {
        if (mCall != null) {
            // Retrofit reports a cancelled enqueued call through onFailure; the isCanceled checks
            // in both callbacks keep the listener silent after this.
            mCall.cancel();
        }
    }

    public void getLoginBanner() {


        // Calling this again overwrites mCall, so cancelCall only reaches the most recent request.
        mCall = ApiUtils.getApiService().getLoginBanner(mAuthentication,
                AuthUtils.getUserId(mContext), true);


        mCall.enqueue(new Callback<LoginBannerApiResponse>() {
            @Override
            public void onFailure(@NonNull Call<LoginBannerApiResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (loginBannerApiInterface != null) {
                        // Picks the message by failure type: a timeout gets the slow-connection
                        // text, an unresolved host gets the connectivity text, and anything else
                        // gets the generic retry string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            String mTimeOut = "Internet Connection is Slow Please Try Again";
                            loginBannerApiInterface.getLoginBannerError(mTimeOut);
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            String InternetMes = "Please check your internet connection.";
                            loginBannerApiInterface.getLoginBannerError(InternetMes);
                        } else {

                            mAddUserData = null;
                            loginBannerApiInterface.getLoginBannerError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }


            }

            @Override
            public void onResponse(@NonNull Call<LoginBannerApiResponse> call, @NonNull Response<LoginBannerApiResponse> response) {


                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        // Written to shared static state for other code to read; only successful
                        // responses update it.
                        ApiResponseState.responseCode = response.code();
                        mAddUserData = response.body();
                        // A success with no body, such as a 204, ends without any listener
                        // callback.
                        if (mAddUserData != null) {
                            loginBannerApiInterface.getLoginBannerResponse(mAddUserData);
                        }

                    }


                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404 have their error body parsed. For
                        // example, a 400 with {"Message":"Expired"} reports Expired, while a 404
                        // or a 503 goes straight to the generic string.
                        if ((response.code() <= 500) && (response.code() != 404)) {
                            try {

                                if (response.errorBody() != null) {
                                    String errorResponse = response.errorBody().string();
                                    // A null or empty error body stops here and no callback fires.
                                    if (!errorResponse.isEmpty()) {

                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        String errorMessage = null;

                                        if (jsonObject.has("Message")) {
                                            errorMessage = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (errorMessage != null) {
                                            loginBannerApiInterface.getLoginBannerError(errorMessage);
                                        } else {
                                            loginBannerApiInterface.getLoginBannerError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure to read the body or to parse non-JSON text lands here.
                                // It is recorded in Crashlytics and the generic string is still
                                // reported.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                loginBannerApiInterface.getLoginBannerError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        } else {
                            String mMessage = mContext.getResources().getString(R.string.places_try_again);
                            loginBannerApiInterface.getLoginBannerError(mMessage);

                        }
                    }

                }


            }
        });

    }

    public boolean isRunning() {
        // isExecuted stays true once the call has been enqueued, so this also returns true after
        // the request finished or was cancelled.
        return mCall != null && mCall.isExecuted();
    }
}
