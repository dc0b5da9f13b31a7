/*
 * Runs one paged, keyword-searched akin astrologer-list request at a time through Retrofit and
 * hands every outcome to a single AstrologersMainListInterface method as a data and message pair.
 * The token header is read once in the constructor, and checkRunning blocks a second request until
 * the current call's callback or canelCall clears it. On success the body goes out with "sucess";
 * on error the data is null and the message is the server's text, "fail" or a network message.
 */
package com.telvavia.phone.advice.apicall.userakinstrologerlistcall.astrolistapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata.Mainlistdata;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.AstrologersMainListInterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAstroListApiCall {

    private Call<Mainlistdata> call;
    private Mainlistdata AddUserData;
    private AstrologersMainListInterface lisner;
    private String Authantecation;
    private Context context;
    /**
     * Set on enqueue and cleared only by a callback that belongs to the stored call, so a late
     * callback from a cancelled request cannot free the guard of the request that replaced it.
     */
    private boolean checkRunning;

    public GetAstroListApiCall(Context context, AstrologersMainListInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = CommenUtil.getTokenHeader(context);
        checkRunning = false;
    }

    /**
     * Nothing is sent and the listener is not called when the token is null or a request is still
     * in flight.
     */
    public void getMyAkinAstrologerslistApi(String searchKeyword, Integer currentPage, Integer pageSize) {
        if (Authantecation != null & !checkRunning) {
            checkRunning = true;
            call = ApiUtils.getApiService().getAstrologerAkinMyList(Authantecation, searchKeyword, currentPage, pageSize);
            call.enqueue(new Callback<Mainlistdata>() {
                @Override
                public void onResponse(Call<Mainlistdata> call, Response<Mainlistdata> response) {
                    if (call == GetAstroListApiCall.this.call) {
                        checkRunning = false;
                    }
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            // Retrofit can return a null body for a successful response with no
                            // content, and the listener still receives "sucess" with that null.
                            lisner.getAstrologerMainListint(AddUserData, "sucess");
                        } else if (response.code() != 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            try {
                                if (response.errorBody() != null) {
                                    // A body that parses to null or has no message falls back to
                                    // "fail"; unreadable or malformed bodies are caught below,
                                    // recorded in Crashlytics and also give "fail".
                                    ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    AddUserData = null;
                                    if (epc != null && epc.getMessage() != null) {
                                        lisner.getAstrologerMainListint(AddUserData, epc.getMessage());
                                    } else {
                                        lisner.getAstrologerMainListint(null, "fail");
                                    }
                                } else {
                                    lisner.getAstrologerMainListint(null, "fail");
                                }
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getAstrologerMainListint(null, "fail");
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                lisner.getAstrologerMainListint(null, "fail");
                            }
                        } else {
                            lisner.getAstrologerMainListint(null, "fail");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Mainlistdata> call, Throwable t) {
                    if (call == GetAstroListApiCall.this.call) {
                        checkRunning = false;
                    }
                    if (!call.isCanceled()) {
                        // Only this path checks for a null listener; onResponse calls it without a
                        // check.
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                lisner.getAstrologerMainListint(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                lisner.getAstrologerMainListint(null, "Please check your internet connection.");
                            } else {
                                // Any failure other than a timeout or an unknown host, such as a
                                // refused connection, reports the bare "fail" message.
                                lisner.getAstrologerMainListint(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean isrunning() {
        // True once a call has ever been enqueued, even after it finished or was cancelled,
        // because Retrofit's isExecuted does not reset.
        return call != null && call.isExecuted();
    }

    /**
     * Clears the guard at once; the cancelled call's onFailure then skips the listener because
     * isCanceled is true.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }
}
