/*
 * Sends one authenticated Retrofit request and passes the outcome to a
 * MinorVismotriDashaDataInterFace listener. The request is built from a bearer token, two caller
 * strings and values held in static AdviceUtils fields. The constructor reads the token once, and
 * GetPhoneConsultCallApi builds and enqueues the call. The call is stored in a field that
 * canelCall and isrunning then act on. The listener gets a body or null plus a string: the literal
 * "sucess", a server-supplied message, the server_error resource text, "fail" or a slow-connection
 * text. Both callbacks check isCanceled first, so a cancelled call does not notify the listener.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmothridashaminorapi.minorvishmotridashaapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmothridashaminorapi.MinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinorVishmothriDashaAPI {


    /**
     * Kept to read the token in the constructor and to resolve the server_error string resource
     * inside the response callbacks.
     */
    Context context;
    MinorVismotriDashaDataInterFace lisner;
    ApicallInterface apiInterface;
    /**
     * Body of the latest response; the error paths pass null to the listener instead of a body.
     */
    MainDataMajorDasha AddUserData;
    /**
     * Each new request overwrites this field, so canelCall and isrunning act only on the most
     * recent call.
     */
    Call<MainDataMajorDasha> call;

    /**
     * Read once at construction, so a token saved later is not seen by this instance. A null token
     * makes GetPhoneConsultCallApi do nothing.
     */
    String Authantecation;


    public MinorVishmothriDashaAPI(Context context, MinorVismotriDashaDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Enqueues the request and returns at once; the result arrives later through the callback.
     * subdasa is sent right after the token and mainDasha as the last argument. The AdviceUtils
     * static values are read at this moment, so whatever they hold now is what gets sent. With a
     * null token no request is made and the listener is never called.
     */
    public void GetPhoneConsultCallApi(String mainDasha, String subdasa) {
        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            call = apiInterface.postMinorVishmottariDasha(Authantecation,
                    subdasa,
                    AdviceUtils.savedInt6,
                    AdviceUtils.savedInt7,
                    AdviceUtils.savedInt10,
                    AdviceUtils.savedInt8,
                    AdviceUtils.savedInt9,
                    AdviceUtils.savedDouble3,
                    AdviceUtils.savedDouble4,
                    AdviceUtils.savedFloat2, mainDasha);
            call.enqueue(new Callback<MainDataMajorDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMajorDasha> call, @NonNull Response<MainDataMajorDasha> response) {
                    if (response.isSuccessful()) {
                        // A response that arrives after canelCall is dropped rather than reported.
                        if (!call.isCanceled()) {
                            int code_success = response.code();
                            AddUserData = response.body();
                            lisner.getMinorVishotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            int code = response.code();
                            String field = null;
                            // Codes up to and including 500 try to read a server message from the
                            // error body; above 500 the listener gets (null, "fail"). For example,
                            // a 400 with body {"Message":"Bad input"} is reported as (null, "Bad
                            // input"), while a 502 gives (null, "fail").
                            if (code <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {

                                        // string() consumes the body stream, so the text is read
                                        // once here and reused from resBody.
                                        String resBody = response.errorBody().string();
                                        if (!resBody.isEmpty()) {
                                            // Text that is not a JSON object makes this throw
                                            // JSONException, which the generic catch below turns
                                            // into the server_error message.
                                            JSONObject jsonObject = new JSONObject(resBody);
                                            // Only a key spelled exactly "Message" is used; an
                                            // object without it falls back to server_error.
                                            if (jsonObject.has("Message"))
                                                field = jsonObject.getString("Message");

                                            if (field != null) {
                                                lisner.getMinorVishotriDashaData(AddUserData, field);
                                            } else {
                                                lisner.getMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                            }
                                        } else {
                                            lisner.getMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                        }
                                    } else {
                                        lisner.getMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                    }
                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                }
                            } else {
                                lisner.getMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMajorDasha> call, @NonNull Throwable t) {
                    // Retrofit also calls onFailure for a call cancelled through canelCall; this
                    // check keeps that case away from the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            AddUserData = null;
                            // A timeout gets its own user-facing text. Any other transport error,
                            // such as an unknown host, is reported as "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getMinorVishotriDashaData(null, "InterNet Connection is Slow Please Try Again");

                            } else {
                                lisner.getMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Before any request, call is null and nothing happens. Otherwise the stored call is
     * cancelled, and both callbacks then see isCanceled and skip the listener.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
    }

    /**
     * Retrofit's isExecuted becomes true once the call is enqueued and stays true after it
     * completes or is cancelled. This therefore tells whether a request was ever started, not
     * whether one is still in flight.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
