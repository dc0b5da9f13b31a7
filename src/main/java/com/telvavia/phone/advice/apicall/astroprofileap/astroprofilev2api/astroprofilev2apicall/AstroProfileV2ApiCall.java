/*
 * Requests the version-two astrologer profile summary through Retrofit. It reports to an
 * AstroProfileSummeryV2GetDataInterface listener, sending success to one method and every failure
 * as a message to the other. The constructor picks the auth header once, and GetAstroDetail
 * enqueues the request and keeps it in the call field. The callback clears that field when its own
 * request completes, and isrunning and canelCall read the same field, so they only ever see the
 * latest unfinished request.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2apicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.AstroProfileSummeryV2GetDataInterface;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileMainDataV2;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroProfileV2ApiCall {
    /**
     * Header chosen at construction; if it is null, GetAstroDetail does nothing and no listener
     * method is called.
     */
    private String Authantecation;
    private Context context;
    /**
     * Latest enqueued request, reset to null by its own callback on completion; non-null means it
     * was started and has not finished.
     */
    private Call<AstroProfileMainDataV2> call;
    /**
     * Last decoded body, or null after an error; it is only passed straight to the listener.
     */
    private AstroProfileMainDataV2 AddUserData;
    private AstroProfileSummeryV2GetDataInterface lisner;

    public AstroProfileV2ApiCall(Context context, AstroProfileSummeryV2GetDataInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        // The user token header is preferred, and the app token header is the fallback.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    public void GetAstroDetail(String slug, Integer astrologerLoginId, String appType) {
        // The context is also required because the error texts are loaded from its resources.
        if (Authantecation != null && context != null) {
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            // An id of 0 is sent as absent
            if (astrologerLoginId != null && astrologerLoginId == 0) {
                astrologerLoginId = null;
            }
            // Overwrites any earlier request without cancelling it, so both requests can still
            // report to the listener.
            call = apicallInterface.getAstroProfileSummaryV5(Authantecation, astrologerLoginId, appType, slug);
            call.enqueue(new Callback<AstroProfileMainDataV2>() {
                @Override
                public void onResponse(Call<AstroProfileMainDataV2> call, Response<AstroProfileMainDataV2> response) {
                    // Cleared only if this is still the current request, so that a late callback
                    // from a replaced request cannot null out a newer one and make isrunning
                    // report false while that one is in flight.
                    if (AstroProfileV2ApiCall.this.call == call) AstroProfileV2ApiCall.this.call = null;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The shared static response code is updated only on success.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // The body may be null even on a successful code, and it is passed on
                            // as is.
                            lisner.getAstroprofileV2ApiDataSuccess(AddUserData);
                        }
                    } else {
                        // A cancelled request reports nothing to the listener.
                        if (!call.isCanceled()) {
                            // Codes 500 and 404 skip parsing and get the generic
                            // technical-difficulties resource text.
                            if (response.code() != 500 && response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        // Reading the body can throw IOException, and bad JSON
                                        // throws from Gson; the catch blocks below handle both.
                                        ErrorPojoClass Erropjo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (Erropjo != null && Erropjo.getMessage() != null) {
                                            lisner.getAstroprofileV2ApiDataError(Erropjo.getMessage());
                                        } else {
                                            // Used when the error JSON has no message field or
                                            // parses to null.
                                            lisner.getAstroprofileV2ApiDataError(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                        }
                                    } else {
                                        lisner.getAstroprofileV2ApiDataError(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                    }

                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstroprofileV2ApiDataError(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstroprofileV2ApiDataError(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                }
                            } else {
                                lisner.getAstroprofileV2ApiDataError(context.getResources().getString(R.string.Technical_Difficulties_try_some_time));

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AstroProfileMainDataV2> call, Throwable throwable) {
                    if (AstroProfileV2ApiCall.this.call == call) AstroProfileV2ApiCall.this.call = null;
                    // Cancelled requests stay silent here as well.
                    if (!call.isCanceled()) {
                        throwable.printStackTrace();
                        // Only this path checks the listener for null before calling it.
                        if (lisner != null) {
                            if (throwable instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getAstroprofileV2ApiDataError("InterNet Connection is Slow Please Try Again");

                            } else if (throwable instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getAstroprofileV2ApiDataError("Please check your internet connection.");

                            } else {
                                AddUserData = null;
                                lisner.getAstroprofileV2ApiDataError("Please check your internet connection.");

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Because the callback nulls call, true means enqueued, not cancelled and not yet completed.
     * For example, right after canelCall() this returns false, before any callback has arrived.
     */
    public boolean isrunning() {
        if (call != null) {
            if (call.isExecuted() && !call.isCanceled()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Retrofit then delivers onFailure with isCanceled() true; the callback clears the field and
     * calls no listener method.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
    }
}
