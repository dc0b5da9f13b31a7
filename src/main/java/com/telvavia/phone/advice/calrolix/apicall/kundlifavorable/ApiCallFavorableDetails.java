/*
 * Fetches favorable point details for a name, a birth date and a place from the astrology API, and
 * reports the outcome through two callback interfaces. The constructor reads the bearer token
 * once. Each call to getFavorablekundliDetails then shows the progress dialog, enqueues the
 * Retrofit request, and hides the dialog before handing FavorableDetailsInterface either the
 * parsed body or a message ready to show. MainViewInterface is used only to show and hide the
 * dialog.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlifavorable;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails.MainDataFavorabel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Calls the favorable points details api
public class    ApiCallFavorableDetails {
    private final MainViewInterface mMainViewInterface;
    private final FavorableDetailsInterface mFavorableDetailsInterface;

    /**
     * Holds the bearer token read at construction; when it is null, getFavorablekundliDetails
     * sends nothing.
     */
    String Authentication;

    public ApiCallFavorableDetails(MainViewInterface mainViewInterface, FavorableDetailsInterface favorableDetailsInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        mFavorableDetailsInterface = favorableDetailsInterface;
        // The token is read only here, so a token stored after this object is built is not picked
        // up by it.
        Authentication = AdviceUtils.getBearerToken(context);

    }

    /**
     * Day, month and year are passed to the service unchanged, with no range check on this side.
     */
    public void getFavorablekundliDetails(final String Name, final int day, final int month, final int year, String place){

        // With no token, no dialog is shown and neither callback fires, so the caller gets no
        // signal at all.
        if (Authentication != null){


            //calling the api for getting the favorable points details
            Call<MainDataFavorabel> call = ApiUtils.getAstologiApiService().getfavorablepointsdetails(Authentication ,Name,day,month,year,place);
            mMainViewInterface.showDialog();
            // enqueue runs the request asynchronously; on Android, Retrofit delivers these
            // callbacks on the main thread by default.
            call.enqueue(new Callback<MainDataFavorabel>() {
                @Override
                public void onResponse(@NonNull Call<MainDataFavorabel> call, @NonNull Response<MainDataFavorabel> response) {
                    // The dialog is hidden before either callback runs, on the response path and
                    // the failure path alike.
                    mMainViewInterface.hideDialog();
                    // isSuccessful only means an HTTP 2xx code. The body passed on can still be
                    // null, for example on a 204, and its Status field is not checked here.
                    if (response.isSuccessful()) {
                        mFavorableDetailsInterface.onFavorableDetailsSuccess(response.body());
                    } else {
                        mFavorableDetailsInterface.onFavorableDetailsError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataFavorabel> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();

                    // Timeouts, unknown hosts, other socket errors and any remaining failure,
                    // including a body that Gson cannot parse, all reach the error callback with
                    // the same text.
                    if (t instanceof SocketTimeoutException) {
                        mFavorableDetailsInterface.onFavorableDetailsError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mFavorableDetailsInterface.onFavorableDetailsError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mFavorableDetailsInterface.onFavorableDetailsError("Internet connection is slow please try again.");
                    } else {
                        mFavorableDetailsInterface.onFavorableDetailsError("Internet connection is slow please try again.");
                    }
                }
            });
            }
    }

}
