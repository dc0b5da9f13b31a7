/*
 * Fetches the version-2 astrologer listing for a country, location, astrologer type, default rate
 * and app version through Retrofit, and reports to the listener through AstrologerExpoDataSuccess
 * or AstrologerExpoDataError. The constructor fixes the auth header once, preferring the user
 * token over the app token. GetHomeApiData enqueues one request at a time under checkRunning. On
 * success it also stores the sign-up loyalty bonus text in Preferences before handing over the
 * body. Errors become a server "Message", a localized technical-difficulties string, or a
 * connection message.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2apicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.MainDataAstrologerExpoV2;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.getAstrologerExpoDataInterFace;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologerExpoAPICall {
    /**
     * True from enqueue until a response arrives, the current call fails, or canelCall runs; while
     * it is set, GetHomeApiData ignores new requests.
     */
    private boolean checkRunning;
    private Context context;
    private Call<MainDataAstrologerExpoV2> call;
    private MainDataAstrologerExpoV2 AddUserData;
    /**
     * Read only in the constructor; a null here means GetHomeApiData never sends anything.
     */
    private String Authantecation;
    private getAstrologerExpoDataInterFace lisner;
    private String counteyId;
    private ApicallInterface apiInterface;

    public AstrologerExpoAPICall(Context context, getAstrologerExpoDataInterFace lisner, String countryid) {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = countryid;
        this.checkRunning = false;
        this.Authantecation = CommenUtil.getUserTokenHeader(this.context);
        if (this.Authantecation == null) {
            this.Authantecation = CommenUtil.getAppTokenHeader(this.context);
        }
        this.apiInterface = ApiUtils.getApiService();
    }

    public void GetHomeApiData(Double lat, Double log, String astroTypeCheck, double astrologerDefaultRate, String versionName) {
        // If the header is null or a request is pending, nothing is sent and neither listener
        // method is called.
        if (this.Authantecation != null & !this.checkRunning) {
            this.checkRunning = true;
            // The platform argument is always the literal "Android"; the other values come
            // straight from the caller.
            this.call = this.apiInterface.getGetAstrologerExpoV2(this.Authantecation, this.counteyId, lat, log, astroTypeCheck, astrologerDefaultRate, "Android", versionName);
            this.call.enqueue(new Callback<MainDataAstrologerExpoV2>() {
                public void onResponse(Call<MainDataAstrologerExpoV2> call, Response<MainDataAstrologerExpoV2> response) {
                    // Cleared for any response, including one to a call that was cancelled or
                    // replaced.
                    AstrologerExpoAPICall.this.checkRunning = false;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int responseCode = response.code();
                            ServiceConstant.responseCode = responseCode;
                            AstrologerExpoAPICall.this.AddUserData = response.body();
                            // The preference is written only when the body, its data and the
                            // context are all present; the listener is still called below with
                            // whatever body arrived, possibly null.
                            if (!(AstrologerExpoAPICall.this.AddUserData == null || AstrologerExpoAPICall.this.AddUserData.getData() == null || AstrologerExpoAPICall.this.context == null)) {
                                Preferences.setSigupLoytText(AstrologerExpoAPICall.this.context, AstrologerExpoAPICall.this.AddUserData.getData().getSignUpLoyaltyBonusText());
                            }
                            AstrologerExpoAPICall.this.lisner.AstrologerExpoDataSuccess(AstrologerExpoAPICall.this.AddUserData);
                        }
                        // Returns so that a successful response never falls into the error
                        // handling below, even when the call was cancelled.
                        return;
                    }
                    // containsUp ends up true for any error code other than 500 and 404. For
                    // example, a 503 gives true and goes on to parse the body, while a 404 gives
                    // false and reports the generic string.
                    boolean containsEr = response.code() != 500;
                    boolean containsUp = containsEr & (response.code() != 404);
                    if (!call.isCanceled()) {
                        if (!containsUp) {
                            // The error paths read the string resource through context, so context
                            // must be non-null here, whereas the success path checks it first.
                            AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError(AstrologerExpoAPICall.this.context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                        } else {
                            try {
                                if (response.errorBody() != null) {
                                    // The error body is a one-shot stream, so it is read once into
                                    // a string before parsing.
                                    JSONObject errorOnj = new JSONObject(response.errorBody().string());
                                    // A body without a case-sensitive "Message" key gets the
                                    // generic string.
                                    if (errorOnj.has("Message")) {
                                        String mseesage = errorOnj.getString("Message");
                                        AstrologerExpoAPICall.this.AddUserData = null;
                                        if (mseesage != null) {
                                            AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError(mseesage);
                                        }
                                    } else {
                                        AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError(AstrologerExpoAPICall.this.context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                    }
                                } else {
                                    AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError(AstrologerExpoAPICall.this.context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                }
                            } catch (JSONException | IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError(AstrologerExpoAPICall.this.context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                            }
                        }
                    }
                }

                public void onFailure(Call<MainDataAstrologerExpoV2> call, Throwable t) {
                    // Only a failure of the current call clears the flag. After canelCall and a
                    // new request, a late failure from the old call leaves the newer request
                    // marked as running.
                    if (call == AstrologerExpoAPICall.this.call) {
                        AstrologerExpoAPICall.this.checkRunning = false;
                    }
                    // Cancelled calls are not reported to the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (AstrologerExpoAPICall.this.lisner != null) {
                            // Only a timeout gets the slow-connection text; an unknown host and
                            // any other failure share the check-connection text.
                            if (t instanceof SocketTimeoutException) {
                                AstrologerExpoAPICall.this.AddUserData = null;
                                AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AstrologerExpoAPICall.this.AddUserData = null;
                                AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError("Please check your internet connection.");
                            } else {
                                AstrologerExpoAPICall.this.AddUserData = null;
                                AstrologerExpoAPICall.this.lisner.AstrologerExpoDataError("Please check your internet connection.");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Becomes true once the call is enqueued and stays true after it finishes or is cancelled; it
     * is false only before the first request.
     */
    public boolean isrunning() {
        if (this.call != null) {
            return this.call.isExecuted();
        }
        return false;
    }

    /**
     * Clearing the flag allows an immediate new request; the cancelled call's callbacks do not
     * reach the listener because they check isCanceled.
     */
    public void canelCall() {
        if (this.call != null) {
            this.call.cancel();
        }
        this.checkRunning = false;
    }
}
