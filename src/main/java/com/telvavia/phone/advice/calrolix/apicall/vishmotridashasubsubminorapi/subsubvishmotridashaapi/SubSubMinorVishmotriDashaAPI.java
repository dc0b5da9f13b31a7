/*
 * Requests sub-sub-minor dasha data from the astrology API service over Retrofit and reports each
 * outcome to a single listener as a MainDataMajorDasha plus a message. The constructor reads the
 * bearer token once. GetPhoneConsultCallApi builds the request from its arguments and from values
 * held in AdviceUtils, enqueues it, and keeps the Call in a field so canelCall and isrunning can
 * act on it. Results arrive asynchronously in the callback, which also stores the body or null in
 * the AddUserData field.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubminorapi.subsubvishmotridashaapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubminorapi.SubSubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubSubMinorVishmotriDashaAPI {
    ApicallInterface apiInterface;
    Context context;
    SubSubMinorVismotriDashaDataInterFace lisner;
    Call<MainDataMajorDasha> call;
    MainDataMajorDasha AddUserData;
    /**
     * Read once at construction, so a token stored later is not seen by this instance. A null
     * token stops every request.
     */
    String Authantecation;

    public SubSubMinorVishmotriDashaAPI(Context context, SubSubMinorVismotriDashaDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    public void GetPhoneConsultCallApi(String date, String time,
                                       String location, String requestValue) {
        // Joined with slashes and sent as the last request argument: date "D", time "T" and
        // location "L" give "D/T/L".
        String dateTime = date + "/" + time + "/" + location;
        // With no token, no request is made, the call field keeps its previous value and the
        // listener hears nothing.
        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            // AdviceUtils values are read at the moment of each call. A second call replaces the
            // stored Call, so canelCall afterwards stops only the latest request.
            call = apiInterface.postSubSubMinorVishmottariDasha(Authantecation, requestValue, AdviceUtils.savedInt6, AdviceUtils.savedInt7,
                    AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3,
                    AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, dateTime);
            call.enqueue(new Callback<MainDataMajorDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMajorDasha> call, @NonNull Response<MainDataMajorDasha> response) {
                    if (response.isSuccessful()) {
                        // A cancelled call is dropped silently, so the listener gets no result
                        // after canelCall.
                        if (call.isCanceled()) {

                        } else {
                            int statusCode = response.code();
                            AddUserData = response.body();
                            // On success the body, possibly null, goes out with the literal
                            // message "sucess". The other paths pass a server message, the generic
                            // resource string, "fail" or a timeout text.
                            lisner.getSubSubMinorVishotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (call.isCanceled()) {

                        } else {
                            int statusCode = response.code();
                            // Non-2xx codes up to and including 500 try to read a server message,
                            // while codes above 500 get null with "fail". For example, 404 with
                            // body {"Message":"Bad input"} gives null and "Bad input", while 503
                            // gives null and "fail".
                            if (statusCode <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {
                                        // The error body stream is read once here. An IOException
                                        // from reading goes to the first catch, which only records
                                        // it.
                                        String msg = response.errorBody().string();
                                        if (!msg.isEmpty()) {
                                            // Text that is not a JSON object throws a
                                            // JSONException, which the general catch turns into
                                            // the generic something_went_wrong_ string.
                                            JSONObject object = new JSONObject(msg);
                                            String message = null;
                                            // A body without a "Message" key falls back to the
                                            // generic resource string.
                                            if (object.has("Message"))
                                                message = object.getString("Message");
                                            if (message != null)
                                                lisner.getSubSubMinorVishotriDashaData(AddUserData, message);
                                            else
                                                lisner.getSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                        } else {
                                            lisner.getSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                        }

                                    } else {
                                        lisner.getSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                    }

                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                }
                            } else {
                                lisner.getSubSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMajorDasha> call, @NonNull Throwable t) {
                    if (call.isCanceled()) {

                    } else {
                        t.printStackTrace();
                        // The listener is checked for null on this path before any result is sent.
                        if (lisner != null) {
                            AddUserData = null;
                            // Timeouts get a slow-connection text, and every other failure, such
                            // as no network, gets "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getSubSubMinorVishotriDashaData(null, "InterNet Connection is Slow Please Try Again");
                            } else {
                                lisner.getSubSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Retrofit answers cancel by calling onFailure with isCanceled() true, which the callback
     * ignores. Before the first request, call is null and this does nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * isExecuted() turns true once the call is enqueued and stays true after it completes or is
     * cancelled, so this reports that a request was started, not that one is in flight.
     */
    public boolean isrunning() {
        return (call != null && call.isExecuted());
    }


}
