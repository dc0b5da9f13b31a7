/*
 * Requests reverse geocoding for a latitude and longitude through the LocationIQ service obtained
 * from ApiUtils. It reports to a GeoCodingApiInterface listener: the parsed body on success,
 * otherwise an error message and a tag. getGeoCodeDetail stores the enqueued call so that
 * canelCall can stop it, and a cancelled call reports nothing.
 */
package com.telvavia.phone.advice.apicall.geocodingapicall.geocodingapicall;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.geocodingapicall.GeoCodingApiInterface;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoCodeApiCall {
    private final Context context;
    private final GeoCodingApiInterface lisner;
    private GeoCodeMainData AddUserData;
    private ProgressDialog dialog;
    private Call<GeoCodeMainData> call;

    public GeoCodeApiCall(Context context, GeoCodingApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
    }

    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The coordinates are passed on unchanged as strings, with AdviceUtils.getDisplayName as the
     * first argument and "json" as the format. A new request replaces the stored call.
     */
    public void getGeoCodeDetail(String lat, String lng) {
        call = ApiUtils.getLocationIQReverseDetail().getGeoCodeDetail(AdviceUtils.getDisplayName(context), "json", lat, lng);
        call.enqueue(new Callback<GeoCodeMainData>() {
            @Override
            public void onResponse(@NonNull Call<GeoCodeMainData> call, @NonNull Response<GeoCodeMainData> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        AddUserData = response.body();
                        // A successful response with no body still reaches getGeocodeDataSuccess,
                        // with null as its argument.
                        lisner.getGeocodeDataSuccess(AddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // The codes 429, 500, 401 and 403 report "LocationIQError" as the message
                        // and the code as the tag. Any other code, for example 502, reports "404"
                        // as the message and "502" as the tag, so listeners must read the tag to
                        // get the actual code.
                        if (response.code() == 429) {
                            lisner.getGeocodeDataError("LocationIQError", "429");
                        } else if (response.code() == 500) {
                            lisner.getGeocodeDataError("LocationIQError", "500");
                        } else if (response.code() == 401) {
                            lisner.getGeocodeDataError("LocationIQError", "401");
                        } else if (response.code() == 403) {
                            lisner.getGeocodeDataError("LocationIQError", "403");
                        } else {

                            lisner.getGeocodeDataError("404", String.valueOf(response.code()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeoCodeMainData> call, @NonNull Throwable t) {
                // Transport failures always carry the tag "Internet": a timeout sends the Timeout
                // string, a failed host lookup sends InternetConnectionMsg, and anything else
                // sends "fail".
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (lisner != null) {
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;
                            lisner.getGeocodeDataError(context.getResources().getString(R.string.Timeout), "Internet");
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.getGeocodeDataError(context.getResources().getString(R.string.InternetConnectionMsg), "Internet");
                        } else {
                            AddUserData = null;
                            lisner.getGeocodeDataError("fail", "Internet");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true while no request has been made, and true once one has been enqueued, because
     * Retrofit never clears isExecuted. It therefore cannot tell a finished or cancelled request
     * from a pending one.
     */
    public boolean isrunning() {
        if (call == null) {
            return true;
        } else {
            return call.isExecuted();
        }
    }
}
