/*
 * Fetches the chat history for one chat log id over Retrofit and reports the outcome through a
 * UserChatHistoryInterface listener. A spinner dialog the user cannot dismiss stays up while the
 * request runs. The bearer token is read once in the constructor, and if it is null
 * getUserChatHistory does nothing, so the listener is never called. The enqueued callback closes
 * the dialog and sends either the parsed body to setOnChatHistorySuccess or a message to
 * setOnChatHistoryError. canelCall and isrunning act on the same stored call field, which only
 * ever holds the most recent request.
 */
package com.telvavia.phone.advice.apicall.chathistoryapicall.chathistoryapi;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.chathistoryapicall.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryMainData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * create a network call for chat history api call.
 */
public class ChatHistoryApiCall
{
    private final Context context;
    private final UserChatHistoryInterface lisner;
    /**
     * Holds the body passed to the last success callback; several error branches reset it to null.
     */
    private UserChatHistoryMainData AddUserData;
    /**
     * Replaced on each getUserChatHistory, so canelCall and isrunning only ever see the latest
     * request.
     */
    private Call<UserChatHistoryMainData> call;
    /**
     * A new dialog is created by every ShowDialog, and dismissDialog only reaches the one stored
     * last.
     */
    private ProgressDialog dialog;
    /**
     * Read once at construction; when null, getUserChatHistory neither shows the dialog nor
     * enqueues a request.
     */
    private final String Authantecation;
    
    public ChatHistoryApiCall(Context context, UserChatHistoryInterface listener)
    {
        this.context = context;
        this.lisner = listener;
        this.Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Shows the spinner and then applies the layout and non-cancelable flag, so the back button
     * cannot close it; only dismissDialog does.
     */
    private void ShowDialog()
    {
        dialog = new ProgressDialog(context);
        // A failure to show is handed to SharedHelpers.recordException, and the rest of the setup still runs.
        try {
            dialog.show();
        } catch (Exception ex) {
            SharedHelpers.recordException(ex);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        }
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
    }
    /**
     * Does nothing when no dialog exists yet or it is already closed, so the callbacks and
     * canelCall may all call it.
     */
    private void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
    /**
     * After cancel, both callbacks see isCanceled() as true and skip the listener, so a cancelled
     * request reports neither success nor error.
     */
    public void canelCall()
    {
        dismissDialog();
        if (call != null)
        {
            call.cancel();
        }
    }
    public void getUserChatHistory(String chatLogId)
    {
        if (Authantecation != null)
        {
            // The call is built and stored before the dialog appears, so canelCall can reach it as
            // soon as the dialog is up.
            call = ApiUtils.getApiService().getUserChatHistory(Authantecation,chatLogId);
            ShowDialog();
            call.enqueue(new Callback<UserChatHistoryMainData>() {
                @Override
                public void onResponse(@NonNull Call<UserChatHistoryMainData> call, @NonNull Response<UserChatHistoryMainData> response)
                {
                    // Runs before the cancel check, so the dialog closes for every delivered
                    // response.
                    dismissDialog();
                    if (response.isSuccessful()) {
                        if (!call.isCanceled()) {
                            int code = response.code();
                            AddUserData = response.body();
                            lisner.setOnChatHistorySuccess(AddUserData);
                        }
                    } else {
                        if (!call.isCanceled()) {
                            // Chooses how an error status is reported. For example, 400 or 500
                            // goes on to parse the error body, while 404 or 503 reports "fail" at
                            // once.
                            if (response.code() <= 500 & response.code() != 404) {
                                try {
                                    // With a null error body no listener method is called.
                                    if (response.errorBody() != null) {
                                        // string() reads the whole body, and it can only be
                                        // consumed once.
                                        String error = response.errorBody().string();
                                        // An empty error body reports "fail".
                                        if (!error.isEmpty() && !response.errorBody().toString().isEmpty()) {
                                            // For example, {"Message":"Invalid id"} sends "Invalid
                                            // id". A body without a "Message" key sends the
                                            // generic error string. Text that is not JSON throws
                                            // and ends in the catch below.
                                            JSONObject jObjError = new JSONObject(error);
                                            String message = null;
                                            if (jObjError.has("Message")) {
                                                message = jObjError.getString("Message");
                                            }
                                            AddUserData = null;
                                            if (message != null)
                                            {
                                                lisner.setOnChatHistoryError(message);
                                            } else
                                            {
                                                lisner.setOnChatHistoryError(context.getResources().getString(R.string.error_generic_message));
                                            }
                                        } else {
                                            AddUserData = null;
                                            lisner.setOnChatHistoryError("fail");
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure while reading or parsing the error body is
                                    // recorded and reported as "fail".
                                    SharedHelpers.recordException(e);
                                    lisner.setOnChatHistoryError("fail");
                                }
                            } else
                            {
                                lisner.setOnChatHistoryError("fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserChatHistoryMainData> call, @NonNull Throwable t)
                {
                    // Unlike onResponse, the cancel check comes before the dismiss; after
                    // canelCall the dialog is already closed.
                    if (!call.isCanceled())
                    {
                        dismissDialog();
                        t.printStackTrace();
                        if (lisner != null) {
                            // A timeout maps to timeout_message, an unknown host to
                            // internet_message, and any other throwable to "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.setOnChatHistoryError(context.getResources().getString(R.string.timeout_message));
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.setOnChatHistoryError(context.getResources().getString(R.string.internet_message));
                            } else {
                                AddUserData = null;
                                lisner.setOnChatHistoryError("fail");
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Retrofit's isExecuted stays true once enqueue has been called, even after the request has
     * finished or been cancelled.
     */
    public boolean isrunning()
    {
        return call != null && call.isExecuted();
    }
}
