/*
 * Posts a GeoLocation to the address-update endpoint and reports the result through a single
 * listener method. The constructor reads the auth token header once. getUserAddress only sends
 * when both the token and the context are non-null. Success passes the body with "sucess". Errors
 * pass null with the server's message, "fail", or fixed English network texts. The latest call is
 * stored so isrunning and canelCall can inspect or cancel it, and cancelled calls never reach the
 * listener.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinateapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.GetDateUpdateAdressGeoCoordernate;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata.AddressByGeoCoorder;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallUpdateGeoCoordinate {

    /**
     * Last successful body; it is set to null only when a parsed error message is reported.
     */
    private AddressByGeoCoorder AddUserData;
    private Context context;
    /**
     * Read once at construction, and a null value blocks every request from this instance.
     */
    private String Authantecation;
    private GetDateUpdateAdressGeoCoordernate lisner;
    private Call<AddressByGeoCoorder> call;

    public ApiCallUpdateGeoCoordinate(Context context, GetDateUpdateAdressGeoCoordernate lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    /**
     * Sends nothing and never calls the listener when the token or context is null.
     */
    public void getUserAddress(GeoLocation geoLocation) {

        if (Authantecation != null && context != null) {
            ApicallInterface apiInterface = ApiUtils.getApiService();
            call = apiInterface.postUpdateAddressByGeoCoordinate(Authantecation, geoLocation);
            call.enqueue(new Callback<AddressByGeoCoorder>() {
                @Override
                public void onResponse(Call<AddressByGeoCoorder> call, Response<AddressByGeoCoorder> response) {
                    // Only this success branch records the HTTP status in the shared static field;
                    // error responses leave it unchanged.
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {

                            ServiceConstant.responseCode = response.code();

                            AddUserData =  response.body();
                            // The body may be null even on success, and the listener still
                            // receives "sucess".
                            lisner.getAdreesUpdateByGeoCooredenateData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Status 500 and 404 skip error-body parsing and report "fail".
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                try {

                                    if (response.errorBody() != null) {
                                        // Gson maps the error body onto ErrorPojoClass, whose
                                        // message is forwarded when present. Reading the body
                                        // string consumes it, so it is read only once.
                                        ErrorPojoClass epc = gson.fromJson(response.errorBody().string(),
                                                ErrorPojoClass.class);
                                        AddUserData = null;
                                        // When the error body is missing or has no message, the
                                        // listener gets "fail".
                                        if (epc != null && epc.getMessage() != null) {
                                            lisner.getAdreesUpdateByGeoCooredenateData(AddUserData, epc.getMessage());

                                        } else {
                                            lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");
                                        }
                                    } else {
                                        lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");
                                    }

                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");
                                }
                            } else {
                                lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressByGeoCoorder> call, Throwable t) {

                    // Cancelled calls are skipped so canelCall produces no listener callback.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown-host errors get fixed English texts. Every
                            // other throwable, socket errors included, gets "fail".
                            if (t instanceof SocketTimeoutException)
                                lisner.getAdreesUpdateByGeoCooredenateData(null, "InterNet Connection is Slow Please Try Again");
                            else if (t instanceof UnknownHostException)
                                lisner.getAdreesUpdateByGeoCooredenateData(null, "Please check your internet connection.");

                            else
                                lisner.getAdreesUpdateByGeoCooredenateData(null, "fail");
                        }
                    }
                }
            });
        }
    }

    /**
     * Retrofit's isExecuted stays true after the call has been enqueued, even once it finishes or
     * is cancelled. This is false only before the first request.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }

    /**
     * Cancels only the most recent call, and its callbacks then skip the listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
