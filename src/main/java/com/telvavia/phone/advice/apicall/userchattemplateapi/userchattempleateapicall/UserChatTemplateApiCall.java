/*
 * Fetches the user's chat templates over Retrofit while a non-cancelable spinner dialog covers the
 * screen, then passes the body or an error message to the listener. getMsgChatTemplate builds and
 * enqueues the request with the bearer token read in the constructor and shows the dialog, and the
 * callbacks dismiss it and route the outcome. Nothing blocks a second request while one runs: each
 * call to getMsgChatTemplate replaces the stored call and dialog, so canelCall and dismissDialog
 * reach only the latest one.
 */
package com.telvavia.phone.advice.apicall.userchattemplateapi.userchattempleateapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.userchattemplateapi.UserChatTemplateApiInterface;
import com.telvavia.phone.advice.apicall.userchattemplateapi.userchattemplatebean.UserChatTemplateMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserChatTemplateApiCall {
    private final Context context;
    private final UserChatTemplateApiInterface lisner;
    /**
     * Replaced on every ShowDialog, so a dialog from an earlier request that is still showing is
     * no longer reachable for dismissal.
     */
    private ProgressDialog dialog;
    private UserChatTemplateMainResponse AddUserData;
    private final String Authantecation;
    private Call<UserChatTemplateMainResponse> call;

    public UserChatTemplateApiCall(Context context, UserChatTemplateApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = AdviceUtils.getBearerToken(this.context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            // If show fails, the error is recorded and setup goes on, so the style, window and
            // layout calls below still run on the unshown dialog.
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        // The loader layout is set after show and replaces the dialog's default progress content.
        dialog.setContentView(R.layout.advice_loader);
        // Back presses and outside taps cannot close it; only dismissDialog does.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void getMsgChatTemplate() {
        // With a null token no dialog is shown, no request is sent and the listener is never
        // called.
        if (this.Authantecation != null) {
            call = ApiUtils.getApiService().getUserChatTemplate(Authantecation);
            // The dialog is shown before enqueue, so it is already up when any callback runs and
            // dismisses it.
            ShowDialog();
            call.enqueue(new Callback<UserChatTemplateMainResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserChatTemplateMainResponse> call, @NonNull Response<UserChatTemplateMainResponse> response) {
                    // Dismissed on every response, even for a cancelled call, before any check on
                    // the outcome.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int statuscode = response.code();
                            AddUserData = response.body();
                            lisner.setOnUserChatTemplateSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // For example, 400 or 500 goes on to parse the error body, while 404
                            // or 503 is reported as "fail".
                            if ((response.code() <= 500) & (response.code() != 404)) {
                                JSONObject jObjError;
                                try {
                                    if (response.errorBody() != null) {
                                        String jsonObj = response.errorBody().string();
                                        if (!jsonObj.isEmpty()) {
                                            // A body that is not a JSON object throws here, and
                                            // the catch below reports "fail".
                                            jObjError = new JSONObject(jsonObj);
                                            String errorMessage = null;
                                            if (jObjError.has("Message")) {
                                                errorMessage = jObjError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                lisner.setOnUserChatTemplateError(errorMessage);
                                            } else {
                                                lisner.setOnUserChatTemplateError(context.getResources().getString(2132018921));
                                            }
                                        } else {
                                            // An empty or null error body and any parsing
                                            // exception all give the listener the literal "fail".
                                            lisner.setOnUserChatTemplateError("fail");
                                        }
                                    } else {
                                        lisner.setOnUserChatTemplateError("fail");
                                    }
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.setOnUserChatTemplateError("fail");
                                }
                            } else {
                                lisner.setOnUserChatTemplateError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserChatTemplateMainResponse> call, @NonNull Throwable t) {
                    // A cancelled call skips dismissDialog here, so closing the dialog on cancel
                    // relies on canelCall.
                    if (!call.isCanceled()) {
                        dismissDialog();
                        t.printStackTrace();
                        if (lisner != null) {
                            if (t instanceof SocketTimeoutException) {
//              This exception is thrown when a timeout occurs while waiting to connect to a host.
                                AddUserData = null;
                                lisner.setOnUserChatTemplateError(context.getResources().getString(R.string.error_msg_socket_time_out));
                            } else if (t instanceof UnknownHostException) {
//              This exception is thrown when a hostname cannot be resolved to an InternetAddress
                                AddUserData = null;
                                lisner.setOnUserChatTemplateError(context.getResources().getString(R.string.error_msg_unknown_host));
                            } else {
                                // Failures other than a timeout or an unresolved host give the
                                // literal "fail".
                                AddUserData = null;
                                lisner.setOnUserChatTemplateError("fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public void canelCall() {
        // The dialog is closed first because onFailure skips dismissal for a cancelled call, so
        // nothing else would close it.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }

    }

    /**
     * isExecuted stays true once the call is enqueued, even after it finishes or is cancelled, so
     * this reports whether the latest call was ever started.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        } else {
            return false;
        }
    }
}
