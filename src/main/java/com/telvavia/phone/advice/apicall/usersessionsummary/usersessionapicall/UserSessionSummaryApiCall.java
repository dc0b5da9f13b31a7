/*
 * Requests one page of the user's session history through the Retrofit API service and reports the
 * result to a listener. The constructor reads the auth header once, and getUserSessionHistory only
 * sends a request when that header is non-null; otherwise nothing is sent and the listener is
 * never called. The latest Call is kept in a field so isrunning and canelCall can act on it. Both
 * Retrofit callbacks return early for a cancelled call, so cancelling suppresses every listener
 * callback.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.usersessionsummary.UserSessionSummaryApiInterface;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionMainData;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSessionSummaryApiCall {
  /**
   * Only the most recent request is kept; a second getUserSessionHistory overwrites it, after
   * which canelCall cancels only the newer one.
   */
  private Call<UserSessionMainData> call=null;
  private UserSessionMainData AddUserData;
  private UserSessionSummaryApiInterface lisner;
  private String Authantecation =null;
  public UserSessionSummaryApiCall(Context mcontext, UserSessionSummaryApiInterface lisner)
  {
    this.lisner =lisner;
    // The header is read once here, so a token that changes later is not picked up by this
    // instance.
    Authantecation = CommenUtil.getTokenHeader(mcontext);
  }

  public void getUserSessionHistory(int pageNo,int PageSize ) {
      if(Authantecation!=null) {
          call = ApiUtils.getApiService().getUserSessionList(Authantecation,pageNo,PageSize);
          call.enqueue(
                  new Callback<UserSessionMainData>() {
                      @Override
                      public void onResponse(
                              Call<UserSessionMainData> call, Response<UserSessionMainData> response) {
                          // isSuccessful covers 2xx codes; the body is passed to the listener as
                          // is, even if it is null.
                          if (response.isSuccessful()) {
                              if (!call.isCanceled()) {
                                  // The shared static responseCode is updated only on this success
                                  // path, not for error or failure responses.
                                  ServiceConstant.responseCode = response.code();
                                  AddUserData = response.body();
                                  lisner.onUserSessionSummarySuccess(AddUserData);
                              }
                          } else {
                              if (!call.isCanceled()) {
                                  // The non-short-circuit & gives the same result as && here
                                  // because both sides are plain comparisons. For example, a 400
                                  // whose error body maps to an ErrorPojoClass with a message
                                  // forwards that message, while a 404 or 500 goes straight to
                                  // "fail" without reading the body.
                                  if ((response.code() != 500) & (response.code() != 404)) {
                                      Gson gson = new GsonBuilder().create();
                                      try {
                                          // When there is no error body, or it yields no message,
                                          // the listener gets "fail".
                                          if (response.errorBody() != null) {
                                              // string() consumes the error body stream and can
                                              // throw IOException, handled below.
                                              String s = response.errorBody().string();
                                              // A non-JSON body makes Gson throw, which the
                                              // generic Exception branch catches and reports as
                                              // "fail".
                                              ErrorPojoClass epc = gson.fromJson(s, ErrorPojoClass.class);
                                              AddUserData = null;
                                              if (epc != null && epc.getMessage() != null)
                                              {
                                                  lisner.onUserSessionSummaryError(epc.getMessage());
                                              } else {
                                                  lisner.onUserSessionSummaryError("fail");
                                              }
                                          } else {
                                              lisner.onUserSessionSummaryError("fail");
                                          }
                                      } catch (IOException e) {
                                          // Parsing problems are recorded to Crashlytics and still
                                          // end in a "fail" callback, so the listener always gets
                                          // an answer.
                                          FirebaseCrashlytics.getInstance().recordException(e);
                                          e.printStackTrace();
                                          lisner.onUserSessionSummaryError("fail");
                                      } catch (Exception e) {
                                          FirebaseCrashlytics.getInstance().recordException(e);
                                          e.printStackTrace();
                                          lisner.onUserSessionSummaryError("fail");
                                      }
                                  } else {
                                      lisner.onUserSessionSummaryError("fail");
                                  }
                              }
                          }
              }

              @Override
              public void onFailure(Call<UserSessionMainData> call, Throwable t) {
                  // Network-level failures land here. Unlike onResponse, this path null-checks the
                  // listener before calling it.
                  if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (lisner != null) {
                        // A timeout gets the slow-connection message, an unknown host gets the
                        // check-connection message, and any other Throwable gets "fail".
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;
                            lisner.onUserSessionSummaryError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.onUserSessionSummaryError("Please check your internet connection.");
                        } else {
                            AddUserData = null;
                            lisner.onUserSessionSummaryError("fail");
                        }
                    }
                }
              }
              });
    }
  }

  /**
   * isExecuted becomes true as soon as enqueue is called and stays true after the response
   * arrives, so this reports whether the latest call was started, not whether it is still in
   * flight.
   */
  public boolean isrunning(){
      return call != null && call.isExecuted();
  }
  /**
   * Does nothing when no request was made; otherwise the cancel makes both callbacks skip the
   * listener.
   */
  public void canelCall(){
      if(call!=null)
          call.cancel();
  }
}
