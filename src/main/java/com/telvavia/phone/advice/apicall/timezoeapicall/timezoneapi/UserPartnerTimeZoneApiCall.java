/*
 * Performs the same time-zone request as TimeZoneWithAstroyogiApiCall, but reports to a
 * UserPartnerTimeZoneInterface whose success callback also gets the boolean passed to
 * getTimeZoneDetail. That flag is captured by each request's anonymous Callback, so two requests
 * from one instance each report their own value even though they share the call, dialog and result
 * fields. The token is read once at construction and gates every request, and each callback closes
 * the spinner before choosing between the parsed body, a server-supplied Message, or a fixed
 * resource string.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.timezoeapicall.UserPartnerTimeZoneInterface;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class UserPartnerTimeZoneApiCall {
    /**
     * Holds only the most recent request's handle; a second getTimeZoneDetail overwrites it, after
     * which canelCall and isrunning no longer reach the first request, whose callback still runs.
     */
    Call<TimeZoneAstrolgyData> call;
    UserPartnerTimeZoneInterface lisner;
    /**
     * Shared across requests, so whichever finishes last decides its value; the parsed-error and
     * onFailure paths clear it.
     */
    TimeZoneAstrolgyData AddUserData;
    Context context;
    ApicallInterface apiInterface;
    ProgressDialog dialog;
    /**
     * Token captured once; when null, getTimeZoneDetail shows no dialog and never calls the
     * listener.
     */
    String Authantecation;

    public UserPartnerTimeZoneApiCall(Context context, UserPartnerTimeZoneInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Both callbacks check isCanceled before notifying, so after this the listener hears nothing,
     * though the dialog is still closed.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    private void ShowDialog() {


        // Closes a dialog left from an earlier request before the field is overwritten; otherwise
        // that non-cancelable spinner would lose its only reference and stay on screen.
        dismissDialog();
        dialog = new ProgressDialog(context);

        try {
            // Guarded because show() throws when the context's window is no longer valid; setup
            // continues on the unshown dialog, and dismissDialog later skips it because isShowing
            // is false.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null)
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        dialog.setContentView(2131559165);
        // Non-cancelable, so only dismissDialog closes it, and each callback calls that first.
        dialog.setCancelable(false);
    }

    public static void dismissDialogOf(UserPartnerTimeZoneApiCall astrlogyPaymenthistoryApiCall) {
        astrlogyPaymenthistoryApiCall.dismissDialog();
    }

    /**
     * Does nothing for a null or hidden dialog, and records an exception from dismiss instead of
     * letting it propagate.
     */
    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * isForUserDetails is never sent to the server; it only travels in the callback closure so the
     * listener knows which request succeeded, and failure callbacks do not carry it.
     */
    public void getTimeZoneDetail(float latitude, float longitude, String databirthhoroscopeWise, boolean isForUserDetails) {
        if (Authantecation != null) {
            ShowDialog();
            apiInterface = ApiUtils.getAstologiApiService();
            call = apiInterface.getAstlogyTimeZone(Authantecation, latitude, longitude, databirthhoroscopeWise);
            call.enqueue(new Callback<TimeZoneAstrolgyData>() {
                @Override
                public void onResponse(@NonNull Call<TimeZoneAstrolgyData> call, @NonNull Response<TimeZoneAstrolgyData> response) {

                    // Runs before the cancel check, so the spinner is gone before the listener
                    // runs and also when the call was cancelled.
                    dismissDialogOf(UserPartnerTimeZoneApiCall.this);

                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            // The flag is the value captured when this request started, not a
                            // field, so it stays correct even if another request began in the
                            // meantime.
                            lisner.getTimeZoneSuccessAstrologyAPi(AddUserData,isForUserDetails);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Example: a 400 whose body carries Message forwards that text; a 400
                            // with an empty body, no Message key, or unparseable JSON sends the
                            // fallback resource string; a 502 goes straight to a different
                            // resource string and leaves AddUserData as it was.
                            if (response.code() <= 500) {
                                AddUserData = null;
                                try {
                                    if (response.errorBody() != null) {
                                        // Reading the error body consumes it; an IOException here
                                        // goes to the first catch, which records it and still
                                        // reports the fallback message.
                                        String responseData = response.errorBody().string();
                                        if (!responseData.isEmpty()) {
                                            JSONObject object = new JSONObject(responseData);
                                            String message = null;
                                            if (object.has("Message"))
                                                message = object.getString("Message");

                                            if (message != null) {
                                                lisner.getTimeZoneFail(message);
                                            } else {
                                                lisner.getTimeZoneFail(context.getResources().getString(2132018921));
                                            }

                                        } else {
                                            lisner.getTimeZoneFail(context.getResources().getString(2132018921));
                                        }


                                    } else {
                                        lisner.getTimeZoneFail(context.getResources().getString(2132018921));
                                    }
                                } catch (IOException e) {
                                    com.instabug.bug.SharedHelpers.recordAndPrint(e);
                                    lisner.getTimeZoneFail(context.getResources().getString(2132018921));
                                } catch (Exception e) {
                                    com.instabug.bug.SharedHelpers.recordException(e);
                                    lisner.getTimeZoneFail(context.getResources().getString(2132018921));

                                }


                            } else {
                                lisner.getTimeZoneFail(context.getResources().getString(2132017316));

                            }
                        }


                    }
                }

                @Override
                public void onFailure(@NonNull Call<TimeZoneAstrolgyData> call, @NonNull Throwable t) {
                    dismissDialogOf(UserPartnerTimeZoneApiCall.this);
                    // A cancelled call also reaches onFailure, and this check keeps it from
                    // reporting a failure.
                    if (!call.isCanceled()) {
                        if (lisner != null) {

                            // Timeouts share the catch-all message; only an unresolvable host gets
                            // its own.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getTimeZoneFail(context.getResources().getString(2132019214));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getTimeZoneFail(context.getResources().getString(2132017674));
                            } else {
                                AddUserData = null;
                                lisner.getTimeZoneFail(context.getResources().getString(2132019214));
                            }
                        }
                    }


                }
            });
        }
    }

    /**
     * isExecuted stays true after the call completes or is cancelled, so this only tells whether
     * the current call was ever enqueued.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
