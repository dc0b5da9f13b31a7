/*
 * Sends a request to deactivate one consultation and reports the outcome to a
 * DeleteChatApiInterface listener. The constructor reads the bearer token once. deactivateChat
 * builds the JSON body, enqueues the Retrofit call and keeps it in a field so canelCall and
 * isrunning can reach it. The callbacks turn each HTTP result or transport failure into at most
 * one success or error callback, and a cancelled call reports nothing. The last response body is
 * kept in a field and cleared on the parsed-error and transport-failure paths.
 */
package com.telvavia.phone.advice.apicall.deletechatapi.deletechatapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.deletechatapi.DeleteChatApiInterface;
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean.DeleteChatApiMainResponse;
import com.telvavia.phone.advice.main.model.BaseResponseModel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteChatApiCall {
    private final Context context;
    private ProgressDialog dialog;
    private final DeleteChatApiInterface lisner;
    /**
     * Holds the most recent request; each deactivateChat replaces it, so canelCall and isrunning
     * only see the newest one.
     */
    private Call<BaseResponseModel<DeleteChatApiMainResponse>> call;
    /**
     * Set to the body on every successful HTTP response, and set to null when an error body is
     * parsed or the transport fails.
     */
    private BaseResponseModel<DeleteChatApiMainResponse> AddUserData;
    /**
     * Read once at construction; when it is null, deactivateChat sends nothing and no listener
     * method is ever called.
     */
    private final String Authantecation;

    public DeleteChatApiCall(Context context, DeleteChatApiInterface lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = AdviceUtils.getBearerToken(context);
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(context);

        try {
            dialog.show();

        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progress_dialog_new_layout);
        dialog.setCancelable(false);
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so repeated calls, or a call
     * before any dialog was made, do nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Dismisses, then cancels; both callbacks check isCanceled, so a cancelled request never
     * reaches the listener.
     */
    public void canelCall() {
        dismissDialog();
        if (call != null)
            call.cancel();
    }

    /**
     * For id 42 and chatType "chat" the body is {"ConsultationId":"42","ConsultationTypeId":"2"}.
     * The match ignores case, and any type other than Call or Chat leaves ConsultationTypeId out.
     * A null chatType throws before anything is sent.
     */
    public void deactivateChat(int id, String chatType) {
        if (Authantecation != null) {
            ApicallInterface apicallInterface = ApiUtils.getApiService();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ConsultationId", String.valueOf(id));
            if (chatType.equalsIgnoreCase("Call")) {
                jsonObject.addProperty("ConsultationTypeId", "1");
            } else if (chatType.equalsIgnoreCase("Chat")) {
                jsonObject.addProperty("ConsultationTypeId", "2");
            }
            call = apicallInterface.deactivateConsultation(Authantecation, jsonObject);
            call.enqueue(new Callback<>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponseModel<DeleteChatApiMainResponse>> call, @NonNull Response<BaseResponseModel<DeleteChatApiMainResponse>> response) {
                    // Runs before the cancel check, so even a cancelled call clears the dialog
                    // here.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            response.code();
                            AddUserData = response.body();

                            if (AddUserData != null) {
                                // Success needs non-null data whose status equals 1; status 0, a
                                // null status or missing data goes to the error branch, which
                                // prefers the server's message over the fixed text.
                                if (AddUserData.getData() != null && AddUserData.getData().getStatus() != null && AddUserData.getData().getStatus() == 1) {
                                    lisner.setOnDeleteChatSuccess(AddUserData.getData());
                                } else {
                                    if (TextUtils.isEmpty(AddUserData.getMessage())) {
                                        lisner.setOnDeleteChatError("Something went wrong");
                                    } else {
                                        lisner.setOnDeleteChatError(AddUserData.getMessage());
                                    }
                                }
                            } else {
                                lisner.setOnDeleteChatError("Something went wrong");
                            }
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Non-2xx codes up to and including 500, except 404, get their error
                            // body parsed: 400 and 500 are parsed, while 404 or 503 report "fail".
                            boolean isStatusNotServerError = response.code() <= 500;
                            boolean isNotFoundError = response.code() != 404;
                            if (isStatusNotServerError & isNotFoundError) {
                                try {
                                    if (response.errorBody() != null) {
                                        String mError = response.errorBody().string();
                                        // A missing or empty error body reports the generic server
                                        // error.
                                        if (!mError.isEmpty()) {
                                            JSONObject object;
                                            String message = null;
                                            // Malformed JSON throws and the generic catch below
                                            // reports the server-error string; valid JSON without
                                            // a Message key reports the same string.
                                            object = new JSONObject(mError);
                                            if (object.has("Message")) {
                                                message = object.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (message != null)
                                                lisner.setOnDeleteChatError(message);
                                            else
                                                lisner.setOnDeleteChatError(context.getResources().getString(R.string.serverEror));
                                        } else {
                                            lisner.setOnDeleteChatError(context.getResources().getString(R.string.serverEror));
                                        }
                                    } else {
                                        lisner.setOnDeleteChatError(context.getResources().getString(R.string.serverEror));
                                    }
                                } catch (IOException e) {
                                    // A failed body read is logged and reports the generic server
                                    // error.
                                    SharedHelpers.recordAndPrint(e);
                                    lisner.setOnDeleteChatError(context.getResources().getString(R.string.serverEror));
                                } catch (Exception e) {
                                    SharedHelpers.recordException(e);
                                    lisner.setOnDeleteChatError(context.getResources().getString(R.string.serverEror));
                                }
                            } else {
                                lisner.setOnDeleteChatError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponseModel<DeleteChatApiMainResponse>> call, @NonNull Throwable t) {
                    // A cancelled call is ignored entirely here, including the dialog, which
                    // canelCall dismisses itself.
                    if (!call.isCanceled()) {
                        dismissDialog();
                        t.printStackTrace();
                        if (lisner != null) {
                            // Timeouts and unknown hosts map to string resources; every other
                            // throwable reports the literal "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.setOnDeleteChatError(context.getResources().getString(R.string.timeoutError));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.setOnDeleteChatError(context.getResources().getString(R.string.internetError));
                            } else {
                                AddUserData = null;
                                lisner.setOnDeleteChatError("fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Call.isExecuted turns true once enqueue runs and stays true after the response or a cancel,
     * so this means the request was started, not that it is still in flight.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();
    }
}
