/*
 * Runs one asynchronous Retrofit request for place details and reports the outcome to a
 * PlaceDataInterFace listener. getPlaceDetail stores the call in a field, so canelCall and
 * isrunning act only on the most recent request. Every callback path first checks whether the call
 * was cancelled, so a cancelled request never reaches the listener. HTTP errors and network
 * failures both go through getPlaceDataError, each with its own status and message strings.
 */
package com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceApiCallNew {
    /**
     * Replaced on each getPlaceDetail call, so an earlier request keeps running but can no longer
     * be cancelled from here.
     */
    private Call<ArrayList<MainDataPlace>> call;
    private final PlaceDataInterFace lisner;
    private final Context context;
    private ArrayList<MainDataPlace> AddUserData;


    public PlaceApiCallNew(Context context, PlaceDataInterFace lisner) {
        this.context = context;
        this.lisner = lisner;

    }

    /**
     * Retrofit reports a cancelled call through onFailure, where the isCanceled check drops it
     * without notifying the listener.
     */
    public void canelCall() {
        if (call != null) {
            call.cancel();

        }
    }

    public void getPlaceDetail(String placeId, String placeType) {


        // The display name is read from the context each time a request is built; the remaining
        // fixed strings are sent unchanged on every request.
        call = ApiUtils.getPlceDetail().getNewPlaceDetail(
                AdviceUtils.getDisplayName(context),
                placeId,
                "json",
                "5",
                "1",
                "1",
                placeType);
        call.enqueue(new Callback<ArrayList<MainDataPlace>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<MainDataPlace>> call, @NonNull Response<ArrayList<MainDataPlace>> response) {
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {

                        int statusCode = response.code();
                        // The body is kept in the field and passed straight to the listener with
                        // the status "sucess".
                        AddUserData = response.body();


                        lisner.getPlaceDataSuccess(AddUserData, "sucess");


                    }
                } else {
                    if (!call.isCanceled()) {

                        // Four codes get the status LocationIQError with the code as the message;
                        // any other code, for example 502, becomes status "404" with message
                        // "502".
                        if (response.code() == 429) {
                            lisner.getPlaceDataError("LocationIQError", "429");
                        } else if (response.code() == 500) {
                            lisner.getPlaceDataError("LocationIQError", "500");
                        } else if (response.code() == 401) {
                            lisner.getPlaceDataError("LocationIQError", "401");
                        } else if (response.code() == 403) {
                            lisner.getPlaceDataError("LocationIQError", "403");
                        } else {
                            lisner.getPlaceDataError("404", String.valueOf(response.code()));

                        }


                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<MainDataPlace>> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();

                    if (lisner != null) {
                        // Timeouts and unknown hosts use localized resource text as the status,
                        // and other failures send "404"; all three send the message "Internet
                        // Issue".
                        if (t instanceof SocketTimeoutException) {
                            AddUserData = null;

                            lisner.getPlaceDataError(context.getResources().getString(R.string.socket_exception_time_out), "Internet Issue");
                        } else if (t instanceof UnknownHostException) {
                            AddUserData = null;
                            lisner.getPlaceDataError(context.getResources().getString(R.string.unknown_host_exception), "Internet Issue");
                        } else {
                            AddUserData = null;
                            lisner.getPlaceDataError("404", "Internet Issue");
                        }
                    }
                }
            }
        });

    }

    public boolean isrunning() {

        if (call == null) {
            return true;
        }
        // isExecuted stays true once the call has been enqueued, including after it completes or
        // is cancelled.
        return call.isExecuted();
    }


}
