/*
 * Sends a single request to claim a free loyalty bonus, using the stored bearer token and a
 * country id, and reports the outcome through the listener. A success passes on the parsed body.
 * Errors pass a message taken from the server's "Message" field or from app string resources. The
 * checkRunning flag blocks a second request while one is pending, and canelCall cancels the
 * request and clears that flag. A cancelled call never reaches the listener, and a callback clears
 * the flag only if it belongs to the latest call.
 */
package com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.UserLoayltClaimDataInterFace;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata.UserLoyaltyClaimMainData;
import com.telvavia.phone.advice.utils.CurrentUserId;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimUserFreeLoylatyApiCall {
    private final UserLoayltClaimDataInterFace lisner;
    private final Context context;
    private final String counteyId;
    /**
     * Holds the last parsed success body; the error paths reset it to null.
     */
    private UserLoyaltyClaimMainData AddUserData;
    private final ApicallInterface apiInterface;
    private Call<UserLoyaltyClaimMainData> call;
    /**
     * The token is read once, in the constructor, so a token stored later is not seen by this
     * instance.
     */
    private String Authantecation;
    private boolean checkRunning;

    public ClaimUserFreeLoylatyApiCall(Context context, UserLoayltClaimDataInterFace lisner, String counteyId) {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = counteyId;
        checkRunning = false;
        Authantecation = CurrentUserId.getBearerToken(context);
        apiInterface = ApiUtils.getApiService();
    }

    /**
     * Clears the flag at once so a new claim can start; the cancelled call's callback then skips
     * the listener because isCanceled is true.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning=false;
    }

    public void claimUserLoyalty() {
        // If there is no token or a request is still pending, the method returns without calling
        // the listener.
        if (Authantecation != null & !checkRunning) {
            checkRunning=true;
            call = apiInterface.getClaimUserFreeLoylatyBonus(Authantecation,counteyId);
            call.enqueue(new Callback<UserLoyaltyClaimMainData>() {
                @Override
                public void onResponse(@NonNull Call<UserLoyaltyClaimMainData> call, @NonNull Response<UserLoyaltyClaimMainData> response) {
                    // A late callback from a call that has been replaced leaves the flag of the
                    // newer request untouched.
                    if (call == ClaimUserFreeLoylatyApiCall.this.call) {
                        checkRunning=false;
                    }
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();
                            lisner.userClaimLoyaltySucces(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // For example, 503 or 404 get the generic message, while 500 itself
                            // and other 4xx codes go on to parse the error body.
                            if (response.code() > 500 || response.code() == 404) {
                                lisner.userClaimLoyalityError(context.getResources().getString(R.string.default_error));
                            } else {
                                try {
                                    if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {
                                        // string() reads and consumes the error body, so it can be
                                        // read only once here.
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        // If the error JSON has no "Message" key, the generic
                                        // message is shown.
                                        if (jObjError.has("Message")) {
                                            String msg = jObjError.getString("Message");
                                            AddUserData = null;
                                            if (msg != null) {
                                                lisner.userClaimLoyalityError(msg);
                                            }
                                        } else {
                                            lisner.userClaimLoyalityError(context.getResources().getString(R.string.default_error));
                                        }
                                    } else {
                                        lisner.userClaimLoyalityError(context.getResources().getString(R.string.default_error));
                                    }
                                } catch (JSONException | IOException e) {
                                    SharedHelpers.recordException(e);
                                    lisner.userClaimLoyalityError(context.getResources().getString(R.string.default_error));
                                }
                            }
                        }
                    }                }

                @Override
                public void onFailure(@NonNull Call<UserLoyaltyClaimMainData> call, @NonNull Throwable e) {
                    // The same latest-call rule as in onResponse applies to the flag.
                    if (call == ClaimUserFreeLoylatyApiCall.this.call) {
                        checkRunning=false;
                    }
                    if (!call.isCanceled()) {
                        e.printStackTrace();
                        if (lisner != null) {
                            // Only a timeout gets its own message; an unknown host and every other
                            // failure share the internet-error message.
                            if (e instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.userClaimLoyalityError(context.getResources().getString(R.string.general_socket_time_out));
                            } else if (e instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.userClaimLoyalityError(context.getResources().getString(R.string.error_internet));
                            } else {
                                AddUserData = null;
                                lisner.userClaimLoyalityError(context.getResources().getString(R.string.error_internet));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true once the latest call has been enqueued, even after it completes or is
     * cancelled, unlike checkRunning.
     */
    public boolean isrunning(){
        return call!=null && call.isExecuted();
    }
}
