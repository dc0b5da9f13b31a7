/*
 * Fetches a user's completeness record by id with the stored bearer token and reports it to a
 * UserCompletenessApiInterface. getUserCompleteness enqueues a Retrofit call and keeps it in the
 * call field, which canelCall and isrunning then act on; no dialog or other UI is shown. A
 * cancelled call produces no callback. A success passes the body to userCompleteNessSuccess, and
 * failures send one message string to userCompleteNessError.
 */
package com.telvavia.phone.advice.apicall.userCompleteNess;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCompletenessApiCall {

    private final UserCompletenessApiInterface lisner;
    private final String Authantecation;
    private final Context context;
    /**
     * Holds the last success body; it is cleared before a parsed server error or a network failure
     * is reported.
     */
    private UserCompleteResponse AddUserData;

    private Call<UserCompleteResponse> call;


    public UserCompletenessApiCall(Context context, UserCompletenessApiInterface myFireBaseView1) {
        this.context = context;
        this.lisner = myFireBaseView1;
        // The token is read once; with a null token, getUserCompleteness sends nothing and neither
        // listener method runs.
        this.Authantecation = AdviceUtils.getBearerToken(context);



    }

    /**
     * Cancels the latest request; its callbacks then see isCanceled and report nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();

        }
    }

    public void getUserCompleteness(int userId) {

        if (Authantecation != null) {
            ApicallInterface apiService = ApiUtils.getApiService();

            // A fixed "en-US" string is passed as the second argument of every request.
            String CurrencyType = "en-US";

            // Replaces any previous call, so canelCall and isrunning see only the newest one.
            call = apiService.getUserCompleteness(Authantecation, CurrencyType, userId);
            call.enqueue(new Callback<UserCompleteResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserCompleteResponse> call, @NonNull Response<UserCompleteResponse> response) {
                    // A 2xx code; the body, possibly null, goes to userCompleteNessSuccess as is.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int code1 = response.code();
                            AddUserData = response.body();

                            lisner.userCompleteNessSuccess(AddUserData);

                        }

                    } else {
                        if (!call.isCanceled()) {
                            // Read the server's error message for codes up to 500, except 404
                            boolean a1 = response.code() <= 500;
                            boolean a2 = response.code() != 404;

                            // Example: a 401 reads the body for a message, while a 404 or a 503
                            // reports "fail" at once.
                            if (a1 & a2) {
                                try {
                                    // A null error body on this path reports nothing to the
                                    // listener.
                                    if (response.errorBody() != null) {
                                        String apierror = response.errorBody().string();
                                        // An empty error body reports "fail".
                                        if (!apierror.isEmpty()) {
                                            // Malformed JSON throws into the catch, which records
                                            // it and reports "fail"; an IOException from string()
                                            // is caught there too.
                                            JSONObject jsonObjectError = new JSONObject(apierror);
                                            String msg = null;
                                            if (jsonObjectError.has("Message")) {
                                                msg = jsonObjectError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (msg != null) {
                                                lisner.userCompleteNessError(msg);
                                            } else {
                                                lisner.userCompleteNessError(context.getResources().getString(R.string.something_went));
                                            }
                                        } else {
                                            lisner.userCompleteNessError("fail");
                                        }
                                    }
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.userCompleteNessError("fail");
                                }
                            } else {
                                lisner.userCompleteNessError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserCompleteResponse> call, @NonNull Throwable t) {
                    // Network errors arrive here, including the exception Retrofit raises for a
                    // cancelled call; the cancel check keeps the cancelled case silent.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // A timeout maps to connect_timeout, an unknown host to slow_net, and
                            // anything else to "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.userCompleteNessError(context.getResources().getString(R.string.connect_timeout));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.userCompleteNessError(context.getResources().getString(R.string.slow_net));
                            } else {
                                AddUserData = null;
                                lisner.userCompleteNessError("fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * isExecuted is set when enqueue runs, so this stays true after completion or cancellation; it
     * is false only before the first request with a token.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();

        } else {
            return false;
        }
    }

}
