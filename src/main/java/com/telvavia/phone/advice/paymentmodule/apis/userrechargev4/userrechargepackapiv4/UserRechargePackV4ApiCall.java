/*
 * Sends two authenticated wallet-pack requests through the shared Retrofit service and reports
 * each outcome to one UserRechargePackInterfaceV4 listener. GetUserWalletData calls
 * getUserWalletPacketV5 and GetUserWalletPacket calls getUserWalletPacketV8. Each shows a
 * non-cancelable progress dialog first and dismisses it in whichever callback fires. A success
 * body goes to the matching getUserRechargePackSuccess overload, and every failure of a sent
 * request becomes one message string for getUserRechargePackError. The bearer token is read once
 * in the constructor, and canelCall dismisses the dialog and cancels both calls, after which no
 * callback reaches the listener.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRechargePackV4ApiCall {
    private final Context context;
    /**
     * Receives every result of both requests. The onFailure of GetUserWalletData checks it for
     * null, but all other paths call it directly.
     */
    private final UserRechargePackInterfaceV4 lisner;
    /**
     * Read once at construction and final. If it was null then, both request methods return
     * without sending anything or calling the listener, and a token obtained later is not picked
     * up by this instance.
     */
    private final String Authantecation;
    /**
     * Kept so canelCall can cancel it; each GetUserWalletData call overwrites it, and isrunning
     * reads it.
     */
    private Call<UserMyRechargeResponse> call;
    /**
     * Handle of the latest GetUserWalletPacket request, kept only for canelCall.
     */
    private Call<RechargePackV4Main> walletPacketCall;
    /**
     * Holds the last successful v5 body and is reset to null on the error paths that parse a body
     * or handle a network failure.
     */
    private UserMyRechargeResponse AddUserData;

    /**
     * Recreated on every ShowDialog call, so dismissDialog only reaches the most recent dialog.
     */
    private ProgressDialog dialog;
    private String deviceId = "";

    public UserRechargePackV4ApiCall(Context context, UserRechargePackInterfaceV4 lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
        deviceId = AdviceUtils.deviceId;
    }

    /**
     * The show call is wrapped because Dialog.show can throw when the context's window is no
     * longer valid; the setup below still runs on the unshown dialog. setCancelable(false) means
     * only dismissDialog closes it, not the back key.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setProgressStyle(0);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.activity_progressdialog);
        dialog.setCancelable(false);
    }

    /**
     * The null and isShowing guard lets this run more than once, for example from canelCall and
     * again from the canceled call's callback, without touching a closed dialog.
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

    /**
     * Sends the v5 pack request with fixed "Android" and false arguments plus
     * AdviceUtils.userWalletPackParam; with no token it returns silently and the listener is never
     * called.
     */
    public void GetUserWalletData(String countryId, Double userWalletAmount) {

        if (Authantecation != null) {
            // Show loading dialog
            ShowDialog();
            call = ApiUtils.getApiService().getUserWalletPacketV5(Authantecation,"Android",false,countryId,userWalletAmount, AdviceUtils.userWalletPackParam);
            // enqueue runs the request asynchronously, and on Android Retrofit delivers these
            // callbacks on the main thread, which is where the dialog may be dismissed.
            call.enqueue(new Callback<UserMyRechargeResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserMyRechargeResponse> call, @NonNull Response<UserMyRechargeResponse> response) {
                    // Dismiss the loading dialog
                    dismissDialog();
                    if (response.isSuccessful()) {
                        // A request canceled through canelCall still dismisses the dialog but must
                        // not reach the listener.
                        if (!call.isCanceled()) {
                            AddUserData = response.body();
                            lisner.getUserRechargePackSuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Parse error response, if available
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        // The error body can be read only once; an empty body is
                                        // sent to the generic text because new JSONObject("")
                                        // would throw.
                                        String failedResponse = response.errorBody().string();
                                        if (!failedResponse.isEmpty()) {
                                            JSONObject jsonObject = new JSONObject(failedResponse);

                                            String errorMessage = null;

                                            // A JSON body without a "Message" key leaves
                                            // errorMessage null and falls back to the generic
                                            // text.
                                            if (jsonObject.has("Message")) {
                                                errorMessage = jsonObject.getString("Message");
                                            }
                                            AddUserData = null;

                                            if (errorMessage != null) {
                                                lisner.getUserRechargePackError(errorMessage);
                                            } else {
                                                lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                                            }
                                        } else {
                                            lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                                        }
                                    } else {
                                        lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                                    }
                                } catch (IOException e) {
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                                }
                            } else {
                                lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserMyRechargeResponse> call, @NonNull Throwable t) {
                    // Dismiss the loading dialog
                    dismissDialog();
                    // Cancelation also arrives in onFailure, so this check keeps canelCall from
                    // producing an error message.
                    if (!call.isCanceled()) {
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts get their own texts; any other throwable
                            // gets the connection_server resource.
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;

                                lisner.getUserRechargePackError("InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getUserRechargePackError("Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getUserRechargePackError(context.getResources().getString(R.string.connection_server));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The wallet packs of a country (the v8 reply); it goes to
     * getUserRechargePackSuccess(RechargePackV4Main), a failure to getUserRechargePackError.
     * Without a bearer token nothing is sent.
     */
    public void GetUserWalletPacket(String countryId, String deviceId) {
        if (Authantecation == null) {
            return;
        }
        ShowDialog();
        // The deviceId sent is this method's parameter, which shadows the field of the same name.
        walletPacketCall = ApiUtils.getApiService().getUserWalletPacketV8(Authantecation, countryId, "Android", deviceId, AdviceUtils.emptyText);
        walletPacketCall.enqueue(new Callback<RechargePackV4Main>() {
            @Override
            public void onResponse(@NonNull Call<RechargePackV4Main> packCall, @NonNull Response<RechargePackV4Main> response) {
                dismissDialog();
                // Returns after dismissing the dialog, so a canceled pack request never calls the
                // listener.
                if (packCall.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    lisner.getUserRechargePackSuccess(response.body());
                    return;
                }
                // Unlike GetUserWalletData, every non-2xx status here, 404 and 5xx included, tries
                // the body's "Message" before falling back to the generic text.
                String errorMessage = null;
                try {
                    if (response.errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        if (jsonObject.has("Message")) {
                            errorMessage = jsonObject.getString("Message");
                        }
                    }
                } catch (Exception e) {
                    // not a JSON error body: the generic text below
                }
                lisner.getUserRechargePackError(errorMessage != null ? errorMessage : context.getResources().getString(R.string.connection_server));
            }

            @Override
            public void onFailure(@NonNull Call<RechargePackV4Main> packCall, @NonNull Throwable t) {
                dismissDialog();
                if (!packCall.isCanceled()) {
                    // Only UnknownHostException gets its own text; a timeout gets the generic
                    // connection_server text here.
                    lisner.getUserRechargePackError(t instanceof UnknownHostException
                            ? "Please check your internet connection." : context.getResources().getString(R.string.connection_server));
                }
            }
        });
    }

    /**
     * Dismisses first, then cancels. Each canceled call still runs onFailure, finds isCanceled
     * true and reports nothing.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null) {
            call.cancel();
        }
        if (walletPacketCall != null) {
            walletPacketCall.cancel();
        }
    }

    /**
     * Looks only at the v5 call. Retrofit's isExecuted stays true once the call is enqueued, even
     * after it finishes, so this returns true for good after the first GetUserWalletData.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
