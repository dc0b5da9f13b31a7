/*
 * Asks the server for address data matching a GeoLocation and hands the result to a
 * GetDateUpdateAddressLocation listener. The bearer token is read once in the constructor.
 * getUserAddress builds the Retrofit call, stores it so canelCall and isrunning can reach it, and
 * enqueues it. No dialog is shown. The request is sent only when both the token and the context
 * are non-null. For calls that were not cancelled, the listener gets the parsed body with
 * "sucess", or null with text from the error body, a string resource, or "fail".
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.GetDateUpdateAddressLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallUpdeLocation {
    private final Context context;
    /**
     * Fixed for the object's lifetime. A null value makes getUserAddress send nothing and never
     * call the listener.
     */
    private final String Authantecation;
    private final GetDateUpdateAddressLocation lisner;
    /**
     * The latest enqueued request. Each getUserAddress call overwrites it and nothing clears it.
     */
    private Call<AddressByLocationMainData> call;
    /**
     * Set on success. It is set back to null when an error message is parsed or the request fails,
     * but not for an empty or missing error body.
     */
    private AddressByLocationMainData AddUserData;

    public ApiCallUpdeLocation(Context context,GetDateUpdateAddressLocation lisner) {
        this.context=context;
        this.lisner=lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }
    public void getUserAddress(GeoLocation geoLocation) {
        if (Authantecation != null) {
            // The context is needed later to resolve error strings from resources, so without it
            // nothing is sent.
            if (context != null) {
                final ApicallInterface mService = ApiUtils.getApiService();
                call = mService.postUpdateAddressByLocation(Authantecation,geoLocation);
                call.enqueue(new Callback<AddressByLocationMainData>() {
                    @Override
                    public void onResponse(@NonNull final Call<AddressByLocationMainData> call, @NonNull final Response<AddressByLocationMainData> response) {
                        if (response.isSuccessful()) {
                            // Replies to a cancelled call are dropped here without notifying the
                            // listener.
                            if (!call.isCanceled()) {

                                int responseCode = response.code();
                                // get response body and parse with appropriate listener methods
                                AddUserData = response.body();
                                // The listener receives the body even when it is null, which
                                // Retrofit allows for an empty 2xx reply.
                                lisner.getAdreesUpdateByLocationData(AddUserData,"sucess");
                            }
                        } else {
                            if (!call.isCanceled()) {
                                // Codes up to 500 except 404 have their error body parsed, e.g.
                                // 400 or 500. A 404 and codes above 500, such as 503, skip parsing
                                // and report "fail".
                                if ((response.code() <= 500) & (response.code() != 404)) {
                                    try {

                                        if (response.errorBody() != null) {
                                            // string() consumes the body, so it is read once and
                                            // kept in jsonerror.
                                            final String jsonerror = response.errorBody().string();
                                            // An empty body is reported as "fail".
                                            if (!jsonerror.isEmpty()) {
                                                String errorMessage=null;
                                                // A body that is not JSON makes this throw
                                                // JSONException, which the generic catch reports as
                                                // "fail".
                                                JSONObject jsonObject = new JSONObject(jsonerror);
                                                if (jsonObject.has("Message"))
                                                    errorMessage = jsonObject.getString("Message");
                                                else
                                                    errorMessage = null;

                                                AddUserData = null;
                                                if (errorMessage!=null){
                                                    lisner.getAdreesUpdateByLocationData(null,errorMessage);
                                                }
                                                else {
                                                    // A JSON error body without a "Message" key gets the
                                                    // somethingwentwrong string. An empty or null body
                                                    // gets "fail" instead, so callers see different text
                                                    // for these cases.
                                                    lisner.getAdreesUpdateByLocationData(null, context.getResources().getString(R.string.somethingwentwrong));

                                                }

                                            } else {
                                                lisner.getAdreesUpdateByLocationData(null,"fail");
                                            }
                                        } else {
                                            lisner.getAdreesUpdateByLocationData(null,"fail");
                                        }

                                    } catch (IOException exception) {
                                        // An IOException while reading the body goes to SharedHelpers.recordAndPrint, and
                                        // the listener gets "fail".
                                        SharedHelpers.recordAndPrint(exception);
                                        lisner.getAdreesUpdateByLocationData(null,"fail");

                                    } catch (Exception exception) {
                                        SharedHelpers.recordException(exception);
                                        lisner.getAdreesUpdateByLocationData(null,"fail");

                                    }

                                } else {
                                    lisner.getAdreesUpdateByLocationData(null,"fail");
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddressByLocationMainData> call, @NonNull Throwable t) {
                        // Calls cancelled through canelCall end here and are ignored.
                        if (!call.isCanceled()) {
                            t.printStackTrace();
                            if (lisner != null) {
                                // Timeouts and unresolved hosts get localized messages from
                                // resources. Any other failure, such as a refused connection, gets
                                // "fail".
                                if (t instanceof SocketTimeoutException) {
                                    AddUserData = null;
                                    lisner.getAdreesUpdateByLocationData(null,context.getResources().getString(R.string.socket_time_out));
                                } else if (t instanceof UnknownHostException) {
                                    AddUserData = null;
                                    lisner.getAdreesUpdateByLocationData(null,context.getResources().getString(R.string.NoInteret));
                                } else {
                                    AddUserData = null;
                                    lisner.getAdreesUpdateByLocationData(null,"fail");
                                }

                            }


                        }
                    }


                });
            }

        }


    }

    /**
     * Cancelling routes the call to onFailure with isCanceled() true, so the listener receives
     * nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    // Call check if the call is executing or not
    public boolean isrunning() {
        // isExecuted stays true after the call completes or is cancelled, so this reports whether
        // a request was ever enqueued.
        return call != null && call.isExecuted();
    }
}
