/*
 * Fetches home-screen data for a country and location through Retrofit and reports each outcome to
 * the listener as one getHomeScreenDetails(data, status) call. The constructor picks the auth
 * header once, preferring the user token and falling back to the app token. GetHomeApiData
 * enqueues one request at a time under checkRunning, which the callbacks and canelCall clear. On
 * success the body goes out with "sucess". On HTTP errors and network failures the data is null
 * and the status is a server "Message", "fail" or a connection message.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.apicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.HomeScreen.beandata.MainData;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.HomeScreenAppiGetDataInterface;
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

public class HomeApi {
    /**
     * Set when a request is enqueued and cleared by onResponse, by a non-cancelled onFailure, or
     * by canelCall; while it is true, further GetHomeApiData calls do nothing.
     */
    private boolean checkRunning = false;
    private Context context;
    private Call<MainData> call;
    private MainData AddUserData;
    /**
     * Read only in the constructor; a null here means GetHomeApiData never sends a request.
     */
    private String Authantecation;
    ProgressDialog dialog;
    private HomeScreenAppiGetDataInterface lisner;
    private String counteyId;
    private ApicallInterface apiInterface;

    public HomeApi(Context context, HomeScreenAppiGetDataInterface lisner, String countryid) {
        this.context = context;
        this.lisner = lisner;
        this.counteyId = countryid;
        this.checkRunning = false;
        // The user token takes priority; the app token is read only when the user token is null.
        this.Authantecation = CommenUtil.getUserTokenHeader(this.context);
        if (this.Authantecation == null) {
            this.Authantecation = CommenUtil.getAppTokenHeader(this.context);
        }
        this.apiInterface = ApiUtils.getApiService();
    }

    public void GetHomeApiData(Double lat, Double log) {
        // Both the header and the idle check must hold, otherwise the method returns without
        // notifying the listener, so a skipped request produces no callback at all.
        if (this.Authantecation != null & !this.checkRunning) {
            this.checkRunning = true;
            this.call = this.apiInterface.getGetAstrologerExpo(this.Authantecation, this.counteyId, lat, log);
            this.call.enqueue(new Callback<MainData>() {
                public void onResponse(Call<MainData> call, Response<MainData> response) {
                    // Cleared before the cancel check, so even a response to a cancelled call
                    // frees the instance for the next request.
                    HomeApi.this.checkRunning = false;
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int responseCode = response.code();
                            // Stores the status code in a shared static field that other code can
                            // read; only successful responses update it here.
                            ServiceConstant.responseCode = responseCode;
                            HomeApi.this.AddUserData = response.body();
                            // The body may be null for an empty success response; the listener
                            // receives it as is, with the status "sucess".
                            HomeApi.this.lisner.getHomeScreenDetails(HomeApi.this.AddUserData, "sucess");
                        }
                    } else if (!call.isCanceled()) {
                        // A 500, a 404 or a missing error body reports "fail". Other codes look
                        // for a case-sensitive "Message" key. For example, a 401 with
                        // {"Message":"x"} passes "x", and a 401 without that key reports "fail".
                        if (!(response.code() == 500 || response.errorBody() == null || response.code() == 404)) {
                            new GsonBuilder().create();
                            new ErrorPojoClass();
                            try {
                                if (response.errorBody() != null) {
                                    // An OkHttp response body can be read only once, so its text
                                    // is read a single time and parsed here.
                                    JSONObject errorOnj = new JSONObject(response.errorBody().string());
                                    if (errorOnj.has("Message")) {
                                        String mseesage = errorOnj.getString("Message");
                                        HomeApi.this.AddUserData = null;
                                        if (mseesage != null) {
                                            HomeApi.this.lisner.getHomeScreenDetails(HomeApi.this.AddUserData, mseesage);
                                        }
                                    } else {
                                        HomeApi.this.lisner.getHomeScreenDetails(null, "fail");
                                    }
                                }
                            } catch (JSONException e) {
                                // Reached for a body that is not a JSON object, such as an HTML
                                // error page; the listener still gets "fail".
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                HomeApi.this.lisner.getHomeScreenDetails(null, "fail");
                            } catch (IOException e2) {
                                FirebaseCrashlytics.getInstance().recordException(e2);
                                e2.printStackTrace();
                                HomeApi.this.lisner.getHomeScreenDetails(null, "fail");
                            }
                        } else {
                            HomeApi.this.lisner.getHomeScreenDetails(null, "fail");
                        }
                    }
                }

                public void onFailure(Call<MainData> call, Throwable t) {
                    // A cancelled call reports nothing and leaves checkRunning untouched here;
                    // canelCall has already cleared it.
                    if (!call.isCanceled()) {
                        HomeApi.this.checkRunning = false;
                        t.printStackTrace();
                        if (HomeApi.this.lisner != null) {
                            // Only a timeout gets the slow-connection text; an unknown host and
                            // every other failure share the check-connection text.
                            if (t instanceof SocketTimeoutException) {
                                HomeApi.this.AddUserData = null;
                                HomeApi.this.lisner.getHomeScreenDetails(HomeApi.this.AddUserData, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                HomeApi.this.AddUserData = null;
                                HomeApi.this.lisner.getHomeScreenDetails(HomeApi.this.AddUserData, "Please check your internet connection.");
                            } else {
                                HomeApi.this.AddUserData = null;
                                HomeApi.this.lisner.getHomeScreenDetails(HomeApi.this.AddUserData, "Please check your internet connection.");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call has been enqueued, so this also returns true
     * after the call completes or is cancelled, and false only before the first request.
     */
    public boolean isrunning() {
        if (this.call != null) {
            return this.call.isExecuted();
        }
        return false;
    }

    /**
     * Clearing the flag lets GetHomeApiData start a new request at once; the cancelled call's
     * callbacks skip the listener because they check isCanceled.
     */
    public void canelCall() {
        if (this.call != null) {
            this.call.cancel();
        }
        this.checkRunning = false;
    }
}
