/*
 * Fetches one page of the blog list through a Retrofit call and reports the outcome to a
 * BlogListGetDataLisner as a body plus a status string. BlogListGetDataPazeVise sends a request
 * only when the token read in the constructor is non-null and the checkRunning flag shows no
 * request is pending. The callback clears that flag and turns a success, an HTTP error or a
 * network failure into one of two results: the body with "sucess", or null with a message.
 * canelCall cancels the call and clears the flag, and a cancelled call gets no listener callback.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogapicall;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata.MainDataBlogList;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.BlogListGetDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogListApiCall {

    private Context context;
    /**
     * When this is null, this instance never sends a request.
     */
    private String Authantecation;
    private BlogListGetDataLisner lisner;
    /**
     * The latest enqueued call, which onFailure, isrunning and canelCall act on.
     */
    private Call<MainDataBlogList> call;
    /**
     * Holds the last successful body and is reset to null on the error-body and network-failure
     * paths.
     */
    private MainDataBlogList AddUserData;
    /**
     * True from enqueue until the callback runs or canelCall is called, so a second request cannot
     * start while one is pending.
     */
    private boolean checkRunning = false;
    ProgressDialog dialog;

    public BlogListApiCall(Context context, BlogListGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        this.Authantecation = CommenUtil.getTokenHeader(context);
        this.checkRunning = false;
    }

    /**
     * Does nothing when the token or context is null or a request is already pending; pageIndex
     * and pageSize go to the service unchanged.
     */
    public void BlogListGetDataPazeVise(Integer pageIndex,Integer pageSize ) {
        if (Authantecation != null & !checkRunning) {
            if (context != null) {
                checkRunning = true;
                call = ApiUtils.getBlogApiService().getBlogListData(
                        Authantecation,
                        pageIndex,
                        pageSize
                );
                call.enqueue(new Callback<MainDataBlogList>() {
                    @Override
                    public void onResponse(Call<MainDataBlogList> call, Response<MainDataBlogList> response) {
                        // Cleared before the cancel check, so the instance can send a new request
                        // even after a cancelled call completes.
                        checkRunning = false;
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                // Only successful responses update this shared static.
                                ServiceConstant.responseCode = response.code();

                                AddUserData = response.body();
                                lisner.getBlogListData(AddUserData,"sucess");
                            } else {

                                // 500 and 404 go straight to "fail". Other error codes pass on the
                                // server message from the error body; a missing body or message
                                // is reported as "fail".
                                if (!(response.code() == 500 | response.code() == 404)) {
                                    Gson gson = new GsonBuilder().create();
                                    try {
                                        if (response.errorBody() != null) {
                                            // For example, a 400 whose body parses with a non-null
                                            // message gives the listener null plus that message. A
                                            // null parse result or a null message gives "fail".
                                            ErrorPojoClass epc = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                            AddUserData = null;
                                            if (epc != null&&epc.getMessage()!=null) {
                                                lisner.getBlogListData( AddUserData,epc.getMessage());
                                            } else {
                                                lisner.getBlogListData( null,"fail");
                                            }
                                        } else {
                                            lisner.getBlogListData( null,"fail");
                                        }
                                    } catch (IOException e) {
                                        // A failed read here, or any other exception below such as
                                        // malformed JSON, still ends in a single "fail" callback.
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        e.printStackTrace();
                                        lisner.getBlogListData( null,"fail");

                                    } catch (Exception er) {
                                        FirebaseCrashlytics.getInstance().recordException(er);
                                        er.printStackTrace();
                                        lisner.getBlogListData( null,"fail");

                                    }
                                } else {
                                    lisner.getBlogListData( null,"fail");

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MainDataBlogList> call, Throwable t) {
                        // Stops a failure of an older call from clearing the flag set for a newer
                        // one.
                        if (call == BlogListApiCall.this.call) {
                            checkRunning = false;
                        }
                        // Calls stopped by canelCall also fail here, and are skipped so the
                        // listener hears nothing.
                        if (!call.isCanceled()) {
                            if (lisner != null) {
                                if(t instanceof SocketTimeoutException){
                                    AddUserData = null;
                                    lisner.getBlogListData(AddUserData,"InterNet Connection is Slow Please Try Again");
                                }else  if(t instanceof UnknownHostException){
                                    AddUserData = null;

                                    lisner.getBlogListData(AddUserData,"Please check your internet connection.");
                                }else{
                                    AddUserData = null;

                                    lisner.getBlogListData(AddUserData,"fail");
                                }
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * isExecuted stays true once a call is enqueued, even after it completes, so a true result
     * does not mean a request is pending; checkRunning tracks that.
     */
    public boolean isrunning() {
        if (call != null) {
            return call.isExecuted();
        }
        return false;
    }

    /**
     * Clears the flag at once rather than waiting for the callback, so a new page can be requested
     * immediately.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();
        }
        checkRunning = false;
    }

}
