/*
 * Fetches an astrologer profile summary through Retrofit and passes the result to a single
 * AstroProfileSummerGetDataLisner method, either as data with a status text or as null with a
 * message. The constructor fixes the auth header once. GetAstroDetail enqueues the request and
 * stores it in call, and the callback records each completed request in finishedCall. isrunning
 * compares those two fields to tell whether the latest request is still pending, and canelCall
 * cancels it so that its callback stays silent.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofileapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astroprofileap.AstroProfileMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.AstroProfileSummerGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroProfileGetApiCall {
    /**
     * Header chosen at construction; if it is null, GetAstroDetail does nothing and the listener
     * is never called.
     */
    private String Authantecation;
    private Context context;
    private Call<AstroProfileMainData> call;
    /**
     * Set by the callback to the request that just completed; isrunning compares it with call by
     * reference.
     */
    private Call<AstroProfileMainData> finishedCall;
    /**
     * Last decoded body, or null after an error; it is only handed straight to the listener.
     */
    private AstroProfileMainData AddUserData;
    private AstroProfileSummerGetDataLisner lisner;

    public AstroProfileGetApiCall(Context context, AstroProfileSummerGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        // The user token header is preferred, and the app token header is the fallback when there
        // is none.
        Authantecation = CommenUtil.getUserTokenHeader(context);
        if (Authantecation == null) {
            Authantecation = CommenUtil.getAppTokenHeader(context);
        }
    }

    public void GetAstroDetail(String slug, Integer astrologerLoginId, String appType) {
        if (Authantecation != null && context != null) {
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            // An id of 0 is sent as absent
            if (astrologerLoginId != null && astrologerLoginId == 0) {
                astrologerLoginId = null;
            }
            // Each call overwrites this field without cancelling the previous request, so an
            // earlier request can still report to the listener.
            call = apicallInterface.getAstroProfileSummary(Authantecation, astrologerLoginId, appType, slug);
            call.enqueue(new Callback<AstroProfileMainData>() {
                @Override
                public void onResponse(Call<AstroProfileMainData> call, Response<AstroProfileMainData> response) {
                    // Recorded before any branch, so isrunning turns false even when the call was
                    // cancelled and the listener is not invoked.
                    finishedCall = call;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The shared static response code is updated only on a successful,
                            // uncancelled response.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // Success is signalled by the literal "sucess"; the body passed with
                            // it may still be null.
                            lisner.getAstroProfileData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes 500 and 404 skip body parsing and report null with "fail".
                            if (response.code() != 500 && response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                try {
                                    if (response.errorBody() != null) {
                                        // Reading the error body can throw IOException, and
                                        // malformed JSON throws from Gson; both are caught below.
                                        ErrorPojoClass Erropjo = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        AddUserData = null;
                                        if (Erropjo != null && Erropjo.getMessage() != null) {
                                            lisner.getAstroProfileData(AddUserData, Erropjo.getMessage());
                                        } else {
                                            lisner.getAstroProfileData(AddUserData, "fail");
                                        }
                                    } else {
                                        lisner.getAstroProfileData(null, "fail");
                                    }

                                } catch (IOException e) {
                                    // Reached when reading or parsing the error body throws; the
                                    // listener still gets the generic "fail".
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstroProfileData(AddUserData, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAstroProfileData(AddUserData, "fail");
                                }
                            } else {
                                lisner.getAstroProfileData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AstroProfileMainData> call, Throwable throwable) {
                    finishedCall = call;
                    // A cancelled request reports nothing, so callers that cancel must not wait
                    // for a callback.
                    if (!call.isCanceled()) {
                        throwable.printStackTrace();
                        // Unlike onResponse, this path checks the listener for null before calling
                        // it.
                        if (lisner != null) {
                            // A timeout and an unresolved host each get their own message; any
                            // other failure is reported as "fail".
                            if (throwable instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getAstroProfileData(null, "InterNet Connection is Slow Please Try Again");

                            } else if (throwable instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getAstroProfileData(null, "Please check your internet connection.");

                            } else {
                                AddUserData = null;
                                lisner.getAstroProfileData(null, "fail");

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * True only while the latest request has been executed, has not been cancelled and has not yet
     * completed. For example, once request A completes, finishedCall == call, so the result is
     * false.
     */
    public boolean isrunning() {
        if (call != null) {
            if (call.isExecuted() && !call.isCanceled() && finishedCall != call) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * After cancel, the callback sees isCanceled() and skips the listener.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
    }
}
