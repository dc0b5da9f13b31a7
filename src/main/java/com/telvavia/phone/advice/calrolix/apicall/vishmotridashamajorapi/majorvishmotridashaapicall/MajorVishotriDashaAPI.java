/*
 * Issues one authenticated Retrofit request for a single caller string plus values held in static
 * AdviceUtils fields, and reports the outcome to a VishotriDashaInterFace listener. The bearer
 * token is read once in the constructor. GetPhoneConsultCallApi builds and enqueues the call and
 * keeps it in the call field, which canelCall and isrunning use afterwards. Results come back as a
 * body or null plus a string: the literal "sucess", a server message, the server_error resource
 * text, "fail" or a slow-connection text. Each callback checks isCanceled first, so cancelled
 * calls stay silent.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashamajorapi.majorvishmotridashaapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashamajorapi.VishotriDashaInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MajorVishotriDashaAPI {


    /**
     * Holds the Context for the token lookup in the constructor and for reading the server_error
     * string inside the callbacks.
     */
    Context context;
    VishotriDashaInterFace lisner;
    ApicallInterface apiInterface;
    /**
     * Body of the latest response; error paths hand null to the listener instead.
     */
    MainDataMajorDasha AddUserData;
    /**
     * Overwritten by every request, so only the most recent call can be cancelled or queried.
     */
    Call<MainDataMajorDasha> call;

    /**
     * Taken once at construction; if it is null, GetPhoneConsultCallApi sends nothing and never
     * calls the listener.
     */
    String Authantecation;


    public MajorVishotriDashaAPI(Context context, VishotriDashaInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Returns immediately after enqueuing; the listener is told later from the callback. subdasa
     * is the only caller value and follows the token. The AdviceUtils fields are read now, so
     * their current contents are what the server receives.
     */
    public void GetPhoneConsultCallApi(String subdasa) {
        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            call = apiInterface.postMajorVishmottariDasha(Authantecation,
                    subdasa,
                    AdviceUtils.savedInt6,
                    AdviceUtils.savedInt7,
                    AdviceUtils.savedInt10,
                    AdviceUtils.savedInt8,
                    AdviceUtils.savedInt9,
                    AdviceUtils.savedDouble3,
                    AdviceUtils.savedDouble4,
                    AdviceUtils.savedFloat2);
            call.enqueue(new Callback<MainDataMajorDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMajorDasha> call, @NonNull Response<MainDataMajorDasha> response) {
                    if (response.isSuccessful()) {
                        // Skips the listener when the call was cancelled after the response came
                        // in.
                        if (!call.isCanceled()) {
                            int code_success = response.code();
                            AddUserData = response.body();
                            lisner.getVishotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            int code = response.code();
                            String field = null;
                            // The 500 boundary is inclusive. A 404 whose error body is
                            // {"Message":"Not found"} reaches the listener as (null, "Not found").
                            // A 503 skips body parsing and yields (null, "fail").
                            if (code <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {

                                        // Reading string() drains the body, so it is read only
                                        // once and the result is kept in resBody.
                                        String resBody = response.errorBody().string();
                                        if (!resBody.isEmpty()) {
                                            // A body that is not a JSON object throws here; the
                                            // generic catch then reports server_error.
                                            JSONObject jsonObject = new JSONObject(resBody);
                                            // Only the exact key "Message" is looked up; any other
                                            // shape falls back to server_error.
                                            if (jsonObject.has("Message"))
                                                field = jsonObject.getString("Message");

                                            if (field != null) {
                                                lisner.getVishotriDashaData(AddUserData, field);
                                            } else {
                                                lisner.getVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                            }
                                        } else {
                                            lisner.getVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                        }
                                    } else {
                                        lisner.getVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                    }
                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                }
                            } else {
                                lisner.getVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMajorDasha> call, @NonNull Throwable t) {
                    // Cancelling through canelCall also lands in onFailure; this guard keeps that
                    // from reaching the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            AddUserData = null;
                            // Only a SocketTimeoutException gets the slow-connection text. Every
                            // other throwable reaching this point is reported as "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getVishotriDashaData(null, "InterNet Connection is Slow Please Try Again");

                            } else {
                                lisner.getVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Does nothing when no request has been made. Otherwise it cancels the stored call, and both
     * callbacks then skip the listener.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
    }

    /**
     * Retrofit's isExecuted stays true once the call has been enqueued, even after it finishes or
     * is cancelled. This reports that a request was started, not that one is still pending.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
