/*
 * Requests the logged-in user's loyalty bonus packs through Retrofit and reports the outcome to a
 * listener. The constructor captures the context, the listener and a bearer token. Each call to
 * getLoginUserLoyaltyPoint enqueues a new request and stores it as the current call. The callback
 * sends a successful body to the listener, or it turns an HTTP error or a network failure into a
 * message string. A canceled call reports nothing to the listener, which lets canelCall silence a
 * request that is still pending.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltyloginuserpointapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.LoyaltyLoginUserPointListener;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointMainResponseBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crash.CrashReporter;

public class LoyaltyLoginUserPointApiCall {
    private final LoyaltyLoginUserPointListener mLoyaltyContactUsListener;
    private final Context mContext;
    /**
     * The token is read once in the constructor, so a token that changes later is only used by a
     * new instance.
     */
    private final String mAuthentication;
    /**
     * Holds only the most recent request, so canelCall and isrunning act on the latest call and
     * ignore any earlier one still pending.
     */
    private Call<LoyaltyLoginPointMainResponseBody> mCall;
    /**
     * Set to the last successful body; most error paths reset it to null, but the generic
     * exception catch and the non-parsed status branch leave it unchanged.
     */
    private LoyaltyLoginPointMainResponseBody mAddUserData;

    public LoyaltyLoginUserPointApiCall(Context context, LoyaltyLoginUserPointListener loyaltyContactUsListener){
        this.mContext = context;
        this.mLoyaltyContactUsListener = loyaltyContactUsListener;
        mAuthentication = AdviceUtils.getBearerToken(context);
    }

    public void canelCall()
    {
        // Retrofit still runs the callback after a cancel, usually onFailure, but the isCanceled
        // checks there keep the listener from hearing about it.
        if (mCall != null)
            mCall.cancel();
    }

    /**
     * Returns at once; the result arrives later through the callback below, and isFromEvent is
     * handed back to the listener unchanged on success.
     */
    public void getLoginUserLoyaltyPoint(String userId, boolean isFromEvent){

        mCall = ApiUtils
                .getApiService()
                .getLoginUserLoyaltyBonusPack(mAuthentication,userId);

        mCall.enqueue(new Callback<LoyaltyLoginPointMainResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyLoginPointMainResponseBody> call, @NonNull Response<LoyaltyLoginPointMainResponseBody> response) {
                // isSuccessful covers codes 200 to 299; the body is passed on as is, so the
                // listener can receive null, for example on a 204.
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        mAddUserData = response.body();
                        mLoyaltyContactUsListener.setLoyaltyLoginUserPoints(mAddUserData, isFromEvent);
                    }
                } else {
                    if (!call.isCanceled()){
                        int statusCode = response.code();
                        // Together these flags select which error bodies are parsed: 400 and 500
                        // are parsed, while 404 gives the generic message and so do 502 or 503,
                        // because they exceed 500. Other non-2xx codes up to 500, such as 3xx,
                        // also reach the parser.
                        boolean client = statusCode <= 500;
                        boolean server = statusCode != 404;
                        if (client & server) {
                            try {
                                if (response.errorBody() != null){
                                    // string() reads and consumes the body, so it can be read only
                                    // once; an IOException here goes to the first catch.
                                    String string = response.errorBody().string();
                                    // An empty or absent error body gets the generic message.
                                    if (!string.isEmpty()) {
                                        // A body that is not a JSON object throws a JSONException,
                                        // which the general Exception catch logs before it sends
                                        // the generic message.
                                        JSONObject jsonObject = new JSONObject(string);
                                        String error = null;
                                        // The has check keeps getString from throwing when the
                                        // body is valid JSON but lacks "Message", so that case
                                        // gets the generic message instead.
                                        if (jsonObject.has("Message")) {
                                            error = jsonObject.getString("Message");
                                        }
                                        mAddUserData = null;
                                        if (error != null){
                                            mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(error);
                                        }else {
                                            mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                                        }
                                    } else {
                                        mAddUserData = null;
                                        mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                                    }
                                } else {
                                    mAddUserData = null;
                                    mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                                }
                            } catch (IOException ioException) {
                                // A failure while reading the error body is logged, and the
                                // listener gets the generic message.
                                CrashReporter.getInstance().logException(ioException);
                                mAddUserData = null;
                                mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                            }catch (Exception e) {
                                CrashReporter.getInstance().logException(e);
                                mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                            }
                        } else {
                            // Reached for 404 and for any code above 500, with no attempt to read
                            // the error body.
                            mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyLoginPointMainResponseBody> call, @NonNull Throwable t) {
                // The null check here is the only guard on the listener; onResponse calls it
                // directly, so it must be non-null there.
                if (!call.isCanceled() && mLoyaltyContactUsListener != null) {
                    // A timeout maps to the connect-exception text, an unresolvable host maps to
                    // the connection-failure text, and any other throwable gets the generic
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        mAddUserData = null;
                        mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.connectException));
                    }
                    else if (t instanceof UnknownHostException) {
                        mAddUserData = null;
                        mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.internet_connection_failure));
                    }
                    else {
                        mAddUserData = null;
                        mLoyaltyContactUsListener.setLoyaltyLoginUserPointError(mContext.getResources().getString(R.string.some_thing_went_wrong));
                    }
                }
            }
        });
    }

    public boolean isrunning() {
        // isExecuted stays true once the call is enqueued, even after it finishes or is canceled,
        // so this reports whether the latest request was ever started, not whether it is still in
        // flight.
        return mCall != null && mCall.isExecuted();
    }
}
