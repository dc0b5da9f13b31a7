/*
 * Sends a token-refresh request through Retrofit while a non-cancelable spinner dialog is shown,
 * stores the returned token in app preferences, and reports the outcome to the listener given at
 * construction. getRefreshTokenApi builds the call and enqueues it. The callback dismisses the
 * dialog first, then, unless the call was cancelled, passes either the parsed body with "sucess"
 * or null with a message. canelCall and isrunning act on the same stored call field, so they only
 * refer to the most recent request. The basic auth header is read once in the constructor and
 * reused for every request.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshTokenOnlyApi {
    /**
     * Replaced on each ShowDialog call, so dismissDialog acts on whichever dialog was created
     * last.
     */
    private ProgressDialog dialog ;
    private final String Authantecation ;
    private final Context context ;
    private final OnlyRefreshTokeninterFace lisner ;
    /**
     * Set by getRefreshTokenApi and null until the first request, which canelCall and isrunning
     * check for.
     */
    private Call<OnlyRefreshDataMain> call ;
    /**
     * Holds the last parsed body and is cleared to null when a message is read from an error body.
     */
    private OnlyRefreshDataMain AddUserData ;
    public RefreshTokenOnlyApi(Context context , OnlyRefreshTokeninterFace lisner)
    {
           this.context = context ;
           this.lisner = lisner ;
        // Read once here; if it is null, getRefreshTokenApi sends nothing and the listener is
        // never called.
        Authantecation= AdviceUtils.getBasicAuthHeader();
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        // A failure to show is recorded rather than thrown, and the rest of the setup still runs
        // on the dialog object.
        try {
            dialog.show();
        }
        catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) WindowAndTextHelpers.A(dialog.getWindow(), 0);
        dialog.setContentView( R.layout.progress_custom);
        // Not cancelable, so the back key does not close the spinner; it goes away only through
        // dismissDialog.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // The null and isShowing checks let this run from both callbacks and from canelCall even
        // when no dialog was ever shown.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void canelCall() {
        dismissDialog();
        // Retrofit then reports the call to onFailure marked as cancelled, and the isCanceled
        // check there keeps the listener silent.
        if (call != null) call.cancel();
    }
    public boolean isrunning() {
        dismissDialog();
        // True once the call has been enqueued, and still true after it has finished; false before
        // any request.
        return call != null && call.isExecuted();
    }
    public void getRefreshTokenApi(String apiToken , String DeviceDoken , Boolean RealorSplashToken)
    {
        if(Authantecation!=null){
            ApicallInterface apiService= ApiUtils.getApiService();
            // The dialog is shown before enqueueing so that either callback can dismiss it.
            ShowDialog();
            call=apiService.postRefresOnlyToken(Authantecation,apiToken);
            call.enqueue(new Callback<OnlyRefreshDataMain>() {
                @Override
                public void onResponse(@NonNull Call<OnlyRefreshDataMain> call, @NonNull Response<OnlyRefreshDataMain> response) {

                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A cancelled call delivers nothing to the listener, even when a body
                        // arrived.
                        if (!call.isCanceled()) {
                            int statusCode = response.code();
                            AddUserData = response.body();
                            if (AddUserData != null) {
                                if (AddUserData.getData() !=null) {
                                    // RealorSplashToken picks the preference slot: true writes the
                                    // real token and false the splash token. The listener gets the
                                    // whole body afterwards.
                                    if (RealorSplashToken) AppPreferences.setRealToken(context, AddUserData.getData().getRefreshedToken());
                                    else  AppPreferences.setSplashToken(context, AddUserData.getData().getRefreshedToken());
                                    lisner.getTokenRefresh(AddUserData, "sucess");
                                }
                                else lisner.getTokenRefresh(null, "fail");
                            } else
                                lisner.getTokenRefresh(null, "fail");
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Codes up to 500 other than 404 have their error body parsed, while
                            // 404 and codes above 500 go straight to "fail". For example, 401 is
                            // parsed and 503 is not.
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    // If the error body is missing or empty, the listener gets
                                    // "fail".
                                    if (response.errorBody() != null) {
                                        // string() consumes the body stream, so the text is read
                                        // once into this local.
                                        String errorResponse = response.errorBody().string();
                                        if (!errorResponse.isEmpty()) {
                                            JSONObject jsonObject = new JSONObject(errorResponse);
                                            String message;
                                            // Only the "Message" key is used. Valid JSON without
                                            // that key yields the generic error string from
                                            // resources.
                                            if (jsonObject.has("Message")) message = jsonObject.getString("Message");
                                            else message = null;
                                            AddUserData = null;
                                            if (message != null) lisner.getTokenRefresh(null, message);
                                            else lisner.getTokenRefresh(null, context.getResources().getString(R.string.genericErrorMessage));
                                        } else lisner.getTokenRefresh(null, "fail");
                                    } else lisner.getTokenRefresh(null, "fail");
                                } catch (Exception exception) {
                                    // Text that is not JSON, or a failed read, lands here and is
                                    // reported as "fail".
                                    SharedHelpers.recordException(exception);
                                    lisner.getTokenRefresh(null, "fail");
                                }
                            }
                            else lisner.getTokenRefresh(null, "fail");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OnlyRefreshDataMain> call, @NonNull Throwable t) {
                    dismissDialog();
                    // Cancellation through canelCall also arrives here, and this check keeps it
                    // silent.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get their own user-facing text; every
                            // other failure gets "fail".
                            if (t instanceof SocketTimeoutException) lisner.getTokenRefresh(null, "InterNet Connection is Slow Please Try Again");
                            else if (t instanceof UnknownHostException) lisner.getTokenRefresh(null, "Please check your internet connection.");
                            else lisner.getTokenRefresh(null, "fail");
                        }
                    }
                }
            });
        }
    }

}
