/*
 * Fetches one express deal by id through Retrofit, sending the auth token read from AppState, and
 * hands either the parsed body or an error text to an ExpressDealInterface listener. When the
 * constructor flag is set, a spinner dialog that cannot be cancelled is shown before the request,
 * and each callback dismisses it first. The request is enqueued, so results arrive asynchronously.
 * A callback whose call was cancelled through canelCall reaches no listener. The latest call
 * object is kept so that canelCall and isrunning can act on it.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import common.AppState;
import common.ApiResponseState;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpressDealApiCall {
    private final Context context;
    private final ExpressDealInterface lisner;
    /**
     * Read once in the constructor, so a token saved to AppState later is not seen by this
     * instance; when it is null, getExpressDealData sends nothing.
     */
    private final String Authantecation;
    /**
     * Holds only the most recent request; canelCall and isrunning act on this one.
     */
    private Call<EPassCardDealsResponse> call;

    /**
     * Last successful body; some error paths set it back to null.
     */
    private EPassCardDealsResponse AddUserData;
    private ApicallInterface apiInterface;
    private ProgressDialog dialog;
    /**
     * Fixed at construction; when false, no dialog is ever created and both dialog helpers do
     * nothing.
     */
    private boolean showDialog = false;

    public ExpressDealApiCall(Context context, ExpressDealInterface lisner, boolean showDialog){
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = AppState.getAuthToken(context);
        this.showDialog = showDialog;
    }

    /**
     * A new dialog is built on each call, and show() runs before setContentView because
     * AlertDialog-based dialogs install their own layout when first shown, which would replace a
     * view set earlier. A failure in show() is only printed, and the style, background and layout
     * are still applied.
     */
    private void ShowDialog() {
        if (showDialog)
        {
            dialog = new ProgressDialog(context);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();

            }
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                // The transparent window background removes the default dialog frame, so only the
                // inflated layout is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            // Back presses and outside touches cannot close it; inside this class only
            // dismissDialog does.
            dialog.setCancelable(false);
        }
    }

    /**
     * The null and isShowing checks let this run from canelCall and from either callback, in any
     * order and more than once.
     */
    private void dismissDialog() {
        if (showDialog)
        {
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }


    /**
     * Dismisses first, so the spinner goes away even when no call exists. Retrofit reports a
     * cancelled enqueued call through onFailure, where the isCanceled check keeps it from reaching
     * the listener.
     */
    public void canelCall() {
        dismissDialog();
       if (call != null)
        {
            call.cancel();
        }
    }

    /**
     * Does nothing, and calls no listener method, when the token is null. Each call builds a fresh
     * request and overwrites the stored call.
     */
    public void getExpressDealData(String dealId) {
        if(Authantecation !=null) {
            ShowDialog();
            apiInterface = ApiUtils.getApiService();
            call = apiInterface.getExpressDeal(Authantecation, dealId);

            call.enqueue(new Callback<EPassCardDealsResponse>() {
                @Override
                public void onResponse(@NonNull Call<EPassCardDealsResponse> call, @NonNull Response<EPassCardDealsResponse> response) {
                    dismissDialog();
                    if (response.isSuccessful())
                    {
                        // A response that lands after canelCall is dropped.
                        if (!call.isCanceled())
                        {
                            // The status code goes into the shared static field only on success.
                            ApiResponseState.responseCode =response.code();
                            AddUserData = response.body();
                            // Only a non-null body reaches the listener.
                            if (AddUserData != null)
                            {
                                lisner.onExpressDealSucess(AddUserData);
                            }
                        }
                    }else{
                        if (!call.isCanceled())
                        {
                            // error codes up to 500 other than 404 may carry a server message
                            boolean wrong = ((response.code() <= 500)&&!(response.code() == 404));
                            // For example, 400 or 500 gives true, and the body is read for a
                            // message; 404 or 503 gives false and goes straight to the generic
                            // text.
                            if (wrong)
                            {
                                try {
                                    if (response.errorBody() != null)
                                    {
                                        // string() consumes the error body, so it can be read only
                                        // once.
                                        String data = response.errorBody().string();
                                        // An empty error body gets the generic text plus the
                                        // status code.
                                        if (!data.isEmpty())
                                        {
                                            // A body that is not a JSON object throws here and
                                            // lands in the general catch below.
                                            JSONObject jsonObject = new JSONObject(data);
                                            String failMsg = null;
                                            if(jsonObject.has("Message"))
                                            {
                                                failMsg = jsonObject.getString("Message");
                                            }
                                            AddUserData=null;
                                            if (failMsg != null)
                                            {
                                                lisner.onExpressDealError(failMsg);
                                            }else{
                                                // The status code is appended directly after the
                                                // resource text with no separator, so a 400 gives
                                                // that text followed by 400.
                                                lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+response.code());
                                            }
                                        } else {
                                            lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+response.code());
                                        }
                                    }
                                } catch (IOException e) {
                                    // An IOException while reading the error body is logged, and
                                    // the listener gets the generic text plus the status code.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+response.code());
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+response.code());
                                }
                            } else {
                                lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+response.code());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EPassCardDealsResponse> call,@NonNull Throwable t) {
                    dismissDialog();
                    // Cancellation itself arrives here, so this check keeps canelCall silent
                    // towards the listener.
                    if (!call.isCanceled())
                    {
                        t.printStackTrace();
                        if (lisner != null)
                        {
                            // Timeouts and unresolved hosts get fixed English texts. Any other
                            // throwable gets the resource text plus its localized message, and
                            // concatenation writes null when the throwable has no message.
                            if (t instanceof SocketTimeoutException){
                                AddUserData=null;
                                lisner.onExpressDealError("InterNet Connection is Slow Please Try Again");
                            }else{
                                if (t instanceof UnknownHostException)
                                {
                                    AddUserData=null;
                                    lisner.onExpressDealError("Please check your internet connection.");
                                }else {
                                    AddUserData=null;
                                    lisner.onExpressDealError(context.getResources().getString(R.string.places_try_again)+ t.getLocalizedMessage());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * isExecuted becomes true once enqueue has run and stays true after the call completes or is
     * cancelled. So this tells whether a request was started, not whether it is still pending.
     */
    public boolean isrunning(){
        return (call!=null && call.isExecuted());
    }
}
