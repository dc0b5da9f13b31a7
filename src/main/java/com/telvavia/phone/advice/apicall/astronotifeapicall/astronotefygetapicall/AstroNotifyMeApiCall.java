/*
 * Sends authenticated save and update requests for a notify-me setting through the Retrofit
 * service from ApiUtils, and shows a non-cancelable spinner while each request is in flight. Both
 * methods follow the same path: show the dialog, enqueue the call, dismiss the dialog in the
 * callback, then turn the outcome into one NotifyMeListener call. That call carries a payload, a
 * status or message string, the position given at construction, and the tag "save" or "update".
 * The bearer token is read once in the constructor, and if it is null neither method sends
 * anything or calls the listener.
 */
package com.telvavia.phone.advice.apicall.astronotifeapicall.astronotefygetapicall;

import app.listeners4.NotifyMeListener;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotifyOffMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstroNotifyMeApiCall
{
    /**
     * Read once at construction, so a token that appears later is not seen by this instance. While
     * it is null, both request methods return without any visible effect.
     */
    private String authentication;
    /**
     * Shared by both requests. ShowDialog replaces it on every call, and each callback dismisses
     * it before reporting to the listener.
     */
    private ProgressDialog dialog;
    private final Context context;
    /**
     * Returned unchanged in every listener call, so the caller can match a result to the value it
     * passed in.
     */
    private final int pos;
    private Call<NotefiyMainData> call;
    private Call<NotifyOffMainData> updateCall;
    private final NotifyMeListener listener;
    public AstroNotifyMeApiCall(Context context, int pos, NotifyMeListener listener) {
        this.context = context;
        this.pos = pos;
        this.listener = listener;
        authentication = AdviceUtils.getBearerToken(context);
    }


    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        // A failure in show() is recorded and swallowed, so the request is still sent. The rest of
        // the setup then runs on a dialog that may not be visible, which dismissDialog tolerates
        // through its isShowing check.
        try
        {
            dialog.show();
        }
        catch(Exception e)
        {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.dialog_progress);
        // Back presses cannot close the spinner, so only the request callbacks remove it.
        dialog.setCancelable(false);
    }
    /**
     * Guarding on isShowing avoids dismissing a dialog that never appeared or was already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
    /**
     * All arguments go to the service unchanged. A successful save is the only outcome that hands
     * the parsed body to the listener.
     */
    public void saveAstroNotifyMeApiCall(Integer userLoginId, boolean isActive, boolean isEveryTime)
    {
        if (authentication != null) {
            ShowDialog();
            call = ApiUtils.getApiService()
                    .saveAstroNotifyMe(authentication, userLoginId, isActive, isEveryTime);
            // enqueue is asynchronous, so this method returns at once and every result arrives
            // through the listener.
            call.enqueue(new Callback<NotefiyMainData>() {
                @Override
                public void onResponse(@NonNull Call<NotefiyMainData> call,
                                       @NonNull Response<NotefiyMainData> response) {

                    dismissDialog();
                    // A 2xx response passes response.body() as parsed, without a null check,
                    // together with "success".
                    if (response.isSuccessful())
                    {
                        // A canceled call reports nothing to the listener, although the dialog has
                        // already been dismissed above.
                        if (!call.isCanceled()) {
                            listener.getNotifyMeData(response.body(), "success",pos,"save");
                        }
                    } else {

                        if (!call.isCanceled()) {
                            // Status 500 and 404 bypass body parsing and report "fail". Any other
                            // error code has its body read for a "Message" field. For example, a
                            // 400 with body {"Message":"X"} reaches the listener as (null, "X",
                            // pos, "save").
                            if (response.code() != 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        String errorResponse;
                                        String jsonResponse;
                                        // string() consumes the error body, so it can be read only
                                        // once.
                                        errorResponse = response.errorBody().string();
                                        // A null or empty error body is reported as "fail".
                                        if (!errorResponse.isEmpty()) {
                                            // A body that is not a JSON object throws here and
                                            // ends in the catch block as "fail".
                                            JSONObject jsonObject = new JSONObject(errorResponse);
                                            if (jsonObject.has("Message"))
                                                jsonResponse = jsonObject.getString("Message");
                                            else
                                                jsonResponse = null;

                                            if (jsonResponse != null) {
                                                listener.getNotifyMeData(null,jsonResponse,pos,"save");
                                            }
                                            else {
                                                // The JSON parsed but has no "Message" key, so a
                                                // localized generic error string is sent instead of
                                                // raw text.
                                                listener.getNotifyMeData(null,context.getResources().getString(R.string.some_error_occured),pos,"save");
                                            }
                                        } else {
                                            listener.getNotifyMeData(null,"fail",pos,"save");
                                        }
                                    } else {
                                        listener.getNotifyMeData(null,"fail",pos,"save");
                                    }
                                } catch (Exception e) {
                                    // Read and parse errors are recorded and still reported as
                                    // "fail", so such error responses are not silently dropped.
                                    SharedHelpers.recordException(e);
                                    listener.getNotifyMeData(null,"fail",pos,"save");
                                }
                            }
                            else {
                                listener.getNotifyMeData(null,"fail",pos,"save");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotefiyMainData> call,
                                      @NonNull Throwable t) {
                    dismissDialog();
                    // Retrofit also routes canceled calls to onFailure, and this check keeps them
                    // from being reported as failures.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null)
                        {
                            // Transport errors map to user-facing text as follows. A timeout gives
                            // the try_again string, an unresolved host gives the network_error
                            // string, and anything else gives "fail".
                            if (t instanceof SocketTimeoutException)
                                listener.getNotifyMeData(null, context.getResources().getString(R.string.try_again),pos,"save");
                            else if (t instanceof UnknownHostException)
                                listener.getNotifyMeData(null, context.getResources().getString(R.string.network_error),pos,"save");
                            else
                                listener.getNotifyMeData(null,"fail",pos,"save");
                        }
                    }
                }
            });

        }



    }

    /**
     * Mirrors the save flow with the update endpoint and NotifyOffMainData. Even on success the
     * listener gets a null payload, so the Boolean the server returns is parsed but never passed
     * on.
     */
    public void updateAstroNotifyMeApiCall(Integer userLoginId, boolean isActive, boolean isEveryTime)
    {
        if (authentication != null) {
            ShowDialog();
            updateCall = ApiUtils.getApiService()
                    .updateAstroNotifyMe(authentication,userLoginId, isActive, isEveryTime);
            updateCall.enqueue(new Callback<NotifyOffMainData>() {
                @Override
                public void onResponse(@NonNull Call<NotifyOffMainData> call,
                                       @NonNull Response<NotifyOffMainData> response) {
                    dismissDialog();
                    if (response.isSuccessful())
                    {
                        if (!call.isCanceled()) {
                            listener.getNotifyMeData(null, "success",pos,"update");
                        }
                    } else {

                        if (!call.isCanceled()) {
                            // Uses the same status-code and "Message" extraction rules as the save
                            // request, with the tag "update".
                            if (response.code() != 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        String errorResponse;
                                        String jsonResponse;
                                        errorResponse = response.errorBody().string();
                                        if (!errorResponse.isEmpty()) {
                                            JSONObject jsonObject = new JSONObject(errorResponse);
                                            if (jsonObject.has("Message"))
                                                jsonResponse = jsonObject.getString("Message");
                                            else
                                                jsonResponse = null;

                                            if (jsonResponse != null) {
                                                listener.getNotifyMeData(null,jsonResponse,pos,"update");
                                            }
                                            else {
                                                listener.getNotifyMeData(null,context.getResources().getString(R.string.some_error_occured),pos,"update");
                                            }
                                        } else {
                                            listener.getNotifyMeData(null,"fail",pos,"update");
                                        }
                                    } else {
                                        listener.getNotifyMeData(null,"fail",pos,"update");
                                    }
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    listener.getNotifyMeData(null,"fail",pos,"update");
                                }
                            }
                            else {
                                listener.getNotifyMeData(null,"fail",pos,"update");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotifyOffMainData> call,
                                      @NonNull Throwable t) {
                    dismissDialog();
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (listener != null)
                        {
                            // Applies the same exception-to-message mapping as the save request.
                            if (t instanceof SocketTimeoutException)
                                listener.getNotifyMeData(null, context.getResources().getString(R.string.try_again),pos,"update");
                            else if (t instanceof UnknownHostException)
                                listener.getNotifyMeData(null, context.getResources().getString(R.string.network_error),pos,"update");
                            else
                                listener.getNotifyMeData(null,"fail",pos,"update");
                        }
                    }
                }
            });

        }
    }
}
