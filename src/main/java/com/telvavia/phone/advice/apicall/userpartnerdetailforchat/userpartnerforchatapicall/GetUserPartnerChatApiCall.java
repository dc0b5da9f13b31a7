/*
 * Fetches the birth details of the user and partner for chat and reports the outcome to a
 * listener. A caller may first call ShowDialog for a spinner, then getUserDateofBirth, which sends
 * an asynchronous request with the bearer token. The response callback dismisses the spinner and
 * hands either the parsed body or an error message to the listener. canelCall dismisses the
 * spinner and cancels the pending request. The field call lets canelCall reach the pending
 * request, and cancelled calls are silent: a cancelled call that still delivers a response or
 * failure never reaches the listener.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerforchatapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.UserPartnerDetailForChatInterface;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.MainDataUserPartnerBirthDetail;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserPartnerChatApiCall {
    private final Context context;
    private final UserPartnerDetailForChatInterface lisner;
    /**
     * The token is read once, in the constructor, so a token obtained later is not seen by this
     * instance.
     */
    private final String Authantecation;
    private MainDataUserPartnerBirthDetail AddUserData;
    private Call<MainDataUserPartnerBirthDetail> call;
    private ProgressDialog dialog;

    public GetUserPartnerChatApiCall(Context context, UserPartnerDetailForChatInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * show() runs before setContentView because a dialog's content view is only applied once it is
     * shown. Any exception from show() is printed, and configuration then goes on.
     */
    public void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.custom_lottie);
        // The spinner cannot be dismissed with the back button; dismissDialog or canelCall must
        // close it.
        dialog.setCancelable ( false );
    }

    /**
     * Dismissing first means the spinner closes even if no request was ever started.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) call.cancel();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * With a null token nothing is sent and the listener is never called.
     */
    public void getUserDateofBirth() {
        if (Authantecation != null) {
            call = ApiUtils.getApiService().getUserBirthDetailForChat(Authantecation);
            call.enqueue(new Callback<MainDataUserPartnerBirthDetail>() {
                @Override
                public void onResponse(@NonNull Call<MainDataUserPartnerBirthDetail> call, @NonNull Response<MainDataUserPartnerBirthDetail> response) {
                    // The spinner is dismissed on every response, successful or not, before the
                    // cancel check.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int mCode = response.code();
                            // The body is passed on as is, so the listener may receive null when
                            // the server sends an empty success body.
                            AddUserData = response.body();
                            lisner.onUserPartnerDetailSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // The flag is true for codes up to 500 other than 404. For example,
                            // 400 and 500 parse the error body, while 404 and 503 send "fail".
                            boolean showErrorMessage = (response.code() <= 500) & (response.code() != 404);
                            if (showErrorMessage) {
                                try {
                                    if (response.errorBody () != null) {
                                        String error = response.errorBody().string();
                                        // An empty error body falls back to the unknown-reason text.
                                        if (!error.isEmpty()) {
                                            String Error = null;
                                            // A body that is not valid JSON throws JSONException,
                                            // which the generic catch below turns into the
                                            // unknown-reason text.
                                            JSONObject jsonObject = new JSONObject(error);
                                            if (jsonObject.has("Message")) {
                                                Error = jsonObject.getString("Message");
                                            }
                                            // The last result is cleared so it does not outlive a
                                            // failed request.
                                            AddUserData = null;
                                            if (Error != null) {
                                                lisner.onUserPartnerDetailError(Error);
                                            } else {
                                                lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_UNKNOWN));

                                            }
                                        } else {
                                            lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_UNKNOWN));
                                        }
                                    } else {
                                        lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_UNKNOWN));
                                    }
                                } catch (IOException e) {
                                    // A failure reading the body is logged here and reported to
                                    // the listener as an unknown reason.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_UNKNOWN));
                                } catch (Exception e) {
                                    // Any other failure, such as a JSON parse error, is recorded
                                    // and ends as the unknown-reason text.
                                    SharedHelpers.recordException(e);
                                    lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_UNKNOWN));
                                }
                            } else {
                                lisner.onUserPartnerDetailError("fail");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MainDataUserPartnerBirthDetail> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // A timeout and an unknown host each map to their own resource
                            // message. Any other throwable sends "fail".
                            if (t instanceof SocketTimeoutException) {
                                lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_TIMEOUT));
                            } else if (t instanceof UnknownHostException) {
                                lisner.onUserPartnerDetailError(context.getResources().getString(R.string.REASON_NOHOST));
                            } else {
                                lisner.onUserPartnerDetailError("fail");
                            }
                        }
                    }
                }
            });
        }
    }
}
