/*
 * Calls the dequeue endpoint with a bearer token read once at construction, shows a non-cancelable
 * progress dialog while waiting, and passes the outcome to a DequeueApiInterface. dequeueApi
 * creates the request, shows the dialog and then enqueues. Each response closes the dialog before
 * handing the body to setDequeueResponse or an error message to setDequeueError. The last body is
 * kept in mAddUserData, which is cleared when a server message is parsed and on transport
 * failures. canelCall closes the dialog and cancels the latest request, after which no callback
 * reaches the listener.
 */
package com.telvavia.phone.advice.apicall.dequeueapicall.dequeueapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.dequeueapicall.DequeueApiInterface;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata.DequeMainResponseData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DequeueApiCall {


    private final Context mContext;
    private final String mAuthentication;
    private final DequeueApiInterface mDequeueListener;
    private DequeMainResponseData mAddUserData;
    /**
     * Holds only the latest request. dequeueApi overwrites it on each call, and canelCall and
     * isrunning look only at this one.
     */
    private Call<DequeMainResponseData> mCall;

    /**
     * Replaced by a new dialog on each dequeueApi call, so dismissDialog can close only the newest
     * one.
     */
    private ProgressDialog dialog;

    public DequeueApiCall(Context context, DequeueApiInterface dequeueApiInterface) {
        this.mContext = context;
        String token = AdviceUtils.getBearerToken(mContext);
        this.mAuthentication = token;
        this.mDequeueListener = dequeueApiInterface;
    }

    private void ShowDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            // A failure to show, such as a context that can no longer host a window, is recorded
            // instead of thrown, and the setup below still runs.
            dialog.show();
        } catch (Exception e) {
            SharedHelpers.recordException(e);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (dialog.getWindow() != null)
            WindowAndTextHelpers.A(dialog.getWindow(), 0);
        // The layout is set after show because ProgressDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        dialog.setContentView(R.layout.progress_loader);
        // The back key cannot close the loader; only dismissDialog does.
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        // Does nothing when no dialog was created yet or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void canelCall() {
        // The dialog is closed here because onFailure skips dismissDialog for a canceled call.
        dismissDialog();
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /*
    Calls the dequeue API and reports the result to the listener.
     */
    public void dequeueApi() {
        mCall = ApiUtils.getApiService().dequeueQueue(mAuthentication);
        ShowDialog();
        mCall.enqueue(new Callback<DequeMainResponseData>() {
            @Override
            public void onResponse(@NonNull Call<DequeMainResponseData> call, @NonNull Response<DequeMainResponseData> response) {
                // The dialog closes on every response, canceled or not, before the result is
                // examined.
                dismissDialog();
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        int statusCode = response.code();
                        mAddUserData = response.body();
                        mDequeueListener.setDequeueResponse(mAddUserData);
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Codes up to 500 other than 404 try the server's text. For example, a 400
                        // with {"Message":"Queue empty"} reports "Queue empty", while a 404 or 502
                        // goes straight to err_server.
                        boolean shouldReturn = response.code() <= 500 & response.code() != 404;

                        if (shouldReturn) {
                            try {
                                if (response.errorBody() != null) {

                                    // string() consumes the body, so it is read once and then
                                    // parsed.
                                    String responseObj = response.errorBody().string();
                                    if (!responseObj.isEmpty()) {
                                        JSONObject jobj = new JSONObject(responseObj);

                                        String msg = null;
                                        // Without a Message key the listener gets err_server
                                        // instead.
                                        if (jobj.has("Message")) {
                                            msg = jobj.getString("Message");
                                        }

                                        mAddUserData = null;
                                        if (msg != null) {
                                            mDequeueListener.setDequeueError(msg);
                                        } else {
                                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.err_server));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                SharedHelpers.recordAndPrint(e);
                                mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.err_server));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                // Covers JSON parse errors, such as a body that is not JSON, which
                                // report err_server.
                                mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.err_server));
                            }
                        } else {
                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.err_server));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DequeMainResponseData> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    dismissDialog();
                    t.printStackTrace();

                    if (mDequeueListener != null) {
                        // Timeouts and unknown hosts get fixed English messages. Every other
                        // failure, such as a refused connection, reports err_server.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            mDequeueListener.setDequeueError(mContext.getResources().getString(R.string.err_server));
                        }

                    }
                }
            }
        });
    }

    /**
     * True from the first enqueue onward, even after the request finishes or is canceled, because
     * isExecuted does not reset. A new dequeueApi call replaces the call it checks.
     */
    public boolean isrunning() {
        return (mCall != null && mCall.isExecuted());
    }
}
