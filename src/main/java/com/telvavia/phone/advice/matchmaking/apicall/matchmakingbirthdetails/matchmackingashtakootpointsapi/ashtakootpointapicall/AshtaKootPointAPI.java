/*
 * Sends an ashtakoot points request for two people's birth data and routes the outcome to two
 * listeners given at construction. The constructor builds a Basic authorization value once. Each
 * call to getAshtakootpointDetails creates a Retrofit Observable, shows the progress dialog, runs
 * the request on the RxJava IO scheduler and delivers results on the Android main thread. Both
 * onNext and onError hide the dialog before calling the result listener.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashtakootpointapicall;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.MatchMackingAshtakootPointDatainterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshtakootPoint;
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

public class AshtaKootPointAPI {

    private MatchMackingAshtakootPointDatainterFace mMatchMackingAshtakootPointDatainterFace;
    private MainViewInterface mMainViewInterface;

    private Observable<MainDataAshtakootPoint> call ;
    /**
     * Authorization header value shared by every request from this instance, computed in the
     * constructor from the configured user id and API key.
     */
    String Authentication;

    public AshtaKootPointAPI(MainViewInterface mainViewInterface, MatchMackingAshtakootPointDatainterFace matchMackingAshtakootPointDatainterFace){
        this.mMainViewInterface = mainViewInterface;
        this.mMatchMackingAshtakootPointDatainterFace =matchMackingAshtakootPointDatainterFace;

        // OkHttp's Credentials.basic joins the two values with a colon and Base64-encodes them
        // behind the Basic prefix, as HTTP Basic authentication expects.
        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(),ServiceConstant.getAPI_KEY());

    }

    /**
     * Parameters prefixed m_ describe the first person and g_ the second, each as date, month,
     * year, hour, minute, latitude, longitude and time zone; only m_name is sent as a name. They
     * are forwarded positionally, so their order must match getMatchAshtakootPoints.
     */
    public void getAshtakootpointDetails(String m_name,int m_date, int m_month, int m_year, int m_hour, int m_min, float m_lat, float m_lon, float m_tzone,int g_date, int g_month, int g_year, int g_hour, int g_min, float g_lat, float g_lon, float g_tzone){

        //create rest adapter
        if(Authentication != null){

            // The Retrofit service is created again on every call, and the call field is replaced
            // by each new request's Observable.
            call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getMatchAshtakootPoints(Authentication,m_name,m_date,m_month,m_year,m_hour,m_min,m_lat,m_lon,m_tzone,g_date, g_month, g_year, g_hour, g_min, g_lat,g_lon,g_tzone);
            mMainViewInterface.showDialog();
            // subscribeOn keeps the network work off the main thread, and observeOn moves the
            // callbacks back to it so the dialog and the listener can touch views.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MainDataAshtakootPoint>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MainDataAshtakootPoint mainDataAshtakootPoint) {

                            mMainViewInterface.hideDialog();
                            if(mainDataAshtakootPoint !=null){
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataSuccess(mainDataAshtakootPoint);
                            }else{
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Something went wrong \nplease try after some time.");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mMainViewInterface.hideDialog();
                            if (e instanceof SocketTimeoutException) {
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                            } else if (e instanceof UnknownHostException) {
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                            } else if (e instanceof SocketException) {
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                            }else {
                                mMatchMackingAshtakootPointDatainterFace.onMatchMackingAshtkootPintDataError("Internet connection is slow please try again.");
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
