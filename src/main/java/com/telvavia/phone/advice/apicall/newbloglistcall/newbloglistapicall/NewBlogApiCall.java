/*
 * Fetches one page of blog posts from the blog service asynchronously through Retrofit and reports
 * the outcome to a NewBlogListGetDataLisner as a result object plus a status string.
 * BlogListGetDataPazeVise enqueues the request. On success, its callback first attaches a custom
 * thumbnail, picked from the image variants, to each post and then passes the body on. HTTP errors
 * and network failures are turned into message strings instead. The checkRunning flag and the call
 * field are shared by the request method, the callbacks and canelCall, so only one request runs at
 * a time and cancelled calls report nothing.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newbloglistapicall;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newbloglistcall.NewBlogListGetDataLisner;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.CoustumThumbnailImage;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.Variant;
import com.telvavia.phone.advice.utils.AdviceUtils;
import reporting.CrashReporter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBlogApiCall
{
    /**
     * Used both to read the bearer token and to look up the localized network-error string in
     * onFailure.
     */
    private final Context context;
    /**
     * Read once in the constructor, so a token stored later is not seen by this instance; a null
     * token turns every page request into a no-op.
     */
    private final String Authantecation;
    private final NewBlogListGetDataLisner lisner;
    /**
     * Guard against overlapping requests: set when a request is enqueued, and cleared by that
     * request's own callback or by canelCall.
     */
    private boolean checkRunning = false;
    /**
     * Last parsed body; it is kept after a success and reset to null only on the branch that
     * parses a non-empty JSON error body.
     */
    private NewMainDataBlogList AddUserData;
    /**
     * Most recent enqueued call; the callbacks compare their call against it to tell their own
     * request from a stale one.
     */
    private Call<NewMainDataBlogList> call;

    ProgressDialog dialog;

    public NewBlogApiCall(Context context, NewBlogListGetDataLisner lisner) {
        this.context = context;
        this.lisner = lisner;
        Authantecation = AdviceUtils.getBearerToken(context);
        checkRunning = false;
    }

    /**
     * Requests the given page and pageSize under the fixed category "astro-blog". When the token
     * is null or a request is still running, the method returns with no request and no listener
     * callback, so the caller gets no signal that the page was dropped.
     */
    public void BlogListGetDataPazeVise(Integer page,Integer pageSize)
    {
        if (Authantecation != null & !(checkRunning))
        {
            checkRunning = true;
            call = ApiUtils.getBlogApiService().getNewBlogListData(Authantecation,page,pageSize,"astro-blog");
            call.enqueue(new Callback<NewMainDataBlogList>()
            {
                @Override
                public void onResponse(@NonNull Call<NewMainDataBlogList> call, @NonNull Response<NewMainDataBlogList> response)
                {
                    // Cleared before the cancel check, but only by the current call, so a stale
                    // callback does not free the guard of a newer request.
                    if (call == NewBlogApiCall.this.call) checkRunning = false;
                    if (!call.isCanceled())
                    {
                        if (response.isSuccessful())
                        {
                            int code = response.code();
                            AddUserData = response.body();
                            // A null body or a missing data list skips the thumbnail step, yet the
                            // listener below still receives the body, possibly null, with the
                            // status "sucess".
                            if (AddUserData != null && AddUserData.getData() != null && AddUserData.getData().getList()!=null)
                            {
                                for (NewBlogData data:AddUserData.getData().getList())
                                {
                                    if (data.getThumbnailImage() != null && data.getThumbnailImage().getVariant() != null)
                                    {
                                        // Every variant is checked without a break, so if several
                                        // names match, the last one wins; posts with no match are
                                        // left unchanged.
                                        for (Variant variant: data.getThumbnailImage().getVariant())
                                        {
                                            if (variant.getName().equalsIgnoreCase("AstroArticleEn150X150"))
                                            {
                                                CoustumThumbnailImage coustumThumbnailImage = new CoustumThumbnailImage();
                                                coustumThumbnailImage.setAbsoluteUrl(variant.getAbsoluteUrl());
                                                coustumThumbnailImage.setName(variant.getName());
                                                // The URL and name come from the matching variant,
                                                // while the image comes from the thumbnail object
                                                // itself.
                                                coustumThumbnailImage.setImage(data.getThumbnailImage().getImage());
                                                data.setCoustumThumbnailImage(coustumThumbnailImage);
                                            }
                                        }
                                    }
                                }
                            }
                            // Each post in the body has already been decorated in place, so the
                            // listener sees the custom thumbnails on the same objects.
                            lisner.getBlogListData(AddUserData,"sucess");
                        }
                        else
                        {
                            // Codes up to 500 other than 404 have their error body read for a
                            // message, for example 400 or 500; 404, 502 and 503 go straight to
                            // "fail".
                            boolean deliberateError = response.code() <= 500 & response.code() != 404;
                            if (deliberateError)
                            {
                                try
                                {
                                    if (response.errorBody() != null)
                                    {
                                        // string() consumes the error body stream, so it can be
                                        // read only once.
                                        String json = response.errorBody().string();
                                        if (!json.isEmpty())
                                        {
                                            JSONObject jsonObject = new JSONObject(json);
                                            String message = null;
                                            // Only a top-level "Message" key is used; a body such
                                            // as {"error":"x"} still ends in "fail".
                                            if (jsonObject.has("Message"))
                                            {
                                                message = jsonObject.getString("Message");
                                            }

                                            AddUserData = null;

                                            if (message != null)
                                            {
                                                lisner.getBlogListData(null,message);
                                            }
                                            else
                                            {
                                                lisner.getBlogListData(null,"fail");
                                            }
                                        }
                                        else
                                        {
                                            lisner.getBlogListData(null,"fail");
                                        }
                                    }
                                    else
                                    {
                                        lisner.getBlogListData(null,"fail");
                                    }
                                }
                                catch (JSONException | IOException ex)
                                {
                                    // Malformed JSON or a failed read of the error body is sent to
                                    // the crash reporter and surfaced to the listener as "fail".
                                    CrashReporter.getInstance().report(ex);
                                    lisner.getBlogListData(null,"fail");
                                    ex.printStackTrace();

                                }
                                catch (Exception ex)
                                {
                                    // Any other exception while handling the error body is
                                    // recorded through the Instabug helper and also reported as
                                    // "fail".
                                    SharedHelpers.recordException(ex);
                                    lisner.getBlogListData(null,"fail");
                                }
                            }
                            else
                            {
                                lisner.getBlogListData(null,"fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewMainDataBlogList> call, @NonNull Throwable t) {
                    if (call == NewBlogApiCall.this.call) checkRunning = false;
                    if (!call.isCanceled())
                    {
                        if (lisner != null)
                        {
                            // Timeouts and unknown hosts both map to the localized
                            // check-your-internet string; any other throwable becomes "fail".
                            if (t instanceof SocketTimeoutException)
                            {
                                lisner.getBlogListData(null,context.getResources().getString(R.string.PLEASE_CHECK_YOUR_INTERNET));
                            }
                            else if (t instanceof UnknownHostException)
                            {
                                lisner.getBlogListData(null,context.getResources().getString(R.string.PLEASE_CHECK_YOUR_INTERNET));
                            }else
                            {
                                lisner.getBlogListData(null,"fail");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels the current call, if any, and frees the guard at once, so a new page can be
     * requested before the cancelled call's callback runs; that callback then reports nothing.
     */
    public void canelCall()
    {
        if (call!=null)
        {
            call.cancel();
        }
        checkRunning =false;
    }

    /**
     * True once the latest call has been enqueued; Retrofit's isExecuted stays true after the call
     * completes or is cancelled, so this value does not follow checkRunning.
     */
    public boolean isrunning()
    {
        return call != null && call.isExecuted();
    }




}
