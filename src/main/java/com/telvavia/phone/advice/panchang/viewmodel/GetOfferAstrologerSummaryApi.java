/*
 * Requests one page of a campaign's offer astrologer summary over Retrofit and reports the outcome
 * to a UserCampaignInterface listener. Each request replaces the stored Call, so cancelCall and
 * isRunning act only on the latest one. Through static accessors, the callback stores the response
 * body in a field, or clears it on failures and parsed error bodies. It then notifies the listener
 * with the body or an error message. Cancelled calls never reach the listener.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crash.CrashReporter;

public class GetOfferAstrologerSummaryApi {
   private final String mAuthentication;
   private UserCampaignMainResponse mAddUserData;
   private Call<UserCampaignMainResponse> mCall;
   private final Context mContext;
   private final UserCampaignInterface mDequeueListener;

   public GetOfferAstrologerSummaryApi(Context context, UserCampaignInterface dequeueListener) {
      this.mContext = context;
      // The bearer token is read once here, so a request made after the token changes still sends
      // the old one.
      this.mAuthentication = AdviceUtils.getBearerToken(context);
      this.mDequeueListener = dequeueListener;
   }

   public static UserCampaignMainResponse getAddUserData(GetOfferAstrologerSummaryApi api) {
      return api.mAddUserData;
   }

   public static Context getContext(GetOfferAstrologerSummaryApi api) {
      return api.mContext;
   }

   public static UserCampaignInterface getDequeueListener(GetOfferAstrologerSummaryApi api) {
      return api.mDequeueListener;
   }

   public static void setAddUserData(GetOfferAstrologerSummaryApi api, UserCampaignMainResponse addUserData) {
      api.mAddUserData = addUserData;
   }

   /**
    * Cancels only the most recent Call; its callbacks then stop at their isCanceled checks.
    */
   public void cancelCall() {
      Call<UserCampaignMainResponse> call = this.mCall;
      if (call != null) {
         call.cancel();
      }
   }

   public void getAstrologerInCampaign(int campaignId, int pageNumber, String type, String language, String filter, int pageSize, int offset) {
      // The locale header is fixed to "en-US"; the remaining arguments go to the service as given.
      Call<UserCampaignMainResponse> apiCall = ApiUtils.getApiService().getOfferAstrologerSummary(this.mAuthentication, "en-US", campaignId, pageNumber, language, type, filter, pageSize, offset);
      this.mCall = apiCall;
      apiCall.enqueue(new Callback<UserCampaignMainResponse>() {
         @Override
         public void onFailure(@NonNull Call<UserCampaignMainResponse> call, @NonNull Throwable t) {
            // A cancelled call ends here silently. Otherwise the stack trace is printed and, when
            // a listener exists, the data is cleared and one error string is sent.
            if (!call.isCanceled()) {
               t.printStackTrace();
               if (GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this) != null) {
                  // Timeouts and unknown hosts share one string resource; every other failure gets
                  // the general error string that the response path also uses.
                  if (t instanceof SocketTimeoutException) {
                     GetOfferAstrologerSummaryApi.setAddUserData(GetOfferAstrologerSummaryApi.this, null);
                     UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                     Context context = GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this);
                     listener.getUserCampaignError(context.getResources().getString(2132019214));
                  } else if (t instanceof UnknownHostException) {
                     GetOfferAstrologerSummaryApi.setAddUserData(GetOfferAstrologerSummaryApi.this, null);
                     UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                     Context context = GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this);
                     listener.getUserCampaignError(context.getResources().getString(2132019214));
                  } else {
                     GetOfferAstrologerSummaryApi.setAddUserData(GetOfferAstrologerSummaryApi.this, null);
                     UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                     Context context = GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this);
                     listener.getUserCampaignError(context.getResources().getString(2132018921));
                  }
               }
            }

         }

         @Override
         public void onResponse(@NonNull Call<UserCampaignMainResponse> call, @NonNull Response<UserCampaignMainResponse> response) {
            if (response.isSuccessful()) {
               // The body, possibly null, is stored before notifying, so the listener can also
               // read it back through getAddUserData.
               if (!call.isCanceled()) {
                  GetOfferAstrologerSummaryApi.setAddUserData(GetOfferAstrologerSummaryApi.this, response.body());
                  UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                  UserCampaignMainResponse data = GetOfferAstrologerSummaryApi.getAddUserData(GetOfferAstrologerSummaryApi.this);
                  listener.getUserCampaignSuccess(data);
               }
            } else if (!call.isCanceled()) {
               // Only codes up to 500 other than 404 have their error body parsed; for example,
               // 400 is parsed, while 404 or 503 go straight to the general error string.
               if (response.code() <= 500 && response.code() != 404) {
                  try {
                     if (response.errorBody() != null) {
                        String errorBody = response.errorBody().string();
                        // An empty body skips parsing and falls through to the general error
                        // string, leaving the stored data as it was.
                        if (!errorBody.isEmpty()) {
                           JSONObject errorJson = new JSONObject(errorBody);
                           String message = null;
                           // The "Message" key is case-sensitive. A body like {"Message":"Campaign
                           // ended"} sends "Campaign ended" and returns, while a JSON body without
                           // the key falls through to the general error.
                           if (errorJson.has("Message")) {
                              message = errorJson.getString("Message");
                           }

                           GetOfferAstrologerSummaryApi.setAddUserData(GetOfferAstrologerSummaryApi.this, null);
                           if (message != null) {
                              GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this).getUserCampaignError(message);
                              return;
                           }
                        }
                     }
                     GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this).getUserCampaignError(GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this).getResources().getString(2132018921));
                  } catch (Exception e) {
                     // Failures while reading the body or parsing non-JSON text land here; the
                     // exception is reported and the listener still gets the general error string.
                     CrashReporter.getInstance().recordException(e);
                     UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                     Context context = GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this);
                     listener.getUserCampaignError(context.getResources().getString(2132018921));
                  }
               } else {
                  // The branch for 404 and codes above 500 sends the general string without
                  // clearing the stored data.
                  UserCampaignInterface listener = GetOfferAstrologerSummaryApi.getDequeueListener(GetOfferAstrologerSummaryApi.this);
                  Context context = GetOfferAstrologerSummaryApi.getContext(GetOfferAstrologerSummaryApi.this);
                  listener.getUserCampaignError(context.getResources().getString(2132018921));
               }
            }

         }
      });

   }

   /**
    * isExecuted stays true once a call is enqueued, even after it completes or is cancelled, so
    * this shows the latest request was started, not that it is pending.
    */
   public boolean isRunning() {
      Call<UserCampaignMainResponse> call = this.mCall;
      return call != null && call.isExecuted();
   }
}
