/*
 * Builds a Basic authorization header once in the constructor. getmatchmanglikreport then sends it
 * with two people's birth details through ApicallInterface.getMatchManglikReport. The request runs
 * on an io thread and its outcome comes back on the Android main thread, where onNext or onError
 * hides the MainViewInterface dialog before calling the MatchGallaroDoshaInterFace. The flow
 * mirrors the match report request and differs only in endpoint, result type and callback.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackinhmanglikdoshaapi.matchmackingmanglikapi;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackinhmanglikdoshaapi.MatchGallaroDoshaInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMatchMackingGallaro;
import com.telvavia.phone.advice.utils.RetrofitClient;
import com.telvavia.phone.advice.utils.ServiceConstant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Credentials;

/**
 * Runs one gallaro dosha match request and forwards the result to a MatchGallaroDoshaInterFace,
 * with the loading dialog shown meanwhile.
 */
public class MatchGallaroDoshaApi {
    /**
     * Replaced on every request; only the latest Observable is referenced here.
     */
    private Observable<MainDataMatchMackingGallaro> call;
    private MainViewInterface mMainViewInterface;
    private MatchGallaroDoshaInterFace mMatchGallaroDoshaInterFace;
    /**
     * Package-private. Credentials.basic computes it once from ServiceConstant's user id and API
     * key, and every request sends it unchanged.
     */
    String Authentication;

    public MatchGallaroDoshaApi(MainViewInterface mMainViewInterface,
                                MatchGallaroDoshaInterFace mMatchGallaroDoshaInterFace) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchGallaroDoshaInterFace = mMatchGallaroDoshaInterFace;
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }


    /**
     * The second person's coordinates come longitude1 then latitude1, the reverse of the first
     * person's latitude then longitude. The order must match getMatchMakingGallaroReportApi.
     */
    public void getmatchmanglikreport
    (
    String dob,
    int time_of_birth_h,
    int time_of_birth_m,
    int day,
    int month,
    int year,
    float latitude,
    float longitude,
    float timezone,

    int time_of_birth_h1,
    int time_of_birth_m1,
    int day1,
    int month1,
    int year1,

    float longitude1,
    float latitude1,
    float timezone1
    ) {
        if (Authentication != null) {
            // Retrofit builds a new ApicallInterface implementation on each call, and the endpoint
            // invoked is getMatchManglikReport.
            call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getMatchManglikReport(Authentication,

            dob,
            time_of_birth_h,
            time_of_birth_m,
            day,
                            month,
                            year,
                            latitude,
                            longitude,
                            timezone,

                            time_of_birth_h1,
                            time_of_birth_m1,
                            day1,
                            month1,
                            year1,

                            longitude1,
                            latitude1,
                            timezone1);

            // Shown before subscribing; onNext and onError, the two paths that end the request,
            // each hide it.
            mMainViewInterface.showDialog();
            // The io scheduler keeps the network wait off the main thread, and
            // observeOn(mainThread) lets the callbacks update views.
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MainDataMatchMackingGallaro>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MainDataMatchMackingGallaro response) {
                    // The dialog is hidden before forwarding, so a callback that opens new UI
                    // finds no dialog still on screen.
                    mMainViewInterface.hideDialog();
                    // This check turns an empty emission into the generic error text instead of a
                    // success call.
                    if (response != null) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaSuccess(response);
                    } else {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Something went wrong " + "\n" + "please try after some time.");
                    }

                }

                @Override
                public void onError(Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Every branch sends the identical message, so each failure type, including
                    // HTTP and parsing errors that fall to the last branch, looks the same to the
                    // caller.
                    if (t instanceof SocketTimeoutException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    } else {
                        mMatchGallaroDoshaInterFace.onMatchGallaroDoshaError("Internet connection is slow please try again.");
                    }
                }

                // Left empty, since onNext has already handled the single result and cleared the
                // dialog.
                @Override
                public void onComplete() {

                }
            });


        }
    }

}
