/*
 * Sends a like request for a live stream through the shared Retrofit service and reports the
 * outcome to the listener given at construction. The bearer token is read once in the constructor
 * and reused by each request. likeStreamCall stores the pending call in mCall, which cancelCall
 * and isRunning then inspect. A cancelled call triggers no listener callback. A success delivers
 * the parsed body, while HTTP errors and transport failures are mapped to a message string passed
 * to setLikeError.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.likeLiveSessionApiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.beans.ErrorPojoClass;
import com.telvavia.phone.advice.liveShow.model.LikeStreamData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeStreamCall {

    /**
     * Holds only the most recent request; starting another replaces it, so cancelCall cannot reach
     * an earlier one still in flight.
     */
    private Call <LikeStreamData> mCall;
    private final String mAuthentication;
    private final Context mContext;
    /**
     * Last successful body; error paths reset it to null.
     */
    private LikeStreamData mAddUserData;
    private final LikeStreamApiInterface likeStreamApiInterface;
    public LikeStreamCall(Context mContext , LikeStreamApiInterface likeStreamApiInterface) {
        this.mContext = mContext;
        mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.likeStreamApiInterface = likeStreamApiInterface;
    }


    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Retrofit's isExecuted stays true once enqueue has been called, so this also returns true
     * after the request has finished or been cancelled.
     */
    public boolean isRunning() {
        return mCall != null && mCall.isExecuted();
    }


    public void likeStreamCall(int liveStreamId ,int userLoginId ) {

        // The user id goes before the stream id here, the reverse of this method's parameter
        // order; the two trailing constants are passed through unchanged.
        mCall = ApiUtils.getApiService().getLikeApi(mAuthentication ,userLoginId , liveStreamId, 1 , 0);
        mCall.enqueue(new Callback<LikeStreamData>() {
            @Override
            public void onResponse(@NonNull Call<LikeStreamData> call, @NonNull Response<LikeStreamData> response) {
                if (response.isSuccessful()) {
                    // A cancelled call reports nothing to the listener.
                    if (!call.isCanceled()) {

                        mAddUserData = response.body();

                        // A successful response with a null body produces no callback either.
                        if (mAddUserData != null)
                            likeStreamApiInterface.setLikeStreamSuccessResponse(mAddUserData);
                    }
                } else {

                    if (!call.isCanceled()) {

                        // Codes up to 500 except 404 get the server's own message: a 400 or 500
                        // parses the error body, while a 404 or 503 goes straight to the generic
                        // message.
                        if (response.code() <= 500 & response.code() != 404) {
                            Gson gson = new GsonBuilder().create();
                            ErrorPojoClass mError = new ErrorPojoClass();

                            try {
                                if(response.errorBody()!= null && !response.errorBody().toString().isEmpty()){
                                    // Gson syntax errors are runtime exceptions and land in the
                                    // second catch, which reports the generic message. An
                                    // IOException while reading the body is only logged, so the
                                    // listener then hears nothing.
                                    mError = gson.fromJson(response.errorBody().string(), ErrorPojoClass.class);
                                    mAddUserData = null;
                                    if (mError != null) {

                                        // An error body without a message field produces no
                                        // callback.
                                        if (mError.getMessage() != null)
                                            likeStreamApiInterface.setLikeError(mError.getMessage());



                                    }

                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                likeStreamApiInterface.setLikeError(mContext.getResources().getString(R.string.somethingWentWrong));
                            }
                        } else
                            likeStreamApiInterface.setLikeError(mContext.getResources().getString(R.string.somethingWentWrong));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LikeStreamData> call, @NonNull Throwable t) {
                // Transport failures are mapped by type: a timeout and an unknown host get fixed
                // texts, and anything else gets the generic resource string.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (likeStreamApiInterface != null) {

                        // Logic to check the error type and provide the message accordingly...
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            likeStreamApiInterface.setLikeError("InterNet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            likeStreamApiInterface.setLikeError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            likeStreamApiInterface.setLikeError(mContext.getResources().getString(R.string.somethingWentWrong));
                        }

                    }
                }
            }
        });
    }
}
