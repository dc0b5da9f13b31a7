/*
 * Fetches one page of blog articles tagged "astro-blog" through the Retrofit service from ApiUtils
 * and hands the outcome to a BlogDiscriptionDataLisner. The auth header is read once in the
 * constructor. BlogListGetDataPazeVise then enqueues an asynchronous call, and on success it
 * builds a custom thumbnail for each article from its cover image variants before passing the body
 * on with "sucess". On failure the listener gets a null body plus a server message, a network hint
 * or "fail". Only the latest Call is kept, so isrunning and canelCall act on the most recent
 * request, and starting a new page replaces it without canceling the earlier one.
 */
package com.telvavia.phone.advice.apicall.blogdiscriptionapicall.blogdatadiscriptionapicall;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.blogdatadiscriptionapicall.blogdiscriptionbendata.MainBlogDiscriptionData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.CoustumThumbnailImage;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.Variant;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.interfaces.BlogDiscriptionDataLisner;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ServiceConstant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDiscriptionAPICall {

    private Context context;
    /**
     * Read only here and never refreshed; if it was null at construction, every later fetch on
     * this instance returns at once.
     */
    private String Authantecation;
    /**
     * Overwritten by each fetch, so it always refers to the latest request.
     */
    private Call<MainBlogDiscriptionData> call;
    private  MainBlogDiscriptionData AddUserData;
    private BlogDiscriptionDataLisner lisner;
    public BlogDiscriptionAPICall(Context context, BlogDiscriptionDataLisner lisner) {
        this.context = context;
        this.lisner=lisner;
        Authantecation = CommenUtil.getTokenHeader(context);

    }

    public void BlogListGetDataPazeVise(Integer PageNo,String Source) {
        if(Authantecation==null){
            // With no token, no request is made and the listener is never called.
            return;
        }
        if(context!=null) {

            ApicallInterface mApiService = ApiUtils.getBlogApiService();
            String Tag_Name="astro-blog";
            // PageNo must be non-null here because the comparison unboxes it. Page 0 is passed to
            // the service as null, while any other value goes as is (0 becomes null, 2 stays 2).
            if(PageNo==0){
                PageNo = null;
            }

            call =mApiService.getBlogDiscriptionDataBean(Authantecation,Tag_Name,PageNo,Source);

            call.enqueue(new Callback<MainBlogDiscriptionData>() {
                @Override
                public void onResponse(Call<MainBlogDiscriptionData> call, Response<MainBlogDiscriptionData > response) {
                    // Once canelCall has run, the response is dropped and the listener hears
                    // nothing for that request.
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            // Records the HTTP code in a static field that other code can read
                            // after the call.
                            ServiceConstant.responseCode = response.code();
                            AddUserData = response.body();
                            if(AddUserData!=null) {
                                if(AddUserData.getData().getList()!=null) {
                                    for (NewBlogData newBlogData : AddUserData.getData().getList()) {
                                        // For each article, its cover variants are scanned for the
                                        // one named AstroArticleEn728X409, ignoring case. The
                                        // custom thumbnail takes that variant's URL and name plus
                                        // the article's own thumbnail image. If several variants
                                        // match, the last one wins, and articles with no match are
                                        // left unchanged.
                                        for (Variant variantbaner : newBlogData.getCoverImage().getVariant()) {
                                            if (variantbaner.getName().equalsIgnoreCase("AstroArticleEn728X409")) {
                                                CoustumThumbnailImage coustumThumbnailImage = new CoustumThumbnailImage();
                                                coustumThumbnailImage.setAbsoluteUrl(variantbaner.getAbsoluteUrl());
                                                coustumThumbnailImage.setName(variantbaner.getName());
                                                coustumThumbnailImage.setImage(newBlogData.getThumbnailImage().getImage());
                                                newBlogData.setCoustumThumbnailImage(coustumThumbnailImage);
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached even when the body is null, so the listener may get "sucess"
                            // with null data.
                            lisner.getBlogData(AddUserData, "sucess");
                        } else {
                            // A 500 or 404 goes straight to "fail". Other codes try to read a
                            // message from the error body. If the body is null or has no message,
                            // the listener gets "fail".
                            if (response.code() != 500 & (response.code() != 404)) {
                                Gson gson = new GsonBuilder().create();
                                ErrorPojoClass epc;
                                try {
                                    if (response.errorBody() != null) {
                                        epc = gson
                                                .fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                        // Cleared so that a body from an earlier page is not kept
                                        // after an error response.
                                        AddUserData = null;
                                        if (epc != null && epc.getMessage() != null) {
                                            lisner.getBlogData(AddUserData, epc.getMessage());
                                        } else {
                                            lisner.getBlogData(null, "fail");
                                        }
                                    } else {
                                        lisner.getBlogData(null, "fail");
                                    }
                                } catch (IOException e) {
                                    // Reading the error body can throw IOException. Both catch
                                    // branches log to Crashlytics and report "fail", so the
                                    // listener is still called exactly once.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getBlogData(null, "fail");
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    e.printStackTrace();
                                    lisner.getBlogData(null, "fail");
                                }
                            } else {
                                lisner.getBlogData(null, "fail");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainBlogDiscriptionData > call, Throwable t) {
                    if (!call.isCanceled()) {
                        if (lisner != null) {
                            // Network-level failures get user-facing text: a timeout and an
                            // unknown host have their own messages, and anything else becomes
                            // "fail".
                            if (t instanceof SocketTimeoutException) {
                                AddUserData = null;
                                lisner.getBlogData(null, "InterNet Connection is Slow Please Try Again");
                            } else if (t instanceof UnknownHostException) {
                                AddUserData = null;
                                lisner.getBlogData(null, "Please check your internet connection.");
                            } else {
                                AddUserData = null;
                                lisner.getBlogData(null, "fail");
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * True once a call has been enqueued, and it stays true after that call finishes or is
     * canceled, because isExecuted does not reset.
     */
    public boolean isrunning(){
        return call != null && call.isExecuted();
    }
    /**
     * Cancels only the latest call; its callbacks then see isCanceled() as true and skip the
     * listener.
     */
    public void canelCall(){
        if (call != null) {
            call.cancel();
        }
    }

}
