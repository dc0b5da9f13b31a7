/*
 * Sends the user-patch request with device and app details and reports the outcome to a
 * UserPatchDataInterFace. The bearer token is read once in the constructor. UserPatchDataAPiCall
 * shows a spinner dialog the user cannot close and enqueues the Retrofit call, and both callbacks
 * dismiss the dialog before doing anything else. A successful response first saves the user's
 * first name to AppPreferences when present, then goes to the listener, while HTTP errors and
 * network failures become an error string. canelCall dismisses the dialog and cancels the call,
 * after which the callbacks notify nobody.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import crashreporting.CrashReporter;
import app.preferences.AppPreferences;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPatchApiCall {
    /**
     * Read once at construction, so a token changed later is not seen by this instance; a null
     * value makes UserPatchDataAPiCall do nothing.
     */
    private final String Authantecation;
    private final Context context;
    /**
     * Replaced by a new dialog on each ShowDialog, so dismissDialog acts only on the most recent
     * one.
     */
    private ProgressDialog dialog;
    /**
     * Holds only the most recent call; canelCall and isrunning work on that one.
     */
    private Call<UserPatchMainDataNew> call;

    private final UserPatchDataInterFace lisner;
    /**
     * The last parsed body, set to null after an error or failure.
     */
    private UserPatchMainDataNew AddUserData;
    public UserPatchApiCall(Context context, UserPatchDataInterFace lisner) {
        this.context = context;
        this.lisner=lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
    }
    private void ShowDialog()
    {        dialog=new ProgressDialog(context);
        // A failure in show() is recorded but not rethrown, so the rest of the setup and the
        // request still go ahead.
        try {
            dialog.show();
        }catch (Exception e)
        {
            SharedHelpers.recordException(e);
        }
        dialog. setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(dialog.getWindow()!=null)
        {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        // The layout is set after show() so that it replaces the view ProgressDialog builds when
        // it is first shown.
        dialog.setContentView(R.layout.progresbar_main);
        // Not cancelable, so the back button cannot close it; only a callback or canelCall removes
        // it.
        dialog. setCancelable(false);
    }
    private void dismissDialog()
    {
        // The null check covers a dismiss before any dialog exists, which happens when canelCall
        // runs before a request.
        if(dialog!=null&&dialog.isShowing())
        {
            dialog.dismiss();
        }
    }


    /**
     * With a null token nothing happens: no dialog, no request and no listener call.
     */
    public void UserPatchDataAPiCall(String DeviceId, String DeviceType, String DevicePlatFormName, String LatestAppVersion, boolean applyProfileCompletionOfferCoupon, String refName)
    {   if(Authantecation!=null) {
        ApicallInterface mapiCall = ApiUtils.getApiService();
        ShowDialog();
        call = mapiCall.UserPatchDetail(Authantecation, DeviceId, DeviceType, DevicePlatFormName, LatestAppVersion, applyProfileCompletionOfferCoupon, refName);
        call.enqueue(new Callback<UserPatchMainDataNew>() {
            @Override
            public void onResponse(@NonNull Call<UserPatchMainDataNew> call, @NonNull Response<UserPatchMainDataNew> response)
            {
                dismissDialog();
                if (response.isSuccessful()) {
                    // A call cancelled through canelCall produces no listener callback here or in
                    // onFailure.
                    if (!call.isCanceled()) {
                        int status = response.code();
                        AddUserData = response.body();
                        // The nested null checks let a body without data, user context or first
                        // name skip saving the name; the listener still gets the body, which may
                        // itself be null.
                        if (AddUserData != null) {
                            if (AddUserData.getData() != null) {
                                if (AddUserData.getData().getUserContext() != null) {
                                    if (AddUserData.getData().getUserContext().getFirstName() != null) {
                                        AppPreferences.setLoggedInUserName(context, AddUserData.getData().getUserContext().getFirstName());
                                    }
                                }
                            }
                        }
                        lisner.patchUserPersonalDataSuccess(AddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 except 404 try to read a server message: a 400 with body
                        // {"Message":"Invalid"} reports "Invalid", while a 404 or 502 reports
                        // "fail". With & both comparisons are always evaluated, but the result
                        // equals &&.
                        boolean isError = response.code() <= 500 & response.code() != 404;
                        if (isError) {
                            try {
                                if (response.errorBody() != null) {
                                    // string() consumes the error body, so it can be read only
                                    // once.
                                    String errorResponse = response.errorBody().string();
                                    if (!errorResponse.isEmpty()) {
                                        String message = null;
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        AddUserData = null;
                                        // A JSON object without a Message key falls back to
                                        // "fail".
                                        lisner.pathUserPersonalDataError(message == null ? "fail" : message);
                                    } else {
                                        lisner.pathUserPersonalDataError("fail");
                                    }
                                } else {
                                    lisner.pathUserPersonalDataError("fail");
                                }
                            } catch (Exception e) {
                                CrashReporter.getInstance().trackException(e);
                                lisner.pathUserPersonalDataError("fail");
                            }
                        } else {
                            lisner.pathUserPersonalDataError("fail");
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserPatchMainDataNew> call, @NonNull Throwable t) {
                // For transport failures, timeouts and unknown hosts get localised messages from
                // string resources and any other error gets "fail".
                dismissDialog();
                if (!call.isCanceled()) {
                    if (lisner != null) {
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;
                            lisner.pathUserPersonalDataError(context.getResources().getString(R.string.error_socket_timed_out));
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.pathUserPersonalDataError(context.getResources().getString(R.string.no_network_connection));
                        } else {
                            AddUserData = null;
                            lisner.pathUserPersonalDataError("fail");
                        }
                    }
                }
            }
        });

    }
    }

    public void canelCall() {
        // The dialog is closed first, so the screen is released even when no call exists.
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
    }
    public boolean isrunning()
    {
       // Retrofit's isExecuted stays true once a call is enqueued, so this also returns true after
       // the call has finished or been cancelled.
       return call!=null&&call.isExecuted();
    }

}
