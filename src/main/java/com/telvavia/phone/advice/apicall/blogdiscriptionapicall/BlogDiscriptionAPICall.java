/*
 * Fetches one blog's description data over the network and hands the result to a listener. The
 * constructor reads the bearer token once. BlogListGetDataPazeVise starts an asynchronous request
 * and keeps the Call in a field, which canelCall and isrunning then read. On success, each listed
 * post gets a custom thumbnail built from its matching cover-image variant before the listener
 * sees the data. Every error path reports a null body with a message string, and callbacks for a
 * cancelled call are dropped.
 */
package com.telvavia.phone.advice.apicall.blogdiscriptionapicall;

import app.listeners4.CallbackMarkerH;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.CoustumThumbnailImage;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.Variant;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDiscriptionAPICall {

    /**
     * Read once at construction, so a token that changes later is not picked up by this instance;
     * if it is null, every request is skipped.
     */
    private final String Authantecation;
    private final Context context;
    private final CallbackMarkerH lisner;

    private MainBlogDiscriptionData AddUserData;
    private Call<MainBlogDiscriptionData> call;

    /**
     * The listener must be a BlogDescription, because every reported outcome casts it to that
     * type.
     */
    public BlogDiscriptionAPICall(Context context, CallbackMarkerH lisner){
        this.context = context;
        this.lisner =lisner;
        Authantecation = AdviceUtils.getBearerToken(this.context);
    }

    public void BlogListGetDataPazeVise(Integer pazeno, String id){
        // With no token or no context, nothing is sent and the listener is never called.
        if (Authantecation==null ||context==null){
            return;
        }
        ApicallInterface apiService = ApiUtils.getBlogApiService();
        // A page number of 0 is passed to the service as null rather than 0.
        if (pazeno==0){
            pazeno = null;
        }

        // Stored so canelCall and isrunning can reach it; a second request replaces the reference
        // to the first one without cancelling it.
        call = apiService.getBlogDiscriptionData(Authantecation,"astro-blog",pazeno,id);

        call.enqueue(new Callback<MainBlogDiscriptionData>(){
            @Override
            public void onResponse(@NonNull Call<MainBlogDiscriptionData> call, @NonNull Response<MainBlogDiscriptionData> response) {
                // Checked first, so a call cancelled through canelCall delivers nothing even if
                // its response had already arrived.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        response.code();
                        AddUserData = response.body();


                        // With no body or no list, the loop is skipped and the body, which may be
                        // null, is still reported as "sucess".
                        if (AddUserData != null && AddUserData.getData().getList() != null) {
                            for (NewBlogData product : AddUserData.getData().getList()) {
                                for (Variant variant : product.getCoverImage().getVariant()) {
                                    // Only the variant with this name, compared ignoring case,
                                    // becomes the post's custom thumbnail, pairing its URL and
                                    // name with the post's own thumbnail image; if several match,
                                    // the last one wins.
                                    if (variant.getName().equalsIgnoreCase("AstroArticleEn728X409")) {
                                        CoustumThumbnailImage image = new CoustumThumbnailImage();
                                        image.setAbsoluteUrl(variant.getAbsoluteUrl());
                                        image.setName(variant.getName());
                                        image.setImage(product.getThumbnailImage().getImage());
                                        product.setCoustumThumbnailImage(image);
                                    }
                                }
                            }
                        }


                        ((BlogDescription) lisner).handleBlogResponse(AddUserData,"sucess");
                    } else {
                        // Codes up to 500 other than 404 get their error body parsed. For example,
                        // a 400 with a Message of "Invalid id" reports "Invalid id", while a 404
                        // or 503 reports "fail".
                        boolean string5 = response.code() <= 500;
                        boolean string6 = response.code() != 404;
                        if (string5 & string6) {
                            try {
                                if (response.errorBody() != null) {
                                    String newString = response.errorBody().string();
                                    // If the error body is absent or empty, "fail" is reported
                                    // for this response.
                                    if (!newString.isEmpty() && !response.errorBody().toString().isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(newString);
                                        String message = null;
                                        if (jsonObject.has("Message")) {
                                            message = jsonObject.getString("Message");
                                        }
                                        AddUserData = null;
                                        if (message != null) {
                                            ((BlogDescription) lisner).handleBlogResponse(null,message);
                                        } else {
                                            ((BlogDescription) lisner).handleBlogResponse(null,context.getResources().getString(R.string.server_not_responding));
                                        }
                                    } else {
                                        ((BlogDescription) lisner).handleBlogResponse(null,"fail");
                                    }
                                } else {
                                    ((BlogDescription) lisner).handleBlogResponse(null,"fail");
                                }
                            } catch (Exception e) {
                                // Errors reading the body and JSON parse errors both land here,
                                // and are recorded before the listener gets "fail".
                                SharedHelpers.recordException(e);
                                ((BlogDescription) lisner).handleBlogResponse(null,"fail");
                            }
                        } else {
                            ((BlogDescription) lisner).handleBlogResponse(null,"fail");
                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<MainBlogDiscriptionData> call, @NonNull Throwable t) {
                // Retrofit reports a cancellation through onFailure as well; this check keeps it
                // from reaching the listener.
                if (!call.isCanceled()) {
                    if (lisner != null) {
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;
                            ((BlogDescription) lisner).handleBlogResponse(null,context.getResources().getString(R.string.semthing_went_to_wrong));
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            ((BlogDescription) lisner).handleBlogResponse(null,context.getResources().getString(R.string.retry));
                        } else {
                            AddUserData = null;
                            ((BlogDescription) lisner).handleBlogResponse(null,"fail");
                        }
                    }
                }
            }
        });

    }

    public void canelCall(){
        if (call!=null){
            call.cancel();
        }
    }
    /**
     * isExecuted stays true once the call is enqueued, even after it finishes or is cancelled, so
     * this tells whether a request was started, not whether one is still in flight.
     */
    public boolean isrunning() {
        return call != null && this.call.isExecuted();
    }
}
