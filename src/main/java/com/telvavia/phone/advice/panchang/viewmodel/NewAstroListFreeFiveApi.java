/*
 * Fetches a page of the free-five-minute astrologer list over Retrofit and reports it to a
 * FreeFiveInterface listener. getNewAstroList builds the request from its filter arguments plus
 * the stored token and country, keeps the Call so canelCall and isrunning act on the latest
 * request, and enqueues it. The callback stores or clears the body. It then calls the listener's
 * success method with the body and the caller's isFreeFiveMin flag, or its error method with a
 * message. Cancelled calls never reach the listener.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.FreeFiveInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crash.CrashReporter;

public class NewAstroListFreeFiveApi {
   private MainlistdataBrifv2 mAddUserData;
   private final String mAuthentication;
   private Call<MainlistdataBrifv2> mCall;
   private final Context mContext;
   private final FreeFiveInterface mFreeFiveInterface;

   public NewAstroListFreeFiveApi(Context context, FreeFiveInterface freeFiveInterface) {
      this.mContext = context;
      // The token is captured once at construction; later requests from this instance reuse it.
      this.mAuthentication = AdviceUtils.getBearerToken(context);
      this.mFreeFiveInterface = freeFiveInterface;
   }

   public static MainlistdataBrifv2 getAddUserData(NewAstroListFreeFiveApi api) {
      return api.mAddUserData;
   }

   public static Context getContext(NewAstroListFreeFiveApi api) {
      return api.mContext;
   }

   public static FreeFiveInterface getFreeFiveInterface(NewAstroListFreeFiveApi api) {
      return api.mFreeFiveInterface;
   }

   /**
    * Written by the callback: the response body on success, and null on failures and on non-empty
    * error bodies that parse as JSON.
    */
   public static void setAddUserData(NewAstroListFreeFiveApi api, MainlistdataBrifv2 addUserData) {
      api.mAddUserData = addUserData;
   }

   /**
    * Cancels only the latest Call; older requests still running are not affected and can still
    * notify the listener.
    */
   public void canelCall() {
      Call<MainlistdataBrifv2> call = this.mCall;
      if (call != null) {
         call.cancel();
      }

   }

   public void getNewAstroList(Boolean filterFlag, String language, String orderBy, String astrologerName, Integer pageNumber, Integer pageSize, Integer filterId, Double minPrice, Double maxPrice, String type, String subType, Integer minExperience, Integer maxExperience, String category, Double minRating, Double maxRating, String gender, String skills, Boolean isFreeFiveMin, String source) {
      // The country short name is read from preferences at call time; each value goes to the query
      // of its name, and the language header is always "en-US".
      Call<MainlistdataBrifv2> apiCall = ApiUtils.getApiService().newAstrologerFreeFive(this.mAuthentication, "en-US", null, category, null, language, minRating == null ? null : minRating.intValue(), minExperience, maxExperience, minPrice, maxPrice, AppPreferences.getCountryShortName(this.mContext), null, astrologerName, null, pageNumber, pageSize, null, null, null, null, null);
      this.mCall = apiCall;
      // isFreeFiveMin is captured by the callback and handed back unchanged with a successful
      // result.
      apiCall.enqueue(new Callback<MainlistdataBrifv2>() {
         @Override
         public void onFailure(@NonNull Call<MainlistdataBrifv2> call, @NonNull Throwable t) {
            // A cancelled call or a null listener ends the failure path without any report.
            if (!call.isCanceled() && NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this) != null) {
               // Timeouts and unknown hosts share one string resource; other failures get the
               // general error string also used for unparsed HTTP errors.
               if (t instanceof SocketTimeoutException) {
                  NewAstroListFreeFiveApi.setAddUserData(NewAstroListFreeFiveApi.this, null);
                  FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                  Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                  listener.getFreeFiveListError(context.getResources().getString(2132019214));
               } else if (t instanceof UnknownHostException) {
                  NewAstroListFreeFiveApi.setAddUserData(NewAstroListFreeFiveApi.this, null);
                  FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                  Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                  listener.getFreeFiveListError(context.getResources().getString(2132019214));
               } else {
                  NewAstroListFreeFiveApi.setAddUserData(NewAstroListFreeFiveApi.this, null);
                  FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                  Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                  listener.getFreeFiveListError(context.getResources().getString(2132018921));
               }
            }

         }

         @Override
         public void onResponse(@NonNull Call<MainlistdataBrifv2> call, @NonNull Response<MainlistdataBrifv2> response) {
            if (response.isSuccessful()) {
               // The possibly null body is stored first, so getAddUserData returns it while the
               // listener runs.
               if (!call.isCanceled()) {
                  NewAstroListFreeFiveApi.setAddUserData(NewAstroListFreeFiveApi.this, response.body());
                  FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                  MainlistdataBrifv2 data = NewAstroListFreeFiveApi.getAddUserData(NewAstroListFreeFiveApi.this);
                  listener.getFreeFiveListSuccess(data, isFreeFiveMin);
               }
            } else if (!call.isCanceled()) {
               // Only codes up to 500 other than 404 are parsed; for example, 422 is parsed, while
               // 404 and 502 take the general string directly.
               if (response.code() <= 500 && response.code() != 404) {
                  try {
                     if (response.errorBody() != null) {
                        String errorBody = response.errorBody().string();
                        // An empty body skips parsing and leaves the stored data untouched before
                        // the general string is sent.
                        if (!errorBody.isEmpty()) {
                           JSONObject errorJson = new JSONObject(errorBody);
                           String message = null;
                           // For a body such as {"Message":"No astrologers found"}, the listener
                           // gets that text and the method returns. Without the "Message" key, the
                           // stored data is cleared and the general string follows.
                           if (errorJson.has("Message")) {
                              message = errorJson.getString("Message");
                           }

                           NewAstroListFreeFiveApi.setAddUserData(NewAstroListFreeFiveApi.this, null);
                           if (message != null) {
                              NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this).getFreeFiveListError(message);
                              return;
                           }
                        }
                     }
                     FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                     Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                     listener.getFreeFiveListError(context.getResources().getString(2132018921));
                  } catch (Exception e) {
                     // Exceptions from reading the body, or from parsing text that is not JSON, go
                     // to the crash reporter, and then the general string is sent.
                     CrashReporter.getInstance().recordException(e);
                     FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                     Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                     listener.getFreeFiveListError(context.getResources().getString(2132018921));
                  }
               } else {
                  // The branch for 404 and codes above 500 reports the general string and leaves
                  // the stored data as it was.
                  FreeFiveInterface listener = NewAstroListFreeFiveApi.getFreeFiveInterface(NewAstroListFreeFiveApi.this);
                  Context context = NewAstroListFreeFiveApi.getContext(NewAstroListFreeFiveApi.this);
                  listener.getFreeFiveListError(context.getResources().getString(2132018921));
               }
            }

         }
      });

   }

   /**
    * isExecuted remains true after the latest call completes or is cancelled, so this shows that a
    * request has been started rather than that one is pending.
    */
   public boolean isrunning() {
      Call<MainlistdataBrifv2> call = this.mCall;
      return call != null && call.isExecuted();
   }
}
