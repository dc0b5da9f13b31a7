/*
 * Fetches one order's summary over Retrofit and reports the outcome to a single listener. The
 * constructor reads the bearer token once, GetUserOrderSummaryV2 builds and enqueues the call, and
 * the callback turns each outcome into at most one listener call, staying silent if the call was
 * cancelled. Error text comes from the server's JSON "Message" field when present, otherwise from
 * fixed strings or the server_error resource. canelCall and isrunning act only on the call stored
 * last, so a new request replaces the one they reach.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2apicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.OrderSummaryV2Interface;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSummaryV2ApiCall {
    /**
     * Captured once at construction; if it is null, GetUserOrderSummaryV2 does nothing and the
     * listener is never called.
     */
    private final String Authantecation;
    private final Context context;
    private final OrderSummaryV2Interface lisner;
    private ApicallInterface apiInterface;
    private Call<OrderSummaryV2MainResponse> call;
    /**
     * Last successful body; several error paths reset it to null.
     */
    private OrderSummaryV2MainResponse AddUserData;

    public OrderSummaryV2ApiCall(Context context, OrderSummaryV2Interface lisner){

        this.context=context;
        this.lisner=lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    public void GetUserOrderSummaryV2(String orderid) {

        if (Authantecation != null) {

            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getUserRechargeOrderSummaryV2(Authantecation,orderid);
            // enqueue runs the request asynchronously; Retrofit on Android delivers these
            // callbacks on the main thread.
            call.enqueue(new Callback<OrderSummaryV2MainResponse>() {
                @Override
                public void onResponse(@NonNull Call<OrderSummaryV2MainResponse> call, @NonNull Response<OrderSummaryV2MainResponse> response) {
                    if (response.isSuccessful()) {

                        // A cancel that lands after the response arrived still suppresses
                        // delivery, so a caller that cancelled gets no callback.
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            lisner.onOrderSummaryV2Success(AddUserData);
                        }
                    } else if (!call.isCanceled()) {
                        // Codes above 500 and 404 skip body parsing; a plain 500 and other 4xx
                        // codes fall through to read the error body.
                        if (response.code() > 500 | response.code() == 404) {
                            lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                            return;
                        }

                        try {
                            if (response.errorBody() != null) {
                                // string() consumes the body, so it can be read only once.
                                String errorBody = response.errorBody().string();
                                if (!errorBody.isEmpty()) {
                                    // A non-JSON body such as an HTML page makes JSONObject throw,
                                    // and the generic catch below still reports server_error.
                                    JSONObject jsonObject = new JSONObject(errorBody);
                                    String message = null;

                                    // Only the exact key counts: {"Message":"Order not found"}
                                    // yields that text, while a lowercase "message" key falls back
                                    // to server_error.
                                    if (jsonObject.has("Message")) {
                                        message = jsonObject.getString("Message");
                                    }
                                    AddUserData = null;
                                    if (message != null) {
                                        lisner.onOrderSummaryV2Error(message);
                                    } else {
                                        lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                                    }
                                } else {
                                    lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                                }
                            } else {
                                lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                            }

                        } catch (IOException e) {
                            // Reading the error body can throw IOException; it is recorded and the
                            // listener still gets server_error.
                            SharedHelpers.recordAndPrint(e);
                            lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                        } catch (Exception e) {
                            SharedHelpers.recordException(e);
                            lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OrderSummaryV2MainResponse> call, @NonNull Throwable t) {
                    // Retrofit also reports a cancelled call through onFailure, so this check
                    // keeps cancellation silent.
                    if (!call.isCanceled()) {

                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and UnknownHostException, the usual sign of no
                            // connectivity, get their own messages; any other failure falls back
                            // to server_error.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onOrderSummaryV2Error("InterNet Connection is Slow Please Try Again");
                            }else if (t instanceof UnknownHostException) {
                                // Handle no internet connection error
                                AddUserData = null;
                                lisner.onOrderSummaryV2Error("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onOrderSummaryV2Error(context.getResources().getString(R.string.server_error));
                            }
                        }

                    }
                }
            });
        }

    }


    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted stays true after the call finishes or is cancelled, so this reports that a
     * request was started, not that it is still in flight.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
