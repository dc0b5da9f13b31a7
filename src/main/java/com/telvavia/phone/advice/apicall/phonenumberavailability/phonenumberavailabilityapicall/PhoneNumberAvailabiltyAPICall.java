/*
 * Checks a phone code and number against the availability endpoint through Retrofit and reports to
 * one listener with the parsed body and a message string. GetPhoneConsultCallApi shows a blocking
 * progress dialog, enqueues the call and keeps it for canelCall and isrunning. Each outcome that
 * was not cancelled ends in at most one listener call: either the body with "sucess", or null data
 * with server text, a string resource or "fail".
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreporting.CrashReporter;

public class PhoneNumberAvailabiltyAPICall {
    private final Context context;
    private final PhoneNumberAvalibiltyInterFaceLisner lisner;
    private MainDataAvailabilPhoneNumber AddUserData;
    private ProgressDialog dialog;
    /**
     * The bearer token is read once at construction; if it was null then, every request from this
     * instance is skipped.
     */
    private final String Authantecation;
    /**
     * Holds the latest enqueued call; a new request replaces it without cancelling the earlier
     * one.
     */
    private Call<MainDataAvailabilPhoneNumber> call;

    public PhoneNumberAvailabiltyAPICall(Context context, PhoneNumberAvalibiltyInterFaceLisner customerPhoneNumberInterFaceLisner) {
        this.context = context;
        this.lisner = customerPhoneNumberInterFaceLisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Builds a new non-cancellable dialog for each request and configures it after showing it; a
     * failed show is logged and setup still runs. The field then points to the new dialog, so any
     * older dialog is out of dismissDialog's reach.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception exception) {
            CrashReporter.getInstance().logException(exception);
        }
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progressdialog);
        dialog.setCancelable(false);
    }

    /**
     * Acts only on a dialog that exists and is showing, so calling it twice, or before any
     * request, does nothing. Dismissal errors are printed, not thrown.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The number and its country code; the endpoint also takes the two joined (code then number). */
    public void GetPhoneConsultCallApi(String phoneNumber, String phoneCode) {
        // With code 44 and number 7700, the third argument becomes "447700".
        GetPhoneConsultCallApi(phoneNumber, phoneCode, phoneCode + phoneNumber);
    }

    /**
     * Returns without doing anything when no token was found, so neither the dialog nor the
     * listener is triggered.
     */
    public void GetPhoneConsultCallApi(String Pcode, String PNumber, String Type) {
        if (Authantecation != null) {

            ShowDialog();
            call = ApiUtils.getApiService().postPhoneNumberAvailability(Authantecation, Pcode, PNumber, Type);
            call.enqueue(new Callback<MainDataAvailabilPhoneNumber>() {

                @Override
                public void onResponse(@NonNull Call<MainDataAvailabilPhoneNumber> call, @NonNull Response<MainDataAvailabilPhoneNumber> response) {
                    // The dialog is closed on every response, including one that arrives after
                    // cancellation.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A cancelled call never reaches the listener. A 2xx body may still be
                        // null, for example on a 204, and is then passed on as-is.
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();
                            lisner.getPhoneNumberAvalibiltyData(AddUserData, "sucess");
                        }
                    } else {

                        if (!call.isCanceled()) {
                            // Error bodies are parsed only for codes up to 500 other than 404: a
                            // 400 or 500 is parsed, while a 404, 502 or 503 reports "fail".
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                try {
                                    if (response.errorBody() != null) {
                                        JSONObject object;
                                        // The error body can be read only once, so its text is
                                        // kept here for both the emptiness check and the parse.
                                        String error = response.errorBody().string();

                                        if (!error.isEmpty()) {
                                            object = new JSONObject(error);

                                            String Error = null;
                                            // Only the top-level Message key is used; a JSON
                                            // object without it yields the unknown_error resource.
                                            if (object.has("Message")) {
                                                Error = object.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (Error != null) {
                                                lisner.getPhoneNumberAvalibiltyData(AddUserData, Error);
                                            }else {
                                                lisner.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.unknown_error));
                                            }
                                        } else {
                                            lisner.getPhoneNumberAvalibiltyData(null, "fail");
                                        }
                                    } else {
                                        lisner.getPhoneNumberAvalibiltyData(null, "fail");
                                    }
                                } catch (Exception e) {
                                    CrashReporter.getInstance().logException(e);
                                    lisner.getPhoneNumberAvalibiltyData(null, "fail");
                                }
                            } else {
                                lisner.getPhoneNumberAvalibiltyData(null, "fail");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MainDataAvailabilPhoneNumber> call, @NonNull Throwable t) {

                    // Cancelled calls skip this whole block, so in that case only canelCall closes
                    // the dialog.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            // Timeouts map to the internet_availabilty resource, unknown hosts to
                            // ServerMsgFailure and all other errors to "fail", each with null
                            // data.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.internet_availabilty));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.ServerMsgFailure));
                            } else {
                                AddUserData = null;
                                lisner.getPhoneNumberAvalibiltyData(AddUserData, "fail");
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Dismisses the dialog first and then cancels the call. Retrofit then reports the cancelled
     * call through onFailure, where the isCanceled check keeps the listener silent.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted stays true after the call completes, so this tells whether a request was ever
     * started, not whether one is still in flight.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
