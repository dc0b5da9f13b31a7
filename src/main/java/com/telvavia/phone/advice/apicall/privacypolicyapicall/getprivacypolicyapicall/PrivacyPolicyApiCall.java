/*
 * Fetches the privacy policy through Retrofit with the user's bearer token and shows a cancelable
 * loader while the request runs. The constructor reads the token once. GetfilterApiData then
 * enqueues the request and reports each outcome that is not cancelled to the listener as a body
 * plus a status string: "sucess" with the body, or null with a server message, a retry, timeout or
 * no-internet text, or "fail". canelCall closes the loader and cancels the latest request, and
 * isrunning tells whether a request was ever started.
 */
package com.telvavia.phone.advice.apicall.privacypolicyapicall.getprivacypolicyapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.GetPrivacyPolicyDataInterFace;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.privacypolicybeandata.MainDataPrivacyPolicy;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyApiCall {

    /**
     * Holds only the most recently enqueued request, and canelCall and isrunning act on this one,
     * so starting a second request leaves the first one out of their reach.
     */
    private Call<MainDataPrivacyPolicy> call;
    private final GetPrivacyPolicyDataInterFace lisner;
    private final Context context;
    /**
     * The bearer token is read once at construction; when it is null, GetfilterApiData does
     * nothing and the listener is never called.
     */
    private final String Authantecation;
    private MainDataPrivacyPolicy AddUserData;
    private ProgressDialog dialog;

    public PrivacyPolicyApiCall(Context context, GetPrivacyPolicyDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        // A new dialog is created for each request, and the field keeps only the latest, which is
        // the one dismissDialog closes.
        dialog = new ProgressDialog(context);
        // A failed show() is only printed, so setup and the request still go ahead without a
        // visible loader.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is ProgressDialog.STYLE_SPINNER.
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null)
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        // This is set after show() because showing runs AlertDialog's onCreate, which installs the
        // stock progress layout over any earlier content view.
        dialog.setContentView(R.layout.progress_loader);
        // Backing out only closes the loader; the request keeps running and still reports to the
        // listener.
        dialog.setCancelable(true);

    }
    private void dismissDialog() {
        // The null and isShowing checks make a call before any request, or a second call, do
        // nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


    public void GetfilterApiData() {
        if (Authantecation != null) {
            ShowDialog();
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            call = apicallInterface.getPrivacyPolicy(Authantecation);
            call.enqueue(new Callback<MainDataPrivacyPolicy>() {
                @Override
                public void onResponse(@NonNull Call<MainDataPrivacyPolicy> call, @NonNull Response<MainDataPrivacyPolicy> response) {
                    // The loader is closed before any branch, so it goes away even when the call
                    // was cancelled.
                    dismissDialog();

                    if (response.isSuccessful()) {
                        // A cancelled call gets no listener call.
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();
                            lisner.getPrivacyPolicyData(AddUserData, "sucess");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Only a 404 or a code above 500 skips parsing and reports "fail". For
                            // example, 400 or 500 go on to read the error body, while 404 or 503
                            // give "fail".
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the error body, so it can be read only
                                        // once.
                                        String responseError = response.errorBody().string();

                                        if (!responseError.isEmpty()) {

                                            // A body that is not JSON throws here and ends in the
                                            // generic catch below, which reports the retry text.
                                            JSONObject responseErrorBody = new JSONObject(responseError);

                                            String message = null;
                                            // For example, a body {"Message":"Invalid token"} is
                                            // passed on as (null, "Invalid token"); a JSON body
                                            // without that key gives the retry text.
                                            if (responseErrorBody.has("Message"))
                                                message = responseErrorBody.getString("Message");
                                            AddUserData = null;
                                            if (message != null) {
                                                lisner.getPrivacyPolicyData(null, message);
                                            } else {
                                                lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.retry_text));

                                            }
                                        } else {
                                            lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.retry_text));
                                        }
                                    } else {
                                        lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.retry_text));
                                    }
                                } catch (IOException e) {
                                    // The read failure is recorded, and the listener still gets
                                    // the retry text.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.retry_text));
                                } catch (Exception e) {
                                    // This also covers JSON parse errors.
                                    SharedHelpers.recordException(e);
                                    lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.retry_text));

                                }
                            } else {
                                lisner.getPrivacyPolicyData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataPrivacyPolicy> call, @NonNull Throwable t) {
                    // Retrofit reports a cancelled call through onFailure too. This check keeps
                    // that report from reaching the listener and also skips dismissDialog, which
                    // canelCall handles itself.
                    if (!call.isCanceled()) {
                        t.printStackTrace();

                        dismissDialog();
                        if (lisner != null) {
                            // A timeout and an unknown host map to their own texts; any other
                            // failure, such as a refused connection, gives "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.timeout_text));
                            } else if (t instanceof UnknownHostException) {
                                lisner.getPrivacyPolicyData(null, context.getResources().getString(R.string.internet_error_text));
                            } else {
                                lisner.getPrivacyPolicyData(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public void canelCall() {
        // The dialog is dismissed here because the onFailure that follows cancellation skips
        // dismissDialog.
        dismissDialog();
        if (call != null)
            call.cancel();
    }

    public boolean isrunning() {
        // Retrofit's isExecuted becomes true once the call is enqueued and stays true after it
        // completes or is cancelled, so this reports that a request was started, not that one is
        // in flight.
        return call != null && call.isExecuted();

    }


}
