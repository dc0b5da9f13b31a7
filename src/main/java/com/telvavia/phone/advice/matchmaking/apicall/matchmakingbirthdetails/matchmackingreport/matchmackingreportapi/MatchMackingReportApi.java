/*
 * Sends one match-making report request for two people and reports the outcome through a
 * MatchMackingReportInterFace, with the MainViewInterface dialog shown while it runs. The
 * constructor builds a Basic authorization header once from ServiceConstant's user id and key.
 * getmatchreport passes that header with the birth data to the Retrofit call, runs the request on
 * an io thread and delivers results on the Android main thread. Either terminal callback hides the
 * dialog before forwarding, so each call's show is matched by one hide.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingreport.matchmackingreportapi;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingreport.MatchMackingReportInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataMachMackingReport;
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

public class MatchMackingReportApi {
    /**
     * Holds the Observable of the most recent request; each getmatchreport call replaces it.
     */
    private Observable<MainDataMachMackingReport> call;
    private MainViewInterface mMainViewInterface;
    private MatchMackingReportInterFace mMatchMackingReportInterFace;
    /**
     * Package-private header value, set in the constructor and reused for every request from this
     * instance.
     */
    String Authentication;

    public MatchMackingReportApi(MainViewInterface mMainViewInterface,MatchMackingReportInterFace mMatchMackingReportInterFace) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchMackingReportInterFace=mMatchMackingReportInterFace;
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(), ServiceConstant.getAPI_KEY());
    }



    /**
     * Arguments go to getMatchMakingReport by position, in exactly this order. The second person's
     * longt1 comes before lat1, unlike the first person's lat then longt, so reordering one list
     * without the other would send values under the wrong fields.
     */
    public void getmatchreport(String dob, int tob_h, int tob_m, int day, int month, int year, float lat, float longt, float tzone, int tob_h1, int min, int day1, int month1, int year1,  float longt1, float lat1, float tzoner) {
        if (Authentication != null) {
                call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getMatchMakingReport(Authentication, dob, tob_h, tob_m, day, month, year, lat, longt, tzone, tob_h1, min, day1, month1, year1, longt1, lat1, tzoner);

                // The dialog is shown before subscribing, so it is already visible while the io
                // thread waits on the network.
                mMainViewInterface.showDialog();
                // subscribeOn moves the request off the main thread. observeOn brings onNext and
                // onError back to the main thread, where the dialog and the caller's views can be
                // updated.
                call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MainDataMachMackingReport>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MainDataMachMackingReport response) {
                        mMainViewInterface.hideDialog();
                        // A null response becomes an error message, so the success callback only
                        // ever receives a non-null report.
                        if (response != null) {
                            mMatchMackingReportInterFace.onMatchMackingReportSuccess(response);
                        } else {
                            mMatchMackingReportInterFace.onMatchMackingReportError("Something went wrong " + "\n" + "please try after some time.");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mMainViewInterface.hideDialog();
                        // All four branches send the same text. A timeout, an unknown host, a
                        // socket failure and any other error, such as an HTTP or parsing failure,
                        // all reach the caller as the slow-connection message.
                        if (t instanceof SocketTimeoutException)
                        {
                            mMatchMackingReportInterFace.onMatchMackingReportError("Internet connection is slow please try again.");
                        }
                        else if (t instanceof UnknownHostException)
                        {
                            mMatchMackingReportInterFace.onMatchMackingReportError("Internet connection is slow please try again.");                        }
                        else if (t instanceof SocketException)
                        {
                            mMatchMackingReportInterFace.onMatchMackingReportError("Internet connection is slow please try again.");                         }
                        else
                        {
                            mMatchMackingReportInterFace.onMatchMackingReportError("Internet connection is slow please try again.");                        }
                    }

                    // Nothing happens on completion, because onNext has already forwarded the
                    // single response and hidden the dialog.
                    @Override
                    public void onComplete() {

                    }
                });


        }
    }

}
