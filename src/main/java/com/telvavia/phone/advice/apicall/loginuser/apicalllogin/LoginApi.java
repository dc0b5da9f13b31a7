/*
 * Signs a user in with email or phone and password and reports the result to one of two listener
 * kinds. Each constructor stores the context and a bearer token read once. The first LoginApiCall
 * form sends an API name and an agreement flag and answers through
 * LoginScreen.handleLoginResponse. The second form sends null and false and answers through
 * LoginUserGetDataInterface.getAppUserLogin. Both forms share the stored call, progress dialog and
 * last-response field, so canelCall and isrunning apply to whichever request was started last. On
 * success the user's first name is saved to AppPreferences before the listener is told, with
 * "sucess" as the status text.
 */
package com.telvavia.phone.advice.apicall.loginuser.apicalllogin;

import listeners.LoginListener;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginApi {

    private final Context context;
    /**
     * Every callback of the four-argument LoginApiCall casts this to LoginScreen, so that form
     * needs a LoginScreen passed here.
     */
    private final LoginListener lisner;
    /**
     * Only the latest request; either LoginApiCall form replaces it.
     */
    private Call<LoginAPiMain> call;
    /**
     * When this token is null, neither LoginApiCall form sends anything: no dialog is shown and no
     * listener is called.
     */
    private final String Authantecation;
    /**
     * Set from a successful body and cleared to null on error paths; listeners receive the value
     * directly.
     */
    private LoginAPiMain AddUserData;
    private ProgressDialog dialog;

    public LoginApi(Context context, LoginListener lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * A new dialog replaces the field on each call, so dismissDialog only reaches the newest one.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        // A failed show is recorded, and the rest of the setup still runs on the unshown dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        // Set after show so this layout replaces the one the dialog builds when first shown.
        dialog.setContentView(R.layout.custom_layout_dialog_bar);
        dialog.setCancelable(false);
    }
    private void dismissDialog()
    {
        // Exceptions from dismiss are not caught here, so they propagate into the callback that
        // called this.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * apiname and agreement go to postSignIn together with the credentials.
     */
    public void LoginApiCall(String emailorphone, String password, boolean agreement, String apiname) {
        if (Authantecation != null) {
            call = ApiUtils.getApiService().postSignIn(Authantecation, emailorphone, password, apiname, agreement);

            ShowDialog();
            call.enqueue(new Callback<LoginAPiMain>() {
                @Override
                public void onResponse(@NonNull Call<LoginAPiMain> call, @NonNull Response<LoginAPiMain> response) {
                    // Closed before the cancel check, so the spinner goes away on every response.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int code = response.code();
                            // A null body is still handed to the listener with "sucess".
                            AddUserData = response.body();
                            // The name is stored only when every link from body to first name is
                            // non-null; otherwise the saved name is left as it was.
                            if (AddUserData != null && AddUserData.getData() != null && AddUserData.getData().getUserContext() != null && AddUserData.getData().getUserContext().getFirstName() != null) {
                                AppPreferences.setLoggedInUserName(context, AddUserData.getData().getUserContext().getFirstName());
                            }
                            ((LoginScreen) lisner).handleLoginResponse(AddUserData, "sucess");
                        }
                    } else {
                        dismissDialog();
                        if (!call.isCanceled()) {

                            // Statuses up to 500 other than 404 have their body parsed for
                            // "Message". For example, a 401 can show the server's own text, while
                            // 404 or 502 sends "fail".
                            if (response.code() <= 500 & response.code() != 404) {

                                try {
                                    if (response.errorBody() != null) {
                                        // string() consumes the body, so it is read once and kept
                                        // in this local.
                                        String errorBody = response.errorBody().string();
                                        // An empty error body gets the generic text.
                                        if (!errorBody.isEmpty()) {
                                            JSONObject jObjError = new JSONObject(errorBody);
                                            String errorMessage = null;
                                            // Without a "Message" key the generic please_try_again
                                            // text is sent instead.
                                            if (jObjError.has("Message"))
                                                errorMessage = jObjError.getString("Message");
                                            AddUserData = null;
                                            if (errorMessage != null) {
                                                ((LoginScreen) lisner).handleLoginResponse(null, errorMessage);
                                            } else {
                                                ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.please_try_again));
                                            }
                                        } else {
                                            ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.please_try_again));
                                        }
                                    }

                                } catch (IOException e) {
                                    // A read failure is logged, and the generic text is sent.
                                    SharedHelpers.recordAndPrint(e);
                                    ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.please_try_again));
                                } catch (Exception e) {
                                    // Malformed JSON ends here; it is recorded and the generic
                                    // text is sent.
                                    SharedHelpers.recordException(e);
                                    ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.please_try_again));
                                }
                            } else {
                                ((LoginScreen) lisner).handleLoginResponse(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LoginAPiMain> call, @NonNull Throwable t) {
                    // For a cancelled call neither the dialog nor the listener is touched;
                    // canelCall has already closed the dialog.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        dismissDialog();
                        if (lisner != null) {
                            AddUserData = null;
                            // Timeouts and unknown hosts map to their string resources; any other
                            // throwable sends "fail".
                            if (t instanceof SocketTimeoutException) {
                                ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.request_time_out));
                            } else if (t instanceof UnknownHostException) {
                                ((LoginScreen) lisner).handleLoginResponse(null, context.getResources().getString(R.string.please_check_your_internet_connection));
                            } else {
                                ((LoginScreen) lisner).handleLoginResponse(null, "fail");
                            }
                        }
                    }
                }
            });
        }
    }

    public void canelCall() {
        // The dialog must be closed here because, for a cancelled call, neither onFailure closes
        // it.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * isExecuted turns true at enqueue and stays true, so this also returns true for a finished or
     * cancelled call.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }

    // The older sign-in screens' form: email or phone and password only, the answer (or the
    // message to show, "fail" when there is none) handed to their getAppUserLogin.
    private com.telvavia.phone.advice.interfaces.LoginUserGetDataInterface dataListener;

    /**
     * Chains with a null LoginListener, so an instance built here should only use the two-argument
     * LoginApiCall.
     */
    public LoginApi(Context context, com.telvavia.phone.advice.interfaces.LoginUserGetDataInterface dataListener) {
        this(context, (LoginListener) null);
        this.dataListener = dataListener;
    }

    /**
     * Sends null for apiname and false for agreement; as in the other form, nothing happens when
     * the token is null.
     */
    public void LoginApiCall(String emailorphone, String password) {
        if (Authantecation != null) {
            call = ApiUtils.getApiService().postSignIn(Authantecation, emailorphone, password, null, false);
            ShowDialog();
            call.enqueue(new Callback<LoginAPiMain>() {
                @Override
                public void onResponse(@NonNull Call<LoginAPiMain> call, @NonNull Response<LoginAPiMain> response) {
                    dismissDialog();
                    // The cancel check comes before the success check here, so a cancelled call
                    // reports nothing whatever its status.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        AddUserData = response.body();
                        if (AddUserData != null && AddUserData.getData() != null && AddUserData.getData().getUserContext() != null && AddUserData.getData().getUserContext().getFirstName() != null) {
                            AppPreferences.setLoggedInUserName(context, AddUserData.getData().getUserContext().getFirstName());
                        }
                        dataListener.getAppUserLogin(AddUserData, "sucess");
                        return;
                    }
                    // Every non-2xx status, with no range check, starts from "fail" and is
                    // replaced only by a "Message" value found in the body.
                    String errorMessage = "fail";
                    try {
                        if (response.errorBody() != null) {
                            // An empty or non-JSON body throws here; the exception is recorded and
                            // "fail" is kept.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            if (jObjError.has("Message")) {
                                errorMessage = jObjError.getString("Message");
                            }
                        }
                    } catch (Exception e) {
                        SharedHelpers.recordException(e);
                    }
                    AddUserData = null;
                    dataListener.getAppUserLogin(null, errorMessage);
                }

                @Override
                public void onFailure(@NonNull Call<LoginAPiMain> call, @NonNull Throwable t) {
                    // A cancelled call reports nothing and leaves the dialog to canelCall.
                    if (!call.isCanceled()) {
                        dismissDialog();
                        AddUserData = null;
                        // Timeouts and unknown hosts get their string resources; any other
                        // throwable sends "fail".
                        if (t instanceof SocketTimeoutException) {
                            dataListener.getAppUserLogin(null, context.getResources().getString(R.string.request_time_out));
                        } else if (t instanceof UnknownHostException) {
                            dataListener.getAppUserLogin(null, context.getResources().getString(R.string.please_check_your_internet_connection));
                        } else {
                            dataListener.getAppUserLogin(null, "fail");
                        }
                    }
                }
            });
        }
    }
}
