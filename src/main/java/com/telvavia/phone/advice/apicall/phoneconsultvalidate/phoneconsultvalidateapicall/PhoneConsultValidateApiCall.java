/*
 * Sends one consult-validation request through the shared Retrofit service and reports the outcome
 * to the listener given at construction. phoneConsultValidate picks one of two endpoints by the
 * free-five-minute flag, stores the call in mCall and enqueues it. The callback then hands the
 * listener either the parsed body or one error string, using the server's "Message" field when it
 * can and a localized retry text otherwise. canelCall and isrunning act on whichever call was
 * started last, and a cancelled call reports nothing to the listener. A successful response also
 * writes its status code to the static ApiState.responseCode.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidateapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.PhoneConsultValidateInterface;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import util.ApiState;
import util.AppConstants;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneConsultValidateApiCall {

    /**
     * Holds the body of the latest successful response; the parsed-error-body path and every
     * network-failure path reset it to null before notifying the listener.
     */
    private PhoneConsultResponsen mAddUserData;
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Replaced on every phoneConsultValidate call, so canelCall and isrunning only see the most
     * recent request.
     */
    private Call<PhoneConsultResponsen> mCall;
    private final PhoneConsultValidateInterface mPhoneConsultValidateListener;

    public PhoneConsultValidateApiCall(Context context, PhoneConsultValidateInterface phoneConsultValidateInterface)
    {
        mContext = context;
        // The authentication value is read once here and reused for every request made through
        // this instance.
        mAuthentication = AppConstants.getAuthentication(context);
        mPhoneConsultValidateListener = phoneConsultValidateInterface;
    }

    /**
     * Does nothing if no request has been started yet; after cancelling, both callbacks skip the
     * listener because each checks isCanceled first.
     */
    public void canelCall()
    {
        if (mCall != null)
        {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call has been enqueued, so this also returns true
     * after the request has finished or been cancelled.
     */
    public boolean isrunning()
    {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Free-five-minute requests go to phoneConsultValidateV6, which also receives the flag; all
     * others go to initPhoneConsultValidate without it. The same flag is passed back to the
     * listener with the response.
     */
    public void phoneConsultValidate(double mAmount, String mAstrologerId, String mtConsultation,boolean mIsNetmeraPay,boolean isFreeFiveMin)
    {
        ApicallInterface apicallInterface = ApiUtils.getApiService();
        if(isFreeFiveMin)
            mCall=apicallInterface.phoneConsultValidateV6(mAuthentication,mAstrologerId,mtConsultation,mAmount,mIsNetmeraPay,isFreeFiveMin);
        else
            mCall = apicallInterface.initPhoneConsultValidate(mAuthentication,mAstrologerId,mtConsultation,mAmount,mIsNetmeraPay);
        // enqueue runs the request asynchronously; onResponse receives any HTTP status, while
        // onFailure receives transport errors and conversion failures.
        mCall.enqueue(new Callback<PhoneConsultResponsen>() {
            @Override
            public void onResponse(@NonNull Call<PhoneConsultResponsen> call, @NonNull Response<PhoneConsultResponsen> response) {

                if (response.isSuccessful())
                {
                    // A response that arrives after canelCall is dropped without notifying the
                    // listener.
                    if(!call.isCanceled())
                    {
                        ApiState.responseCode = response.code();
                        mAddUserData = response.body();
                        mPhoneConsultValidateListener.setPhoneConsultResponse(mAddUserData,isFreeFiveMin);
                    }
                }
                else
                {
                    if(!call.isCanceled())
                    {
                        // Server message is read only for codes up to 500, except 404
                        boolean mError = (response.code() <= 500) & (response.code() != 404);
                        if (mError) {
                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the error body, so it can be read only
                                    // once; it may throw IOException, which the handler below
                                    // catches.
                                    String errorBody = response.errorBody().string();
                                    String mError1=null;
                                    if(!errorBody.isEmpty())
                                    {
                                        // Non-JSON text makes JSONObject throw JSONException,
                                        // which the general Exception handler turns into the
                                        // generic message.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        if(jsonObject.has("Message")) {
                                            mError1 = jsonObject.getString("Message");
                                        }

                                        mAddUserData=null;
                                        // A JSON body without a "Message" key falls back to the
                                        // localized retry text.
                                        if(mError1!=null) {
                                            mPhoneConsultValidateListener.setPhoneConsultError(mError1);
                                        }
                                        else
                                        {
                                            mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                    }
                                    else
                                    {
                                        mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                                }
                                else
                                {
                                    mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                                }
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                            }
                        }
                        else
                        {
                            mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhoneConsultResponsen> call, @NonNull Throwable t) {
                // Failures caused by canelCall are ignored, so the listener hears nothing for
                // cancelled requests.
                if(!call.isCanceled())
                {
                    t.printStackTrace();
                    if(mPhoneConsultValidateListener!=null) {
                        // Timeouts and unresolved hosts get fixed English texts; any other
                        // throwable gets the localized retry string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mPhoneConsultValidateListener.setPhoneConsultError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mPhoneConsultValidateListener.setPhoneConsultError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mPhoneConsultValidateListener.setPhoneConsultError(mContext.getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            }
        });
    }
}
