/*
 * Sends a virtual-order request through Retrofit with the saved bearer token, shows a spinner
 * dialog that the user cannot cancel while the request runs, and reports back to a
 * VirtualOderInterface listener with either the parsed body or an error message. The constructor
 * reads the token once. getVirtualOrder shows the dialog, enqueues the call and keeps it in a
 * field so that canelCall and isrunning can act on it later. The callbacks close the dialog and
 * ignore results from cancelled calls. Errors become text: the JSON "Message" of an error body, a
 * fixed phrase for timeouts or unknown hosts, or the generic string resource.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualOrderApiCall {

    private final Context context;
    /**
     * Replaced on every ShowDialog call, so dismissDialog only reaches the most recent dialog.
     */
    private ProgressDialog dialog;
    /**
     * Holds the body passed to onVirtualOrderSuccess; the error paths that touch it reset it to
     * null.
     */
    private VirtualOrderMainResponse AddUserData;
    private final VirtualOderInterface lisner;
    /**
     * Read once at construction; when it is null, getVirtualOrder does nothing and the listener is
     * never called.
     */
    private final String Authantecation;
    /**
     * The latest enqueued request; null until getVirtualOrder first runs with a token.
     */
    private Call<VirtualOrderMainResponse> call;

    /**
     * The token is taken from AdviceUtils right away, so a token stored after this instance is
     * built is not seen by it.
     */
    public VirtualOrderApiCall(Context context, VirtualOderInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Creates a new spinner dialog with a transparent window (ColorDrawable(0) is fully
     * transparent) and the item_progress_dialog layout. If show() throws, the error is only
     * printed and the styling steps still run.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.item_progress_dialog);
        // The back button cannot close it; only dismissDialog, reached through the callbacks or
        // canelCall, does.
        dialog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden, so the callbacks and
     * canelCall can all call it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog first, then cancels the request; both callbacks check isCanceled, so the
     * listener hears nothing after this.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Requires a non-null token; otherwise it returns at once with no dialog and no callback. Each
     * call overwrites the call field, so canelCall and isrunning only see the latest request.
     */
    public void getVirtualOrder(VirtualBeanRequest virtualBeanRequest) {
        if (Authantecation != null) {
            ShowDialog();
            call = ApiUtils.getApiService().generateVirtualOrderV2(Authantecation,virtualBeanRequest);
            call.enqueue(new Callback<VirtualOrderMainResponse>() {
                @Override
                public void onResponse(@NonNull Call<VirtualOrderMainResponse> call, @NonNull Response<VirtualOrderMainResponse> response) {
                    // Runs before the cancel check, so the dialog closes even when the response
                    // belongs to a cancelled call.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int Code = response.code();
                            // Retrofit gives a null body for bodiless successes such as 204, and
                            // that null is passed on to the listener unchanged.
                            AddUserData = response.body();
                            lisner.onVirtualOrderSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // True for every code up to 500 except 404. For example, 400 and 500
                            // have their error body parsed, while 404 and 503 go straight to the
                            // generic text.
                            boolean isServerError = (response.code()<=500) & (response.code()!=404);
                            if (isServerError) {
                                try {
                                    ResponseBody responseBody = response.errorBody();
                                    if (responseBody != null) {
                                        // Reads the whole error body once; an IOException here is
                                        // caught below and turns into the generic message.
                                        String convertedError = responseBody.string();
                                        // A null or empty body, or a read failure, gets the
                                        // generic text.
                                        if (!convertedError.isEmpty()) {
                                            // Text that is not a JSON object makes this throw, and
                                            // the broad catch below turns that into the generic
                                            // message.
                                            JSONObject jsonObject = new JSONObject(convertedError);
                                            String Message = null;
                                            if (jsonObject.has("Message")) {
                                                Message = jsonObject.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (Message != null) {
                                                lisner.onVirtualOrderError(Message);
                                            } else {
                                                lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                                            }
                                        } else {
                                            lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                                        }
                                    } else {
                                        lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                                    }
                                } catch (IOException ex) {
                                    // Read failures are recorded and printed; any other exception,
                                    // such as a JSON parse error, is only recorded. Both paths
                                    // report the generic text.
                                    SharedHelpers.recordAndPrint(ex);
                                    lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                                }
                            } else {
                                // Reached for 404 and for every code above 500.
                                lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VirtualOrderMainResponse> call, @NonNull Throwable t) {
                    // A cancelled call skips everything here, including dismissing the dialog,
                    // because canelCall has already closed it.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();

                        if (lisner != null) {
                            // A timeout gets a slow-connection message and a host-lookup failure
                            // gets a check-your-connection message; every other throwable gets the
                            // generic string resource.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.onVirtualOrderError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.onVirtualOrderError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.onVirtualOrderError(context.getResources().getString(R.string.error_something_wrong));
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Retrofit's isExecuted stays true after the call finishes or is cancelled, so this reports
     * whether any request has been started, not whether one is still in progress.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
