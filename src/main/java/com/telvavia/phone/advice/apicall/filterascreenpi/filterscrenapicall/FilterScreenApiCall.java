/*
 * Fetches filter-screen data through Retrofit and reports the outcome to a
 * FilterScreenGetDataLisner. The constructor reads a bearer token, and GetfilterApiData enqueues
 * the request only when that token is non-null, keeping the Call so that canelCall and isrunning
 * can act on it. Both callbacks first check isCanceled, so a cancelled request reports nothing. On
 * success the parsed body goes to the listener with "sucess"; error paths that report pass null
 * data and a message taken from the server's "Message" field, a string resource, or the literal
 * "fail".
 */
package com.telvavia.phone.advice.apicall.filterascreenpi.filterscrenapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.filterascreenpi.FilterScreenGetDataLisner;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.MainFilterData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterScreenApiCall {
    private final Context context;
    private final FilterScreenGetDataLisner lisner;
    private  String Authantecation;
    private MainFilterData AddUserData;
    /**
     * Each GetfilterApiData call replaces this, so canelCall and isrunning only ever act on the
     * most recent request.
     */
    private Call<MainFilterData> call;

    public FilterScreenApiCall(Context context, FilterScreenGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation= AdviceUtils.getBearerToken(context);
        if (Authantecation == null) {
            Authantecation= AdviceUtils.getBearerToken(context);
        }
    }
    public void GetfilterApiData() {
        // Without a token nothing is sent and the listener is never called, so a caller waiting on
        // the callback gets no answer.
        if (Authantecation!=null){


            call = ApiUtils.getApiService().getFilterScreenData(Authantecation);
            call.enqueue(new Callback<MainFilterData>() {
                @Override
                public void onResponse(@NonNull Call<MainFilterData> call, @NonNull Response<MainFilterData> response) {
                    if (response.isSuccessful()) {
                        // A cancelled call is dropped without a callback, so the listener hears
                        // nothing after canelCall.
                        if (!call.isCanceled()){
                            int StatusCode = response.code();


                            AddUserData = response.body();
                            lisner.getFilterScreenData(AddUserData,"sucess");

                        }
                    } else {
                        String Message;
                        if (!call.isCanceled()){

                            // The error body is only parsed for codes up to 500, except 404
                            boolean a = response.code() <= 500;
                            boolean b = response.code() != 404;
                            // The single & evaluates both sides without short-circuiting. For
                            // example, 400 or 500 lead to parsing the body, while 404 or 502 go
                            // straight to the "fail" report.
                            if (a & b) {
                                JSONObject jsonObject;
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it can be read only once
                                        // here; a null or empty body sends no callback at all.
                                        String errorData = response.errorBody().string();
                                        if (!errorData.isEmpty()) {
                                            jsonObject = new JSONObject(errorData);

                                            // A JSON body without a Message key falls back to the
                                            // api_failure string resource.
                                            if (jsonObject.has("Message")) {
                                                Message = jsonObject.getString("Message");
                                            } else {
                                                Message = null;
                                            }
                                            AddUserData = null;

                                            if (Message != null) {

                                                lisner.getFilterScreenData(null,Message);
                                            } else {

                                                lisner.getFilterScreenData(null,context.getResources().getString(R.string.api_failure));

                                            }
                                        }
                                    }

                                } catch (IOException e) {
                                    // An IOException while reading the body is recorded, but the
                                    // listener is not told.
                                    SharedHelpers.recordAndPrint(e);
                                } catch (Exception e) {
                                    // Any other exception, such as a JSONException from error text
                                    // that is not JSON, is recorded and reported as api_failure.
                                    SharedHelpers.recordException(e);

                                    lisner.getFilterScreenData(null,context.getResources().getString(R.string.api_failure));


                                }

                            } else {

                                lisner.getFilterScreenData(null,"fail");



                            }
                        }
                    }

                }


                @Override
                public void onFailure(@NonNull Call<MainFilterData> call, @NonNull Throwable t) {
                    // Retrofit also calls onFailure for a cancelled call; this check keeps a
                    // cancel from being reported as an error.
                    if (!call.isCanceled()){



                        t.printStackTrace();

                        if (lisner != null) {


                            // The failure type picks the message: a timeout gives socket_error, an
                            // unknown host gives no_internet, and anything else gives the literal
                            // "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getFilterScreenData(null,context.getResources().getString(R.string.socket_error));


                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;



                                lisner.getFilterScreenData(null,context.getResources().getString(R.string.no_internet));


                            } else {
                                AddUserData = null;



                                lisner.getFilterScreenData(null,"fail");



                            }
                        }
                    }

                }
            });

        }

    }



    public void canelCall() {
        // Does nothing before the first request; once cancelled, both callbacks skip their
        // reports.
        if (call != null)
            call.cancel();
    }

    public boolean isrunning() {
        // isExecuted turns true once the call is enqueued and stays true after it completes or is
        // cancelled, so this tells whether a request was started, not whether it is still in
        // flight.
        return call != null && call.isExecuted();
    }

}
