/*
 * Makes one authenticated Retrofit request from three caller strings and static AdviceUtils
 * values, then reports the result to a SubMinorVismotriDashaDataInterFace listener. The first two
 * strings are joined with a slash into one argument, and the third is sent right after the bearer
 * token. The token is read once by the constructor. GetPhoneConsultCallApi builds and enqueues the
 * call and stores it for canelCall and isrunning. The listener receives a body or null plus a
 * string: "sucess", a server message, the server_error resource text, "fail" or a slow-connection
 * text. Cancelled calls are filtered out in both callbacks.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubminor.vishmotrisubminordashaapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubminor.SubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VishmotriSubMinorAPI {


    /**
     * Used to look up the token at construction and the server_error string when a response fails.
     */
    Context context;
    SubMinorVismotriDashaDataInterFace lisner;
    ApicallInterface apiInterface;
    /**
     * Body of the latest response; failures pass null rather than this value.
     */
    MainDataMajorDasha AddUserData;
    /**
     * Replaced on each request, so canelCall and isrunning only ever see the newest call.
     */
    Call<MainDataMajorDasha> call;

    /**
     * Fixed at construction; a null value means GetPhoneConsultCallApi returns without any request
     * or listener call.
     */
    String Authantecation;


    public VishmotriSubMinorAPI(Context context, SubMinorVismotriDashaDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Enqueues the request and returns at once; the outcome arrives in the callback. The
     * AdviceUtils static values are read here, so their current contents are sent.
     */
    public void GetPhoneConsultCallApi(String mainDasha, String subdasa, String inmindada) {
        // Joins the first two strings with a slash: "X" and "Y" give "X/Y". String concatenation
        // turns a null part into the text "null", for example "X/null". This combined value is
        // passed as the last argument.
        String totalData = mainDasha + "/" + subdasa;

        if (Authantecation != null) {
            apiInterface = ApiUtils.getAstologiApiService();
            call = apiInterface.postSubMinorVishmottariDasha(Authantecation,
                    inmindada,
                    AdviceUtils.savedInt6,
                    AdviceUtils.savedInt7,
                    AdviceUtils.savedInt10,
                    AdviceUtils.savedInt8,
                    AdviceUtils.savedInt9,
                    AdviceUtils.savedDouble3,
                    AdviceUtils.savedDouble4,
                    AdviceUtils.savedFloat2,totalData);
            call.enqueue(new Callback<MainDataMajorDasha>() {
                @Override
                public void onResponse(@NonNull Call<MainDataMajorDasha> call, @NonNull Response<MainDataMajorDasha> response) {
                    if (response.isSuccessful()) {
                        // A response arriving after canelCall is ignored instead of forwarded.
                        if (!call.isCanceled()) {
                            int code_success = response.code();
                            AddUserData = response.body();
                            lisner.getSubMinorVishotriDashaData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            int code = response.code();
                            String field = null;
                            // Codes up to and including 500 look for a server message in the error
                            // body. For example, a 401 with {"Message":"Unauthorized"} becomes
                            // (null, "Unauthorized"). A code above 500, such as 504, skips this
                            // and sends (null, "fail").
                            if (code <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {

                                        // The error body can be consumed only once, so its text is
                                        // captured here.
                                        String resBody = response.errorBody().string();
                                        if (!resBody.isEmpty()) {
                                            // Text that is not a JSON object throws here and is
                                            // reported as server_error by the generic catch below.
                                            JSONObject jsonObject = new JSONObject(resBody);
                                            // Only the key "Message" is read; if it is absent, the
                                            // listener gets the server_error text.
                                            if (jsonObject.has("Message"))
                                                field = jsonObject.getString("Message");

                                            if (field != null) {
                                                lisner.getSubMinorVishotriDashaData(AddUserData, field);
                                            } else {
                                                lisner.getSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                            }
                                        } else {
                                            lisner.getSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                        }
                                    } else {
                                        lisner.getSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                    }
                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    // Records any non-IO failure, such as a JSONException, and
                                    // still reports server_error to the listener.
                                    SharedHelpers.recordException(e);
                                    lisner.getSubMinorVishotriDashaData(AddUserData, context.getResources().getString(R.string.server_error));
                                }
                            } else {
                                lisner.getSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataMajorDasha> call, @NonNull Throwable t) {
                    // Retrofit routes a cancelled call to onFailure as well; this check keeps such
                    // cancellations away from the listener.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            AddUserData = null;
                            // Timeouts get a dedicated message. Any other failure, for instance a
                            // refused connection, is reported as "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getSubMinorVishotriDashaData(null, "InterNet Connection is Slow Please Try Again");

                            } else {
                                lisner.getSubMinorVishotriDashaData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Cancels the stored call if one exists; both callbacks then see isCanceled and skip the
     * listener. With no prior request, call is null and nothing happens.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();
    }

    /**
     * Retrofit's isExecuted turns true on enqueue and remains true after completion or
     * cancellation. This shows that a request was started at some point, not that it is still
     * running.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
