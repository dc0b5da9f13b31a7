/*
 * Sends a need-help request through the shared Retrofit API service and reports the outcome to a
 * NeedHelpInterface listener as a model plus a message. A non-cancelable progress dialog is shown
 * before each request and dismissed when the request answers or fails. Successful responses pass
 * the body on. Error responses and network failures pass a null model with a message taken from
 * the error body, a string resource or the word "fail". The bearer token is read at construction,
 * and canelCall and isrunning act only on the most recent call.
 */
package com.telvavia.phone.advice.faq.apicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

public class NeedHelpApiCall {

    /**
     * Used for the progress dialog and string resources, so it must be a Context that can show a
     * dialog, such as an activity.
     */
    private final Context context;
    /**
     * Only the latest request; each GetNeedHelpData call overwrites it.
     */
    private Call<BaseHelpModel> call;
    private BaseHelpModel userData;
    private ProgressDialog dialog;
    /**
     * When this is null, GetNeedHelpData sends nothing and never calls the listener.
     */
    private String authentication;

    private final NeedHelpInterface listener;


    /**
     * The token is read here, so a token stored after construction is not seen by this instance.
     */
    public NeedHelpApiCall(Context context, NeedHelpInterface listener) {
        this.context = context;
        this.listener = listener;
        authentication = AdviceUtils.getBearerToken(context);
        if (authentication == null) {
            authentication = AdviceUtils.getBearerToken(context);
        }
    }


    /**
     * Builds a fresh dialog each time and replaces the reference; if show throws, the stack trace
     * is printed and styling goes on.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progress_dialog);
        // Not cancelable, so it stays until the response or failure callback dismisses it.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // Does nothing when no dialog was shown or it is already gone.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    /**
     * The id, order id, payment status and app version go to the service as given, with the locale
     * fixed to en-US.
     */
    public void GetNeedHelpData(Integer chatId, @Nullable Integer orderId, @NonNull String paymentStatusName, @Nullable String appVersion) {
        if (authentication != null) {

            ShowDialog();


            call = ApiUtils.getApiService().getNeedHelp(authentication,"en-US",chatId,orderId,paymentStatusName,appVersion);
            call.enqueue(new Callback<BaseHelpModel>() {
                @Override
                public void onResponse(@NonNull Call<BaseHelpModel> call, @NonNull Response<BaseHelpModel> response) {
                    // Dismissed first, so the dialog closes even for a canceled call.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int statusCode = response.code();
                            userData = response.body();

                            // The body is handed over even if it is null.
                            listener.getNeedHelpData(userData, "sucess");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            int statusCode = response.code();

                            // Statuses up to 500, except 404, are parsed from the error body. For
                            // example, a 400 whose JSON has Message "X" gives (null, "X"), and a
                            // 400 with other JSON gives the error_plz string. A 404 or 503 gives
                            // "fail".
                            if ((statusCode <= 500) & (statusCode != 404)) {
                                try {
                                    if ((response.errorBody() != null)) {
                                        String jsonObject = response.errorBody().string();
                                        // An empty error body ends here without any listener call.
                                        if (!jsonObject.isEmpty()) {
                                            JSONObject jObjError = new JSONObject(jsonObject);

                                            String errorCode;
                                            if (jObjError.has("Message")) {
                                                errorCode = jObjError.getString("Message");
                                            } else {
                                                errorCode = null;
                                            }
                                            userData = null;
                                            if (errorCode != null) {
                                                listener.getNeedHelpData(null, errorCode);
                                            } else {
                                                listener.getNeedHelpData(null,
                                                        context.getResources().getString(R.string.error_plz));
                                            }
                                        }
                                    }
                                } catch (IOException e) {

                                    // A failure reading the body is only recorded; the listener is
                                    // not called.
                                    CrashReporter.getInstance().recordException(e);
                                } catch (Exception e) {

                                    // Any other failure, such as body text that is not valid JSON,
                                    // is recorded and reported with the generic error string.
                                    CrashReporter.getInstance().recordException(e);
                                    listener.getNeedHelpData(null, context.getResources().getString(R.string.error_plz));
                                }
                            } else {
                                listener.getNeedHelpData(null, "fail");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseHelpModel> call, @NonNull Throwable t) {
                    dismissDialog();

                    // A cancel from canelCall arrives here and, apart from closing the dialog, is
                    // ignored.
                    if (!call.isCanceled()) {

                        t.printStackTrace();
                        if (listener != null) {


                            // Timeouts and unresolved hosts get their own strings; any other
                            // throwable yields "fail".
                            if (t instanceof SocketTimeoutException) {

                                userData = null;
                                listener.getNeedHelpData(null, context.getResources().getString(R.string.timeout));
                            } else if (t instanceof UnknownHostException) {

                                userData = null;
                                listener.getNeedHelpData(null, context.getResources().getString(R.string.no_internet));

                            } else {

                                userData = null;
                                listener.getNeedHelpData(null, "fail");
                            }
                        }
                    }

                }
            });

        }
    }


    /**
     * Cancels only the most recent request; earlier, overwritten calls are unaffected.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * True once any request has been enqueued, including after it finished or was canceled, since
     * Retrofit's isExecuted stays set.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }


}
