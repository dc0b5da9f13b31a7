/*
 * Fetches a filtered astrologer list for the signed-in user over Retrofit and passes the result to
 * a listener. AstrologerslistApiCall builds the request from the bearer token read in the
 * constructor, a fixed "en-US" locale and the caller's duration, price range and name, then
 * enqueues it. The callbacks send the parsed body to the success method or a message to the error
 * method. The checkRunning flag lets only one request be in flight: it is set on enqueue and
 * cleared by that request's own callback or by canelCall. Cancelled calls never reach the
 * listener.
 */
package com.telvavia.phone.advice.apicall.userakinstrologerlistcall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerAkinMyListV2APICall {

    private final Context context;
    private final getAstroListBfirSumV2Interface lisner;
    private MainlistdataBrifv2 AddUserData;
    private final String Authantecation;
    private Call<MainlistdataBrifv2> call;
    /**
     * True from enqueue until the current request's callback runs or canelCall is called; while it
     * is true, further AstrologerslistApiCall calls are dropped without any listener callback.
     */
    private boolean checkRunning;

    public AstrologerAkinMyListV2APICall(Context context, getAstroListBfirSumV2Interface lisner) {
        this.context = context;
        this.lisner = lisner;
        // The token is read once, so if it is null here every later AstrologerslistApiCall does
        // nothing and the listener is never called.
        this.Authantecation = AdviceUtils.getBearerToken(this.context);
        checkRunning = false;
    }

    public void AstrologerslistApiCall(String beduration, Integer minprice, Integer maxprice, String astroname) {
        if ((Authantecation != null) && ((!checkRunning)))
        {
            checkRunning=true;
            // The new call is stored before enqueue so that both callbacks can tell whether they
            // belong to the latest request.
            call = ApiUtils.getApiService().getAstrologerAkinMyListV2(Authantecation, "en-US", beduration, minprice, maxprice, astroname);
            call.enqueue(new Callback<MainlistdataBrifv2>() {
                @Override
                public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
                    // Cleared only when this is still the current request, so a late callback
                    // from an older request does not free the instance while a newer one runs.
                    if (call == AstrologerAkinMyListV2APICall.this.call) {
                        checkRunning=false;
                    }
                    // A cancelled request reports nothing; only its running flag may have been
                    // cleared above.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            int statuscode = response.code();
                            AddUserData = response.body();
                            lisner.getAstrolistBrifV2Success(AddUserData);
                        } else {
                            // For example, 400 or 500 goes on to read the error body, while 404 or
                            // 503 gets the default message directly; if errorBody is null, no
                            // listener method is called.
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                JSONObject jObjError;
                                try {
                                    if (response.errorBody() != null) {
                                        // The error body can be read only once, so it is kept in a
                                        // local string for the checks and parsing below.
                                        String jsonObj = response.errorBody().string();
                                        // An empty error body is reported with the default message.
                                        if (!jsonObj.isEmpty()) {
                                            // A body that is not a JSON object throws here and is
                                            // reported with the default message by the catch
                                            // below.
                                            jObjError = new JSONObject(jsonObj);
                                            String errorMessage = null;
                                            if (jObjError.has("Message")) {
                                                errorMessage = jObjError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                lisner.getAstrolistBrifV2Error(errorMessage);
                                            } else {
                                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.default_api_error_message));
                                            }
                                        } else {
                                            AddUserData = null;
                                            lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.default_api_error_message));
                                        }
                                    }
                                } catch (Exception e) {
                                    // The exception is recorded before the listener gets the
                                    // default message, whether it came from reading, parsing or a
                                    // listener callback inside the try.
                                    SharedHelpers.recordException(e);
                                    lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.default_api_error_message));
                                }
                            } else {
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.default_api_error_message));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
                    // The same current-request check as in onResponse keeps a stale failure from
                    // clearing the flag of a newer request.
                    if (call == AstrologerAkinMyListV2APICall.this.call) {
                        checkRunning=false;
                    }
                    if (!call.isCanceled()) {
                        if (lisner != null) {
                            // A timeout gets its own message; an unresolved host and every other
                            // failure get the unknown-host message.
                            if (t instanceof SocketTimeoutException) {
//              This exception is thrown when a timeout occurs while waiting to connect to a host.
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.error_msg_socket_time_out));
                            } else if (t instanceof UnknownHostException) {
//              This exception is thrown when a hostname cannot be resolved to an InternetAddress
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.error_msg_unknown_host));
                            } else {
                                AddUserData = null;
                                lisner.getAstrolistBrifV2Error(context.getResources().getString(R.string.error_msg_unknown_host));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The flag is cleared here at once, so a new request can start before the cancelled call's
     * callback runs; that callback then sees isCanceled and reports nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

    /**
     * Retrofit's isExecuted turns true once the call is enqueued and stays true after it finishes
     * or is cancelled, so this reflects whether the latest call was ever started.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }
}
