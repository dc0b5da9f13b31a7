/*
 * Requests IP address details through ApiUtils.getIpDetail() and hands the result to a
 * getIpAddressLisnear. The listener's getIpAddress always receives data plus a status string. That
 * is "sucess" with the parsed body, "fail" with null, or a connection message with null. Cancelled
 * calls report nothing, and isrunning and canelCall act on the latest call.
 */
package com.telvavia.phone.advice.apicall.getipaddress.getipaddressapicall;

import android.content.Context;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.getipaddress.getIpAddressLisnear;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetIpAddressAPiCall {
    private Context context;
    private getIpAddressLisnear lisner;
    /**
     * Keeps the last received body; failure paths reset it to null.
     */
    private IPAddressData AddUserData;
    private Call<IPAddressData> call;


    public GetIpAddressAPiCall(Context context, getIpAddressLisnear lisner) {
        this.context = context;
        this.lisner = lisner;
    }

    public void getIpAddress() {

        // Each call creates a new request and replaces the stored one.
        call = ApiUtils.getIpDetail().getIpAddress();
        call.enqueue(new Callback<IPAddressData>() {
            @Override
            public void onResponse(Call<IPAddressData> call, Response<IPAddressData> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        ServiceConstant.responseCode = response.code();
                        AddUserData = response.body();
                        // The status string is passed exactly as spelled, so a listener matching
                        // it must use "sucess". The body can still be null here.
                        lisner.getIpAddress(AddUserData, "sucess");

                    }
                } else {
                    if (!call.isCanceled()) {
                        // Unsuccessful HTTP responses carry no detail; only "fail" is reported.
                        lisner.getIpAddress(null, "fail");

                    }
                }
            }

            @Override
            public void onFailure(Call<IPAddressData> call, Throwable t) {
                if (!call.isCanceled()) {

                    t.printStackTrace();

                    // The listener null check exists only in onFailure; onResponse calls it
                    // directly.
                    if (lisner != null) {
                        // Timeouts and unknown hosts get user-facing messages, and any other
                        // failure reports "fail".
                        if (t instanceof SocketTimeoutException) {

                            AddUserData = null;
                            lisner.getIpAddress(null, "InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.getIpAddress(null, "Please check your internet connection.");
                        } else {
                            AddUserData = null;
                            lisner.getIpAddress(null, "fail");
                        }
                    }
                }
            }
        });
    }


    /**
     * Returns true once the stored call has been enqueued, including after it has finished or been
     * cancelled, because isExecuted does not reset.
     */
    public boolean isrunning() {

        if (call != null) {
            if (call.isExecuted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancelling makes Retrofit invoke onFailure with isCanceled true, which is suppressed above,
     * so the listener hears nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }


}
