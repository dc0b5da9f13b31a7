/*
 * Requests dashakoot points for a pair of birth records and reports the parsed result or an error
 * message to a listener, with the same structure as AshtaKootPointAPI. The Basic credential is
 * built once in the constructor. getDashakootpointDetails shows the dialog, subscribes on the IO
 * scheduler and observes on the main thread. It hides the dialog in onNext or onError before
 * notifying the listener.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.matchmackingdashkootapicall;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.MatchMackingDashKootInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.matchmackingdashkootbean.MainDataDashKootPoint;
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

public class DashKootPointAPI {

    private MatchMackingDashKootInterFace mMatchMackingDashKootInterFace;
    private MainViewInterface mMainViewInterface;

    private Observable<MainDataDashKootPoint> call ;
    /**
     * Credential string reused for each request by this instance, built from the user id and API
     * key in ServiceConstant.
     */
    String Authentication;

    public DashKootPointAPI(MainViewInterface mainViewInterface, MatchMackingDashKootInterFace matchMackingDashKootInterFace){
        this.mMainViewInterface = mainViewInterface;
        this.mMatchMackingDashKootInterFace =matchMackingDashKootInterFace;

        Authentication = Credentials.basic(ServiceConstant.getUSER_ID(),ServiceConstant.getAPI_KEY());

    }

    /**
     * Arguments come in a fixed order, first-person data prefixed m_ and then second-person data
     * prefixed g_, and are forwarded positionally to getMatchDashakootPoints, so their order must
     * match that interface method.
     */
    public void getDashakootpointDetails(String m_name,int m_date, int m_month, int m_year, int m_hour, int m_min, float m_lat, float m_lon, float m_tzone,int g_date, int g_month, int g_year, int g_hour, int g_min, float g_lat, float g_lon, float g_tzone){

        //create rest adapter
        if(Authentication != null){

            // Each call builds a fresh service and overwrites the call field with the new
            // Observable.
            call = RetrofitClient.getAstrologyPanchangApimethod().create(ApicallInterface.class).getMatchDashakootPoints(Authentication,m_name,m_date,m_month,m_year,m_hour,m_min,m_lat,m_lon,m_tzone,g_date, g_month, g_year, g_hour, g_min, g_lat,g_lon,g_tzone);
            // The dialog is shown before subscribing, and only onNext and onError close it;
            // onSubscribe and onComplete do nothing.
            mMainViewInterface.showDialog();
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MainDataDashKootPoint>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MainDataDashKootPoint mainDataDashKootPoint) {

                            mMainViewInterface.hideDialog();
                            // A null result is turned into the generic error message instead of
                            // reaching the success callback.
                            if(mainDataDashKootPoint !=null){
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootSuccess(mainDataDashKootPoint);
                            }else{
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Something went wrong \nplease try after some time.");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mMainViewInterface.hideDialog();
                            // All four branches send the same connection message, so the listener
                            // cannot tell timeout, unknown host or socket failures apart from
                            // other errors.
                            if (e instanceof SocketTimeoutException) {
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                            } else if (e instanceof UnknownHostException) {
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                            } else if (e instanceof SocketException) {
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                            }else {
                                mMatchMackingDashKootInterFace.onMatchMackingDashKootError("Internet connection is slow please try again.");
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
