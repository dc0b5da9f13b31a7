/*
 * Sends a user's address update to the server and reports the outcome to an UpdateAddressListener.
 * The constructor reads the bearer token once. UpdateAddressDetails shows a non-cancelable spinner
 * dialog, then builds the Retrofit call, stores it in a field and enqueues it, so canelCall and
 * isrunning can act on it. Each callback dismisses the dialog first. The listener then gets the
 * parsed body with "success", or null with a message taken from the error body, a string resource,
 * or "fail".
 */
package com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateadressapicall;

import listeners.UpdateAddressListener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean.Updateaddressmain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAddressApicall {

    private final Context context;
    /**
     * Read once at construction. If it is null, UpdateAddressDetails returns without showing a
     * dialog, sending a request or calling the listener.
     */
    private final String Authantecation;
    /**
     * Holds the last parsed body. It is set on success and set back to null when an error message
     * is parsed from the error body.
     */
    private Updateaddressmain AddUserData;
    private ProgressDialog dialog;
    /**
     * The most recently enqueued request. Each UpdateAddressDetails call overwrites it and nothing
     * resets it, so canelCall and isrunning always act on the latest one.
     */
    private Call<Updateaddressmain> call;
    private UpdateAddressListener lisner;

    public UpdateAddressApicall(Context context, UpdateAddressListener lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Builds a fresh dialog on each call. If show() throws, the exception goes to SharedHelpers.recordException and the
     * request is still sent.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }

        // Style, content view and cancelability are set after show(), so they apply to the dialog
        // already on screen. setCancelable(false) stops the back key from closing it while the
        // request runs.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.pogress_dialog);
        dialog.setCancelable(false);
    }

    /**
     * Both callbacks call this, including for cancelled calls, so it must accept a dialog that is
     * null or already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * All nine values are passed to postUpdateAddress unchanged and in this order, together with
     * the token.
     */
    public void UpdateAddressDetails(String Name, String ConpanyName, String Address, Integer countryId, Integer stateId, String City, String Zip, String GST, String State) {
        if (Authantecation != null) {
            ApicallInterface mService = ApiUtils.getApiService();
            ShowDialog();
            // The call is stored before enqueue so canelCall can reach it while the request is in
            // flight.
            call = mService.postUpdateAddress(Authantecation, Name, ConpanyName, Address, countryId, stateId, City, Zip, GST, State);

            call.enqueue(new Callback<Updateaddressmain>() {
                @Override
                public void onResponse(@NonNull final Call<Updateaddressmain> call, @NonNull final Response<Updateaddressmain> response) {
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A successful reply to a call cancelled through canelCall is dropped, and
                        // the listener is not told.
                        if (!call.isCanceled()) {
                            int responseCode = response.code();
                            // get response body and parse with appropriate listener methods
                            AddUserData = response.body();
                            // Retrofit allows a null body for a 2xx reply with no content. It is
                            // passed on as it is.
                            lisner.getAppupdateaddressrespone(AddUserData, "success");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to 500 except 404 have their error body parsed, e.g. 400,
                            // 422 or 500. A 404 and anything above 500, such as 503, go straight
                            // to "fail". Non-2xx codes below 400 also take the parsing path.
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it is read once into
                                        // jsonerror and reused from there.
                                        final String jsonerror = response.errorBody().string();
                                        // An empty error body is reported as a generic error.
                                        if (!jsonerror.isEmpty()) {
                                            // Text that is not JSON makes this constructor throw
                                            // JSONException. The generic catch below turns that
                                            // into the somethingwentwrong string.
                                            JSONObject jsonObject = new JSONObject(jsonerror);
                                            String errorMessage;
                                            if (jsonObject.has("Message"))
                                                errorMessage = jsonObject.getString("Message");
                                            else errorMessage = null;

                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                lisner.getAppupdateaddressrespone(null, errorMessage);
                                            } else
                                                lisner.getAppupdateaddressrespone(null, context.getResources().getString(R.string.somethingwentwrong));
                                        } else {
                                            lisner.getAppupdateaddressrespone(null, context.getResources().getString(R.string.somethingwentwrong));
                                        }
                                    } else {
                                        lisner.getAppupdateaddressrespone(null, context.getResources().getString(R.string.somethingwentwrong));
                                    }
                                } catch (IOException exception) {
                                    // A read failure goes to SharedHelpers.recordAndPrint and is reported to the
                                    // listener as a generic error.
                                    SharedHelpers.recordAndPrint(exception);
                                    lisner.getAppupdateaddressrespone(null, context.getResources().getString(R.string.somethingwentwrong));
                                } catch (Exception exception) {
                                    SharedHelpers.recordException(exception);
                                    lisner.getAppupdateaddressrespone(null, context.getResources().getString(R.string.somethingwentwrong));
                                }
                            } else {
                                lisner.getAppupdateaddressrespone(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Updateaddressmain> call, @NonNull Throwable t) {
                    // A cancelled call closes the dialog but gets no callback.
                    dismissDialog();
                    // Every non-cancelled failure reports the same "fail", whatever the exception
                    // type.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            lisner.getAppupdateaddressrespone(null, "fail");
                        }
                    }
                }
            });
        }
    }

    /**
     * A null call means no request was ever sent. Otherwise the cancelled request ends in
     * onFailure.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted stays true once the call has been enqueued, even after it finishes or is
     * cancelled. So this tells whether a request was ever started, not whether one is pending.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
