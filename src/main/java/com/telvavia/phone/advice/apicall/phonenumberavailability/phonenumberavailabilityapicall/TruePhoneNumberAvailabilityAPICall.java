/*
 * Sends a phone-number verification request to the backend through Retrofit and reports the
 * outcome to one listener callback, showing a non-cancelable spinner dialog while the request
 * runs. The constructor reads the bearer token once. getPhoneConsultCallApi shows the dialog,
 * stores the enqueued call, and the response or failure callback later dismisses the dialog. A
 * successful response passes the parsed body with a status string, and every other outcome passes
 * null with a message. cancelCall and isRunning act only on the call stored by the latest request.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.UpdatedTrueCallerRequest;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crashreport.CrashReporter;

public class TruePhoneNumberAvailabilityAPICall {

  private final Context context;
  private final PhoneNumberAvalibiltyInterFaceLisner listener;
  private final String authentication;
  /**
   * Replaced on each ShowDialog call, so dismissDialog only closes the most recent instance.
   */
  private ProgressDialog dialog;
  /**
   * Holds only the most recently started request, so cancelCall and isRunning ignore any earlier
   * ones.
   */
  private Call<MainDataAvailabilPhoneNumber> call;
  /**
   * Last successful response body, set to null on the error paths before the listener is called.
   */
  private MainDataAvailabilPhoneNumber AddUserData;

  public TruePhoneNumberAvailabilityAPICall(Context context, PhoneNumberAvalibiltyInterFaceLisner listener) {
    this.context = context;
    this.listener = listener;
    // Read once at construction; if it is null, getPhoneConsultCallApi does nothing and the
    // listener is never called.
    authentication = AdviceUtils.getBearerToken(context);
  }

  private void ShowDialog() {
    dialog = new ProgressDialog(context);
    try {
      // If show() throws, the exception is recorded and the dialog is still configured below, and
      // dismissDialog will then see it as not showing.
      dialog.show();
    } catch (Exception e) {
      CrashReporter.getInstance().recordException(e);
    }
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    // The custom spinner layout replaces the default content after show(); the user cannot dismiss
    // the dialog, only dismissDialog can.
    dialog.setContentView(R.layout.custom_progress_dialog);
    dialog.setCancelable(false);
  }

  private void dismissDialog() {
    // These guards make repeated dismissal harmless, since both cancelCall and the response
    // callback can reach this point.
    if (dialog != null && dialog.isShowing()) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void cancelCall() {
    dismissDialog();
    // Cancelling makes Retrofit deliver onFailure with isCanceled() true, so the listener is not
    // told about a cancelled request.
    if (call != null) {
      call.cancel();
    }
  }

  public void getPhoneConsultCallApi(UpdatedTrueCallerRequest body) {
    if (authentication != null) {
      ShowDialog();
      call = ApiUtils.getApiService().verifyPhoneNoWithTrueCaller(authentication, body);
      call.enqueue(new Callback<MainDataAvailabilPhoneNumber>() {
        @Override
        public void onResponse(@NonNull Call<MainDataAvailabilPhoneNumber> call, @NonNull Response<MainDataAvailabilPhoneNumber> response) {
          // Dismissed before any status check, so the spinner closes even for a cancelled or
          // unsuccessful response.
          dismissDialog();
          if (response.isSuccessful()) {
            if (!call.isCanceled()) {
              int code = response.code();
              AddUserData = response.body();
              listener.getPhoneNumberAvalibiltyData(AddUserData, "sucess");
            }
          } else {
            if (!call.isCanceled()) {
              // Only codes up to and including 500, other than 404, get their error body parsed;
              // for example 400 is parsed, while 404 or 503 report "fail" directly.
              boolean check = ((response.code() <= 500) & (response.code() != 404));
              if (check) {
                try {
                  String errorDesc;
                  if (response.errorBody() == null) {
                    listener.getPhoneNumberAvalibiltyData(null, "fail");
                    return;
                  }
                  // string() consumes the error body, so it can be read only once.
                  String errorString = response.errorBody().string();
                  if (!errorString.isEmpty()) {
                    // For an error body {"Message":"Invalid number"} the listener receives null
                    // and "Invalid number"; a JSON object without Message yields the general_error
                    // string, and non-JSON text throws into the catch and reports "fail".
                    JSONObject errorObj = new JSONObject(errorString);
                    if (errorObj.has("Message")) {
                      errorDesc = errorObj.getString("Message");
                    } else {
                      errorDesc = null;
                    }
                    AddUserData = null;
                    if (errorDesc != null) {
                      listener.getPhoneNumberAvalibiltyData(AddUserData, errorDesc);
                    } else {
                      listener.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.general_error));
                    }
                  } else {
                    listener.getPhoneNumberAvalibiltyData(null, "fail");
                  }
                } catch (Exception e) {
                  CrashReporter.getInstance().recordException(e);
                  listener.getPhoneNumberAvalibiltyData(null, "fail");
                }
              } else {
                listener.getPhoneNumberAvalibiltyData(null, "fail");
              }
            }

          }
        }

        @Override
        public void onFailure(@NonNull Call<MainDataAvailabilPhoneNumber> call, @NonNull Throwable t) {
          // A cancelled call skips both the dialog and the listener, since cancelCall has already
          // dismissed the dialog.
          if (!call.isCanceled()) {
            dismissDialog();
            if (listener != null) {
              // Timeout and unknown host map to localized messages; any other throwable reports
              // "fail".
              if (t instanceof SocketTimeoutException) {
                AddUserData = null;
                listener.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.socketTimeout));
              } else if (t instanceof UnknownHostException) {
                AddUserData = null;
                listener.getPhoneNumberAvalibiltyData(AddUserData, context.getResources().getString(R.string.no_internet));
              } else {
                AddUserData = null;
                listener.getPhoneNumberAvalibiltyData(AddUserData, "fail");
              }

            }
          }

        }
      });
    }


  }

  public boolean isRunning() {
    // Retrofit's isExecuted stays true after the call completes or is cancelled, so this reports
    // whether the stored call was ever started, not whether it is still in flight.
    return call != null && call.isExecuted();
  }

}
