/*
 * Sends a leave-channel request for a chat through the shared Retrofit service and reports the
 * outcome to a SendBirLeaveChatInterface listener. The auth token is read once when the object is
 * built. leaveSendBirdChannel shows a blocking spinner, enqueues the call and keeps it in a field,
 * so canelCall can later dismiss the spinner and cancel it. The callbacks skip cancelled calls and
 * reduce each other failure to one error string, taken from the server's "Message" field or from
 * string resources chosen by failure type.
 */
package com.telvavia.phone.advice.apicall.sendbirdleavechatapi.sendBirdLeaveChatApiCall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.sendbirdleavechatapi.SendBirLeaveChatInterface;
import com.telvavia.phone.advice.apicall.sendbirdleavechatapi.sendBirdLeaveChatBean.SendBirdLeaveChatMainResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.telvavia.phone.advice.expressqueue.AppConstants;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveSendBirdChatApiCall {

    private final Context context;
    private final SendBirLeaveChatInterface lisner;
    /**
     * Read once in the constructor; when it is null, leaveSendBirdChannel does nothing and the
     * listener is never called.
     */
    private final String Authantecation;

    /**
     * A new dialog is created on every ShowDialog call, and dismissDialog only touches the latest
     * one.
     */
    private ProgressDialog dialog;

    /**
     * Only the most recent request is kept, so canelCall and isrunning act on the last
     * leaveSendBirdChannel call.
     */
    private Call<SendBirdLeaveChatMainResponse> call;
    /**
     * Holds the last success body; several error paths reset it to null.
     */
    private SendBirdLeaveChatMainResponse AddUserData;

    public LeaveSendBirdChatApiCall(Context context, SendBirLeaveChatInterface lisner) {
        this.context = context;
        this.lisner = lisner;

        Authantecation = AppConstants.getAuthToken(context);
    }

    /**
     * Builds a non-cancelable spinner dialog with a transparent window and the centred progress
     * layout. show() runs before setContentView, and a failure to show is only printed, so the
     * styling still runs; any other exception is printed and swallowed, so the request still goes
     * out.
     */
    private void ShowDialog()
    {
        try {
            dialog = new ProgressDialog(context);
            try {
                dialog.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when a dialog exists and is showing, so repeated calls, e.g. from canelCall
     * and then from onResponse, do no harm.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the spinner and cancels the pending request; every callback branch checks
     * isCanceled, so the listener hears nothing about a cancelled call.
     */
    public void canelCall(){
        dismissDialog();
        if (call != null){
            call.cancel();
        }
    }

    /**
     * Retrofit's isExecuted turns true once the call is enqueued and stays true after the response
     * arrives.
     */
    public boolean isrunning(){
        return call != null && call.isExecuted();
    }

    /**
     * Sends the stored auth token together with the given uuid, channel URL and API token, and
     * answers through the listener.
     */
    public void leaveSendBirdChannel(String uuid, String channelurl, String apitoken) {
        if (Authantecation != null) {
            ApicallInterface Apicallinterface = ApiUtils.getApiService();

            // Shown before the call is created so it covers the whole request; onResponse
            // dismisses it in every case, and onFailure dismisses it only for calls that were not
            // cancelled.
            ShowDialog();
            call = Apicallinterface.leaveChatChannel(Authantecation,uuid,channelurl,apitoken);

            call.enqueue(new Callback<SendBirdLeaveChatMainResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendBirdLeaveChatMainResponse> call, @NonNull Response<SendBirdLeaveChatMainResponse> response) {
                    dismissDialog();

                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The body is passed on unchanged, so a successful response with no
                            // body reaches the listener as null.
                            AddUserData = response.body();
                            lisner.onSendBirdLeaveChatSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            boolean isless500,isnotfound404;

                            // Codes up to and including 500, other than 404, get their error body
                            // read: a 400 or a 500 tries the body's "Message", while a 404 or a
                            // 503 goes straight to the generic try-again text.
                            isless500 = response.code()<= 500;
                            isnotfound404 = response.code() != 404;
                            if(isless500 & isnotfound404) {
                                try {
                                    String Message = null;
                                    if (response.errorBody() != null) {
                                        String responseerror = response.errorBody().string();
                                        // An absent or empty error body gets the generic retry text.
                                        if (!responseerror.isEmpty()) {
                                            // For a body such as {"Message":"Channel not found"}
                                            // the listener receives "Channel not found"; a body
                                            // that is not valid JSON throws JSONException, which
                                            // the general catch below handles.
                                            JSONObject objerror = new JSONObject(responseerror);
                                            if (objerror.has("Message")) {
                                                Message = objerror.getString("Message");
                                            }

                                            AddUserData = null;

                                            if (Message != null){
                                                lisner.onSendBirdLeaveChatError(Message);
                                            }else {
                                                lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                                            }

                                        } else {
                                            lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                                        }
                                    } else {
                                        lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                                    }
                                } catch (IOException e) {
                                    // An IOException while reading the body is recorded and
                                    // reported to the listener with the generic text.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                                } catch (Exception e) {
                                    // Catches JSON parse errors and anything else raised while
                                    // building the message, records them, and still answers the
                                    // listener with the generic text.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                                }
                            }else {
                                lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SendBirdLeaveChatMainResponse> call, @NonNull Throwable t) {
                    // Cancelled calls end here without a callback and without dismissing, since
                    // canelCall has already dismissed the spinner.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // The failure type picks the text: a timeout gives the slow-connection
                            // string, an unknown host the check-internet string, and anything else
                            // the try-again string.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.slow_Internet_connection));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.check_your_internet));
                            } else {
                                AddUserData = null;
                                lisner.onSendBirdLeaveChatError(context.getResources().getString(R.string.places_try_again));
                            }
                        }
                    }

                }
            });
        }
    }

}
