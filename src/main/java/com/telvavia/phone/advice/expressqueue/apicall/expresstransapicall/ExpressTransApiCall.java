/*
 * Sends a payment-initialisation request through Retrofit with the auth token read at
 * construction, shows a non-cancelable spinner meanwhile, and reports the result to the
 * JusPayTranInitInterface listener. loadJusPayTranInit stores the call and the dialog in fields
 * that canelCall and isrunning read later, so those two act on the latest request. A successful
 * response goes to onJusPayTranInitSuccess, while network failures and most error responses go to
 * onJusPayTranInitError with the server's Message text or fixed text. Callbacks check isCanceled
 * first, so after canelCall the listener hears nothing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresstransapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import common.AppState;
import common.ApiResponseState;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpressTransApiCall
{
    private final JusPayTranInitInterface lisner;
    private final Context context;

    private ApicallInterface apiInterface;
    private Call<JuspayTranMainData> call;
    private ProgressDialog dialog;
    /**
     * Read once in the constructor; when null, loadJusPayTranInit returns without a spinner,
     * request or listener call.
     */
    private final String Authantecation;

    public ExpressTransApiCall(Context context,
                               JusPayTranInitInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AppState.getAuthToken(context);
    }

    /**
     * Any spinner already showing is dismissed first, so a second load does not leave one behind.
     * show() sits in a try, so a display failure is only printed and the setup below still runs.
     * Because setCancelable(false) is set, the user cannot close the spinner; only dismissDialog
     * removes it.
     */
    private void ShowDialog()
    {
        dismissDialog();
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.progress_item_center);
        dialog.setCancelable(false);
    }

    private void dismissDialog()
    {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The spinner is dismissed here because the cancelled call's callbacks skip the listener.
     * Before any load, call is null and only the dialog step runs.
     */
    public void canelCall()
    {
        dismissDialog();
        if (call!=null)
            call.cancel();
    }


    /**
     * Retrofit's isExecuted turns true once the call is enqueued and stays true after it finishes
     * or is cancelled, so this tells whether a request was started, not whether one is still in
     * flight.
     */
    public boolean isrunning()
    {
        if (call!=null && call.isExecuted())
            return true;
        return false;
    }

    /**
     * Holds the last success body; error paths reset it to null, and it is only read to pass to
     * the listener.
     */
    private JuspayTranMainData AddUserData;

    public void loadJusPayTranInit(final JusPayTranMainRequest jusPayTranMainRequest) {
        if (Authantecation != null) {
            ShowDialog();
            apiInterface = ApiUtils.getApiService();
            // Each load replaces the stored call, so canelCall reaches only the latest one.
            call = apiInterface.getExpressPayInitTran(Authantecation, jusPayTranMainRequest);
            call.enqueue(new Callback<JuspayTranMainData>() {
                @Override
                public void onResponse(@NonNull Call<JuspayTranMainData> call,
                                       @NonNull Response<JuspayTranMainData> response) {
                    // Runs before the isCanceled check, so the spinner goes away even for a
                    // cancelled call.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            // The code goes into a shared static field only on success; error
                            // codes never reach it. A null body is still passed on.
                            ApiResponseState.responseCode = response.code();
                            AddUserData = response.body();
                            lisner.onJusPayTranInitSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Picks whether to read the error body: 400 or 500 are parsed, while
                            // 404 or anything above 500, such as 502, gets the generic text
                            // directly. The single & evaluates both sides but gives the same
                            // result as &&.
                            boolean check = response.code() <= 500 & response.code() != 404;
                            if (check) {
                                try {
                                    if (response.errorBody() != null) {
                                        String string = response.errorBody().string();
                                        if (string.isEmpty()) {
                                            // An empty error body sends the generic text to the
                                            // listener. The spinner is already gone at this
                                            // point.
                                            lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                                            return;
                                        }
                                        JSONObject jSONObject = new JSONObject(string);
                                        String msg = null;
                                        // Matched case-sensitively: {"Message":"x"} sends x, while
                                        // {"message":"x"} or a body without the key sends the
                                        // generic text.
                                        if (jSONObject.has("Message")) {
                                            msg = jSONObject.getString("Message");
                                        }
                                        AddUserData = null;
                                        if (msg != null) {
                                            lisner.onJusPayTranInitError(msg);
                                        } else
                                            lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                                    }

                                } catch (IOException e) {
                                    // An IOException while reading the body is logged and, like
                                    // other exceptions such as a body that is not JSON, sends the
                                    // generic text.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                                }
                            } else
                                lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JuspayTranMainData> call, @NonNull Throwable t) {
                    // Retrofit also reports a cancelled call here, so this check keeps canelCall
                    // from producing an error callback. Timeouts and unknown hosts get their own
                    // texts; any other throwable gets the generic string.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();

                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onJusPayTranInitError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onJusPayTranInitError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onJusPayTranInitError(context.getResources().getString(R.string.places_try_again));
                            }
                        }
                    }
                }

            });
        }
    }
}
