/*
 * Refreshes a stored token through the shared Retrofit service. On success it applies
 * server-provided settings to static fields in AdviceUtils and AppUtils and to AppPreferences.
 * getRefreshToken chooses the token to send and a country code, then getRefreshTokenApi shows a
 * non-cancelable spinner and enqueues the POST. The callback saves the new token into the
 * preference slot that matches the type tag and walks the returned key list. The
 * TokenRefreshListener2 gets either the body with "sucess", or null with "fail", a server message
 * or a network message.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken;

import app.listeners4.TokenRefreshListener2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.TokenKeyDetail;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;
import crash.CrashReporter;
import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class RefreshTokenApi {
    private final TokenRefreshListener2 lisner;
    /**
     * The basic auth header is read once here. If it is null, getRefreshTokenApi does nothing at
     * all: no dialog, no request and no listener call.
     */
    private final String Authantecation;
    private MainBeanRefreshToken AddUserData;
    private ProgressDialog dialog;
    /**
     * Inside the callbacks, the parameter named call shadows this field, so the isCanceled checks
     * there test the call Retrofit passes in.
     */
    private Call<MainBeanRefreshToken> call;
    private final Context context;
    /**
     * Used only to log the vendor_otp event when the IsFireBaseOtp key arrives.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public RefreshTokenApi(Context context, TokenRefreshListener2 lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation= AdviceUtils.getBasicAuthHeader();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.custom_progress_dailog);
        dialog.setCancelable(false);
    }
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
    /**
     * Dismisses the spinner and cancels the call. The callbacks then skip the listener.
     */
    public void canelCall()
    {
        dismissDialog();
        if(call!=null)
        {
            call.cancel();
        }
    }

    /**
     * A refresh token takes priority and is tagged "Real". The access token is used only when the
     * refresh token is null and is tagged "Acess". If both are null, no request is made and the
     * listener is never called. An empty string is not null, so it is still sent.
     */
    public void getRefreshToken(String TokenRefresh, String TokenAccess, Integer ID) {
        String  CountryName=AppPreferences.getCountryShortName(context);
        // Fall back to India when no country is stored
        if(CountryName==null||CountryName.isEmpty())
        {
            CountryName="IN";
        }
        if (TokenRefresh!=null)
        {
            getRefreshTokenApi(TokenRefresh,"Real",ID,CountryName);
        }
        else if (TokenAccess!=null)
        {
            getRefreshTokenApi(TokenAccess,"Acess",ID,CountryName);
        }


    }

    /**
     * The type tag decides later which preference receives the new token. countryId is the stored
     * short name or the fallback.
     */
    private void getRefreshTokenApi(String refreshToken, String type, Integer id, String countryId) {
        if (Authantecation != null) {

            ApicallInterface apiService = ApiUtils.getApiService();
            ShowDialog();
            // The arguments are the auth header, platform "Android", the chosen token, the id, the
            // country code and AdviceUtils.appVersion.
            call = apiService.postRefreshToken(Authantecation, "Android", refreshToken, id,countryId,AdviceUtils.appVersion);
            call.enqueue(new Callback<MainBeanRefreshToken>() {

                @Override
                public void onResponse(@NonNull Call<MainBeanRefreshToken> call, @NonNull retrofit2.Response<MainBeanRefreshToken> response) {

                    // The spinner closes on every response, including canceled ones.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {

                            AddUserData = response.body();
                            // These static flags are updated whenever data is present, even if the
                            // refreshed token below is missing and the listener then gets "fail".
                            if (AddUserData!=null&&AddUserData.getData() != null) {
                                AdviceUtils.freeConsultation = AddUserData.getData().getFreeConsultation();
                                AdviceUtils.isVpnOn = AddUserData.getData().isvPNOn();
                                // repeatUser is overwritten only with a non-null value, so a
                                // missing field keeps the previous value.
                                if (AddUserData.getData().getRepeatUser()!=null)
                                {
                                    AdviceUtils.repeatUser = AddUserData.getData().getRepeatUser();
                                }


                            }


                            // All four links must be non-null; otherwise the listener receives
                            // null and "fail".
                            if (AddUserData!=null&&AddUserData.getData() != null&&AddUserData.getData().getRefereshToken()!=null&&AddUserData.getData().getRefereshToken().getRefreshedToken()!=null) {
                                // Only "Real", in any case, goes to the real-token slot. Any other
                                // tag, including "Acess", goes to the splash-token slot.
                                if (type.equalsIgnoreCase("Real")) {
                                    AppPreferences.setRealToken(context,AddUserData.getData().getRefereshToken().getRefreshedToken());
                                } else {
                                    AppPreferences.setSplashToken(context,AddUserData.getData().getRefereshToken().getRefreshedToken());
                                }

                                // The country is saved only when non-empty. Later getRefreshToken
                                // calls then send it instead of the IN fallback.
                                if (AddUserData.getData().getCountryId()!=null&&!AddUserData.getData().getCountryId().isEmpty()) {
                                    AppPreferences.setCountryShortName(context, AddUserData.getData().getCountryId());
                                }

                                AdviceUtils.usdConversionRate=AddUserData.getData().getUSDConversionRate();

                                // Each entry's name is compared case-insensitively against fixed
                                // keys, and names that match none are ignored. If a name appears
                                // twice, the later entry wins because it is written last.
                                List<TokenKeyDetail> mData1 = AddUserData.getData().getKeyDetail();
                                for (TokenKeyDetail mdata : mData1) {
                                    if (mdata.getName().equalsIgnoreCase("LocationIQKey")) {
                                        // This value is stored as received, without trimming, both
                                        // in memory and in preferences.
                                        AdviceUtils.locationIqKey = mdata.getValue();
                                        AppPreferences.setLocationIqKey(context,mdata.getValue());

                                    }
                                    if (mdata.getName().equalsIgnoreCase("GoogleApiKey")) {
                                        if(mdata.getValue()!=null)
                                        {
                                            AppPreferences.setGoogleApiKey(context,mdata.getValue().trim());
                                            // Places is initialized with the same trimmed key that
                                            // was just saved, so the Places SDK uses the latest
                                            // key.
                                            Places.initialize(context, mdata.getValue().trim());
                                        }
                                    }
                                    if (mdata.getName().equalsIgnoreCase("PaymentOption")) {
                                        if(mdata.getValue()!=null)
                                        {
                                            // Any value other than "sdk", in any case, turns this
                                            // on. For example, "SDK" gives false and "web" gives
                                            // true.
                                            AdviceUtils.paymentWithoutSdk = !mdata.getValue().equalsIgnoreCase("sdk");
                                        }
                                    }

                                    if (mdata.getName().equalsIgnoreCase("AGORA_TOKEN_APP_ID")){
                                        if(mdata.getValue()!=null)
                                        {
                                            AppPreferences.setAgoraAppId(context,mdata.getValue().trim());

                                        }
                                    }

                                    if (mdata.getName().equalsIgnoreCase("AGORA_CHAT_APP_ID")){
                                        if(mdata.getValue()!=null)
                                        {
                                            // The trimmed id is kept both in the static field and
                                            // in preferences.
                                            AppUtils.agoraChatId=mdata.getValue().trim();
                                            AppPreferences.setAgoraChatId(context,mdata.getValue().trim());

                                        }
                                    }

                                    if (mdata.getName().equalsIgnoreCase("PusherKey")){
                                        if(mdata.getValue()!=null)
                                        {
                                            AppUtils.pusherKey=mdata.getValue().trim();
                                            // Preferences are written from the static field, so
                                            // both hold the same trimmed value.
                                            AppPreferences.setPusherKey(context,AppUtils.pusherKey);

                                        }
                                    }
                                    if(mdata.getName().equalsIgnoreCase("SendBirdKey"))
                                    {
                                        if(mdata.getValue()!=null)
                                        {
                                            AppPreferences.setSendbirdAppId(context,mdata.getValue().trim());
                                        }
                                    }

                                    if(mdata.getName().equalsIgnoreCase("InstaBug"))
                                    {
                                        if(mdata.getValue()!=null)
                                        {
                                            AppPreferences.setInstaBugAppId(context,mdata.getValue().trim());
                                        }
                                    }
                                    if(mdata.getName().equalsIgnoreCase("ClusterKey"))
                                    {
                                        if(mdata.getValue()!=null)
                                        {
                                            // As with PusherKey, the static field is set first and
                                            // then copied to preferences.
                                            AppUtils.clusterKey =mdata.getValue().trim();
                                            AppPreferences.setClusterKey(context,AppUtils.clusterKey);
                                        }
                                    }

                                    if (mdata.getName().equalsIgnoreCase("IsFireBaseOtp")){
                                        if(mdata.getValue()!=null)
                                        {
                                            // Only "True", in any case, enables Firebase OTP. Any
                                            // other non-null value, such as "false" or "yes",
                                            // disables it.
                                            if (mdata.getValue().equalsIgnoreCase("True")){

                                                AppPreferences.setOtpFirebase(context,true);
                                            }
                                            else {
                                                AppPreferences.setOtpFirebase(context,false);
                                            }
                                            // The event name includes the raw value, for example
                                            // "vendor_otp_True".
                                            SharedHelpers.logEvent(mFirebaseAnalytics,"vendor_otp_" + mdata.getValue());

                                        }
                                    }


                                }


                                // The literal "sucess" is the marker this class passes to the
                                // listener on success.
                                lisner.getTokenRefresh(AddUserData,"sucess");
                            } else {
                                // This is reached when the refreshed token is missing, even though
                                // the static flags above may already have changed.
                                lisner.getTokenRefresh(null,"fail");
                            }

                        }
                    } else {
                        if (!call.isCanceled()) {

                            // Codes up to and including 500, except 404, try to read a server
                            // message. For example, a 401 with {"Message":"Expired"} sends null
                            // and "Expired", while a 404 or 502 sends "fail".
                            boolean isClientError = response.code() <= 500;
                            isClientError &= response.code() != 404;

                            if (isClientError) {

                                try {
                                    if (response.errorBody() != null) {

                                        // string() consumes the error body, so it can be read only
                                        // once.
                                        String jsonResponse = response.errorBody().string();
                                        if (!jsonResponse.isEmpty()) {
                                            JSONObject mError = new JSONObject(jsonResponse);
                                            String M = null;
                                            if (mError.has("Message")) {
                                                M = mError.getString("Message");
                                            }

                                            AddUserData = null;
                                            if (M != null) {
                                                lisner.getTokenRefresh(null,M);
                                            } else {
                                                lisner.getTokenRefresh(null,"fail");
                                            }
                                        } else {
                                            lisner.getTokenRefresh(null,"fail");
                                        }
                                    } else {
                                        lisner.getTokenRefresh(null,"fail");
                                    }
                                } catch (Exception e) {
                                    CrashReporter.getInstance().logException(e);
                                    lisner.getTokenRefresh(null,"fail");
                                    e.printStackTrace();
                                }
                            } else {
                                lisner.getTokenRefresh(null,"fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainBeanRefreshToken> call, @NonNull Throwable t) {
                    dismissDialog();
                    // A canceled call reaches no listener, even on failure.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {

                            // A timeout or an unknown host sends a localized resource string
                            // rather than a fixed tag; anything else sends "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getTokenRefresh(null,context.getResources().getString(R.string.timeoout_msg));
                            } else if (t instanceof UnknownHostException) {
                                lisner.getTokenRefresh(null,context.getResources().getString(R.string.no_internet));
                            } else {
                                lisner.getTokenRefresh(null,"fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning()
    {
        // isExecuted stays true after completion or cancel, so this shows that a request was
        // started, not that it is still running.
        return call != null && call.isExecuted();

    }



}
