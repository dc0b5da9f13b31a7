/*
 * Asks the backend to send an activation OTP for a number and code and passes the result to an
 * activationotpinterface listener, while a MainViewInterface shows and hides a loading dialog. The
 * token header is captured in the constructor. getotpforactivationresponse builds the request,
 * shows the dialog and subscribes, with the work on an IO thread and the callbacks on the main
 * thread. Nothing keeps the subscription, so the request runs until it either succeeds or fails.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.sendotpforactivation;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ApiCallSendOtpActiviation {

    private MainViewInterface mMainViewInterface;
    private activationotpinterface mactivationotpinterface;
    private Observable<BaseResponseActivation> call;
    String Authantecation;

    Context context;
public ApiCallSendOtpActiviation (MainViewInterface mainViewInterface,activationotpinterface mactivationotpinterface,Context context) {

    this.mMainViewInterface = mainViewInterface;
    this.mactivationotpinterface = mactivationotpinterface;
    this.context =context;

    // This is read once at construction, so every request from this instance sends the same header
    // value.
    Authantecation = CommenUtil.getTokenHeader(context);

}
    public void getotpforactivationresponse(String number,String code) {

        ApicallInterface apiInterface = RetrofitClient.getClientt().create(ApicallInterface.class);
        // Besides the header, the only inputs are the fixed language tag and the caller's number
        // and code.
        call = apiInterface.getsendotpforactivation(Authantecation, "en-US",  number,code);

        mMainViewInterface.showDialog();

        // The threading is split so the request never blocks the UI thread, while the listener
        // still runs on it.
        call.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponseActivation>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseActivation mBaseResponseActivation) {

                        mMainViewInterface.hideDialog();
                        // Success requires status "success" in any case plus non-null data. A
                        // successful status with null data is reported with the same message as a
                        // failed status.
                        if (mBaseResponseActivation.getStatus().equalsIgnoreCase("success"))
                        {

                            if (mBaseResponseActivation.getData() != null) {
                                mactivationotpinterface.onactivationotpSuccessdata(mBaseResponseActivation);
                            } else {
                                mactivationotpinterface.onactivationotpError("Something went wrong \nplease try after some time.");
                            }

                        } else {
                            mactivationotpinterface.onactivationotpError("Something went wrong \nplease try after some time.");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Hiding the dialog first closes the spinner on every failure, and all
                        // throwable types then produce the slow-connection message.
                        mMainViewInterface.hideDialog();
                        if (e instanceof SocketTimeoutException) {
                            mactivationotpinterface.onactivationotpError("Internet connection is slow please try again.");
                        } else if (e instanceof UnknownHostException) {
                            mactivationotpinterface.onactivationotpError("Internet connection is slow please try again.");
                        } else if (e instanceof SocketException) {
                            mactivationotpinterface.onactivationotpError("Internet connection is slow please try again.");
                        } else {
                            mactivationotpinterface.onactivationotpError("Internet connection is slow please try again.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
