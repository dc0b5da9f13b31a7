/*
 * Posts a user's intent data to the server through Retrofit and reports the outcome to a
 * UserIntentApiCallPostDatainterface listener. postUserIntent builds the call with the token
 * header read at construction, shows a blocking spinner and enqueues the call. The callback closes
 * the spinner and then calls postUserIntentDataSet with either the parsed body and the literal
 * "sucess", or null and a message. canelCall cancels the pending call, and the isCanceled checks
 * in the callbacks keep the listener from hearing about a cancelled request.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.MainUserIntentData;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.UserDataIntent;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.UserIntentApiCallPostDatainterface;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserIntentApi
{
    /**
     * User token header, read once at construction; postUserIntent does nothing while it is null.
     */
    private String Authantecation;
    private Call<MainUserIntentData> call;
    /**
     * Last successful body; some error paths reset it to null.
     */
    private MainUserIntentData mainUserIntentData;
    private ProgressDialog dialog;
    private Context context;
    private UserIntentApiCallPostDatainterface lisner;

    public UserIntentApi(Context context, UserIntentApiCallPostDatainterface lisner)
    {
        this.context = context;
        this.lisner = lisner;
        Authantecation = CommenUtil.getUserTokenHeader(context);

    }
    /**
     * The whole setup sits in one try block, so if show() throws, the styling and layout steps are
     * skipped and the error is only logged.
     */
    private void ShowDialog() {
        dialog = new ProgressDialog(context);
        try {
            dialog.show();

            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }


    }


    /**
     * When the token header is null, this returns without a request, a dialog or a listener call.
     */
    public void postUserIntent(String commentType, String mode, Integer astrologerLoginId, UserDataIntent userDataIntent)
    {
        if (Authantecation != null)
        {
            // Builds a fresh Call on each invocation, replacing the one that canelCall and
            // isrunning look at.
            call = ApiUtils.getApiService().postAddUserIntent(Authantecation, userDataIntent);
            ShowDialog();
            call.enqueue(new Callback<MainUserIntentData>() {
                @Override
                public void onResponse(Call<MainUserIntentData> call, Response<MainUserIntentData> response) {


                    dismissDialog();
                    // The shared status code is recorded for every response, including error
                    // responses and cancelled ones.
                    ServiceConstant.responseCode = response.code();
                    if (response.isSuccessful())
                    {
                        if (!call.isCanceled())
                        {
                            mainUserIntentData = response.body();
                            // On success the second argument is the literal "sucess"; error paths
                            // pass null data with a message instead.
                            lisner.postUserIntentDataSet(mainUserIntentData, "sucess");

                        }
                    } else {
                        if (!call.isCanceled()) {
                            // & on two booleans evaluates like &&. Example: a 422 goes on to read
                            // the server's message, while a 404 or 500 gets the connectivity text.
                            if (response.code() != 500 & response.code() != 404) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass errorResponse = new ErrorPojoClass();
                                try {
                                    if (response.errorBody() != null) {
                                        // The body can be read only once. A null parse or a
                                        // missing message sends the technical-difficulties text.
                                        errorResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        mainUserIntentData = null;
                                        if (errorResponse!=null) {
                                            if (errorResponse.getMessage()!=null) {
                                                lisner.postUserIntentDataSet(mainUserIntentData, errorResponse.getMessage());
                                                // The return keeps the fallback below from sending a
                                                // second message.
                                                return;
                                            }
                                        }
                                    }
                                    // Reached when the error body is null, or when it parses
                                    // without a usable message.
                                    lisner.postUserIntentDataSet(null, context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.postUserIntentDataSet(null, context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                } catch (Exception e) {
                                    // This also catches Gson parse failures and answers them with
                                    // the same text as a read failure.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.postUserIntentDataSet(null, context.getResources().getString(R.string.Technical_Difficulties_try_some_time));
                                }
                            } else {
                                lisner.postUserIntentDataSet(null, "Please check your internet connection.");

                            }

                        }
                    }
                }
                @Override
                public void onFailure(Call<MainUserIntentData> call, Throwable t) {
                    // Cancelled calls also land here; they dismiss the dialog and return at once.
                    dismissDialog();
                    if (!call.isCanceled()) {
                        if (lisner != null) {

                            // A timeout gives the slow-connection text; an unknown host and any
                            // other failure both give the connectivity text.
                            if (t instanceof SocketTimeoutException) {
                                mainUserIntentData = null;
                                lisner.postUserIntentDataSet(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                mainUserIntentData = null;
                                lisner.postUserIntentDataSet(null, "Please check your internet connection.");

                            } else {
                                mainUserIntentData = null;
                                lisner.postUserIntentDataSet(null, "Please check your internet connection.");


                            }

                        }


                    }
                }
            });
        }
    }

    /**
     * isExecuted stays true once the call has been enqueued, even after it completes, so this
     * tells whether a request was ever started.
     */
    public boolean isrunning() {
        return call != null && call.isExecuted();

    }

    /**
     * Only cancels the call; the spinner is closed when Retrofit delivers the cancellation to
     * onFailure. With no call built yet, this does nothing.
     */
    public void canelCall() {
        if (call != null)
            call.cancel();

    }
}
