/*
 * Requests sub-sub-sub-minor dasha data from the astrology API service over Retrofit and passes
 * each outcome to one SubSubSubMinorVismotriDashaDataInterFace as a MainDataMajorDasha and a
 * message. The bearer token is fetched once in the constructor. GetPhoneConsultCallApi assembles
 * the request from its arguments and AdviceUtils values, enqueues it, and keeps the Call so
 * canelCall and isrunning can use it. The callback runs later and leaves the latest body, or null,
 * in AddUserData.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubsubminor.subsubsubminorvishmotridashaapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubsubminor.SubSubSubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubSubSubMinorVishMotriDashaAPI {
    ApicallInterface apiInterface;
    Context context;
    SubSubSubMinorVismotriDashaDataInterFace lisner;
    Call<MainDataMajorDasha> call;
    /**
     * Last result written by the callback: the body on success, or null after any handled error.
     */
    MainDataMajorDasha AddUserData;
    /**
     * Fetched once, so null here disables GetPhoneConsultCallApi for the life of this object.
     */
    String Authantecation;

    public SubSubSubMinorVishMotriDashaAPI(Context context, SubSubSubMinorVismotriDashaDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    public void GetPhoneConsultCallApi(String date, String time,
                                       String location, String dashaPlanet, String requestValue) {
        // Four slash-joined parts are sent as the final argument: "D", "T", "L" and planet "P"
        // become "D/T/L/P".
        String dateTime = date + "/" + time + "/" + location + "/" + dashaPlanet;
        // Without a token the method returns at once, sends nothing and never calls the listener.
        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            // Each call builds a fresh request with the current AdviceUtils values. Storing it
            // over the old Call means canelCall reaches only the most recent one.
            call = apiInterface.postSubSubSubMinorVishmottariDasha(Authantecation, requestValue, AdviceUtils.savedInt6, AdviceUtils.savedInt7,
                    AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3,
                    AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, dateTime);
            call.enqueue(new Callback<MainDataMajorDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMajorDasha> call, @NonNull Response<MainDataMajorDasha> response) {
                    if (response.isSuccessful()) {
                        // Ignoring cancelled calls keeps results from reaching the listener after
                        // canelCall.
                        if (call.isCanceled()) {

                        } else {
                            AddUserData = response.body();
                            // The body may be null, and the message on this path is always the
                            // literal "sucess".
                            lisner.getSubSubSubMinorVishotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (call.isCanceled()) {

                        } else {
                            int statusCode = response.code();
                            // Unsuccessful codes at or below 500 look for a server message, and
                            // higher ones yield null and "fail". A 400 whose body is
                            // {"Message":"Bad input"} yields null with "Bad input", while a 502
                            // yields null with "fail".
                            if (statusCode <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {
                                        // An IOException while reading lands in the first catch,
                                        // which records it without a listener call.
                                        String msg = response.errorBody().string();
                                        if (!msg.isEmpty()) {
                                            // Body text that is not a JSON object throws, and the
                                            // general catch then sends the generic
                                            // something_went_wrong_ text.
                                            JSONObject object = new JSONObject(msg);
                                            String message = null;
                                            // Without a "Message" key, the generic resource string
                                            // is sent instead.
                                            if (object.has("Message"))
                                                message = object.getString("Message");
                                            if (message != null)
                                                lisner.getSubSubSubMinorVishotriDashaData(AddUserData, message);
                                            else
                                                lisner.getSubSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                        } else {
                                            lisner.getSubSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                        }

                                    } else {
                                        lisner.getSubSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                    }

                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getSubSubSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.something_went_wrong_));
                                }
                            } else {
                                lisner.getSubSubSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMajorDasha> call, @NonNull Throwable t) {
                    if (call.isCanceled()) {

                    } else {
                        t.printStackTrace();
                        // Only this failure path checks the listener for null before reporting.
                        if (lisner != null) {
                            AddUserData = null;
                            // A timeout maps to a slow-connection text, and any other failure,
                            // such as a missing network, maps to "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getSubSubSubMinorVishotriDashaData(null, "InterNet Connection is Slow Please Try Again");
                            } else {
                                lisner.getSubSubSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Retrofit answers cancel with onFailure and isCanceled() true, which the callback ignores.
     * With call still null, this does nothing.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * isExecuted() becomes true on enqueue and never resets, so a finished or cancelled request
     * still counts as running here.
     */
    public boolean isrunning() {
        return (call != null && call.isExecuted());
    }


}
