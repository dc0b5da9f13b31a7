/*
 * Sends the active chat session request through Retrofit, shows a blocking spinner while it is in
 * flight, and reports the outcome to the ActiveChatSessionInterface listener given at
 * construction. getUserChatEstimate shows the dialog and enqueues mCall. The callback closes the
 * dialog, then hands the listener either the parsed body or one message string. canelCall closes
 * the dialog and cancels mCall, and every callback branch checks isCanceled, so the listener hears
 * nothing about a cancelled request. mAddUserData holds the last successful body and is reset to
 * null on error paths.
 */
package com.telvavia.phone.advice.apicall.activechatsession.activechatsessionapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.activechatsession.ActiveChatSessionInterface;
import com.telvavia.phone.advice.apicall.activechatsession.activechatsessionbean.ActiveChatSessionMainData;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveChatSessionApiCall
{
    private Context mContext;
    /**
     * A new spinner is created on each ShowDialog call, and dismissDialog closes only the most
     * recent one.
     */
    private ProgressDialog dialog;
    private Call<ActiveChatSessionMainData> mCall;
    /**
     * Last body delivered on success; error paths set it back to null.
     */
    private ActiveChatSessionMainData mAddUserData;
    private ActiveChatSessionInterface mActiveChatSessionInterface;
    /**
     * Token header, read once when the instance is built.
     */
    private String mAuthentication;

    public ActiveChatSessionApiCall(Context mContext, ActiveChatSessionInterface mActiveChatSessionInterface)
    {
            this.mContext = mContext;
            this.mAuthentication = CommenUtil.getTokenHeader(mContext);
            this.mActiveChatSessionInterface = mActiveChatSessionInterface;

    }

    /**
     * Shows a non-cancellable spinner over a transparent background. Only show() is guarded: if it
     * throws, the error goes to Crashlytics, and the styling and layout steps below still run on a
     * dialog that is not showing.
     */
    private void ShowDialog()
    {
           dialog = new ProgressDialog(mContext);
         try
         {
                dialog.show();
         } catch (Exception e)
         {
                 FirebaseCrashlytics.getInstance().recordException(e);
                 e.printStackTrace();
         }
         dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
         if (dialog.getWindow() != null)
          {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          }
         dialog.setContentView(R.layout.progress_item_center);
         // With cancelling disabled, a back press does not close the spinner; only dismissDialog
         // removes it.
         dialog.setCancelable(false);


    }

    /**
     * Does nothing when no dialog was created or it is already closed, so each callback path can
     * call it without tracking state.
     */
    private void dismissDialog()
    {
         if (dialog != null && dialog.isShowing())
         {
                dialog.dismiss();
         }
    }

    /**
     * Starts the request asynchronously and returns at once; the result arrives only through the
     * Callback below.
     */
    public void getUserChatEstimate()
    {
          ApiUtils.getApiService();
          ShowDialog();
          mCall.enqueue(new Callback<ActiveChatSessionMainData>()
          {
                @Override
                public void onResponse(Call<ActiveChatSessionMainData> call, Response<ActiveChatSessionMainData> response)
                {
                    // Runs before the cancellation check, so the spinner goes away even for a
                    // response to a call that was cancelled in the meantime.
                    dismissDialog();
                    if (response.isSuccessful())
                    {
                        if (!call.isCanceled())
                        {
                              // In this class the shared status code is recorded only on this
                              // success path.
                              ServiceConstant.responseCode = response.code();
                              mAddUserData = response.body();
                              mActiveChatSessionInterface.setUserActiveChatEstimate(mAddUserData);
                                try
                                {
                                    // Analytics failures are recorded and swallowed, so they
                                    // cannot disturb the listener call already made.
                                    FirebaseAnalytics.getInstance(mContext).logEvent("JoinQueue_Api_Success",new Bundle());
                                }
                                catch (Exception e)
                                {
                                     FirebaseCrashlytics.getInstance().recordException(e);
                                }

                        }
                    }
                    else
                        {
                                if (!call.isCanceled())
                                {
                                    // Both operands are booleans, so & gives the same result as
                                    // &&. Example: a 400 goes on to parse the error body, while a
                                    // 404 or 500 goes straight to the generic retry text.
                                    if (response.code() != 500 & response.code() != 404)
                                    {
                                         Gson gson = new GsonBuilder().create();
                                         ErrorPojoClass errorResponse = new ErrorPojoClass();
                                         try
                                         {
                                              // When the error body is null, this branch sends
                                              // nothing to the listener.
                                              if (response.errorBody() != null)
                                              {
                                                    // string() consumes the body, so it is read only
                                                    // once, here.
                                                    errorResponse = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                                    mAddUserData = null;
                                                    // If the body parses to null or has no message, the
                                                    // listener gets the generic retry text.
                                                    if (errorResponse != null && errorResponse.getMessage() != null)
                                                    {
                                                          mActiveChatSessionInterface.setUserActiveChatEstimateError(errorResponse.getMessage());
                                                    }
                                                    else
                                                    {
                                                          mActiveChatSessionInterface.setUserActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                                    }
                                              }
                                         } catch (IOException ex)
                                         {
                                                // A failed read is logged, and the listener gets
                                                // the generic retry text.
                                                FirebaseCrashlytics.getInstance().recordException(ex);
                                                ex.printStackTrace();
                                                mActiveChatSessionInterface.setUserActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                         }catch (Exception e)
                                         {
                                                // Any other failure, such as malformed JSON rejected
                                                // by Gson, is handled the same way as a read
                                                // failure.
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                e.printStackTrace();
                                                mActiveChatSessionInterface.setUserActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                          }

                                    }
                                    else
                                        {
                                                mActiveChatSessionInterface.setUserActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                        }
                                }
            }
                }

                @Override
                public void onFailure(Call<ActiveChatSessionMainData> call, Throwable t)
                {
                      // A cancelled call also arrives here and is skipped entirely, which leaves
                      // closing the dialog to canelCall.
                      if (!call.isCanceled())
                      {
                            dismissDialog();
                            t.printStackTrace();
                            if (mActiveChatSessionInterface != null)
                            {

                                // The throwable's type picks the message: a timeout gives the
                                // slow-connection text, an unknown host gives the connectivity
                                // text, and anything else gives the generic retry string.
                                if (t instanceof SocketTimeoutException)
                                {
                                    mAddUserData = null;
                                    mActiveChatSessionInterface.setUserActiveChatEstimateError("InterNet Connection is Slow Please Try Again");
                                } else if (t instanceof UnknownHostException)
                                {
                                    mAddUserData = null;
                                    mActiveChatSessionInterface.setUserActiveChatEstimateError("Please check your internet connection.");

                                } else
                                    {
                                        mAddUserData = null;
                                        mActiveChatSessionInterface.setUserActiveChatEstimateError(mContext.getResources().getString(R.string.places_try_again));
                                    }
                            }
                    }
                }
            });

    }

    /**
     * Call.isExecuted stays true after the request finishes or is cancelled, so this reports
     * whether the call was ever started, not whether it is still pending.
     */
    public boolean isrunning()
    {
        return mCall != null && mCall.isExecuted();
    }

    /**
     * Closes the spinner here because onFailure ignores cancelled calls and would not close it.
     */
    public void canelCall()
    {
          dismissDialog();
          if (mCall != null)
          {
                mCall.cancel();
          }
    }
}
