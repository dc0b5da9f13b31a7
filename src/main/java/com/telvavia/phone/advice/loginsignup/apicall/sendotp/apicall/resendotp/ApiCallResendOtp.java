/*
 * Asks the backend to send an OTP again for a mobile number, code and OTP type, using a
 * MainViewInterface for the loading dialog and a ResendOtpInterface for the result. The Rx flow
 * runs the request on an IO thread and delivers callbacks on the main thread. Each outcome hides
 * the dialog before notifying the listener. The subscription's Disposable is kept so a caller can
 * stop a pending request with cancel().
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp.beandataresenotp.BasicResendOtpRespnseModel;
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

public class ApiCallResendOtp {
    private MainViewInterface mMainViewInterface;
    private ResendOtpInterface mResendOtpInterface;
    private Observable<BasicResendOtpRespnseModel> call;
    /**
     * Holds only the most recent subscription. A second call to getresendotpresponse replaces it,
     * so cancel() then stops only the newer request.
     */
    private Disposable mDisposable;
    String Authantecation;
    Context context;
public ApiCallResendOtp (MainViewInterface mainViewInterface, ResendOtpInterface mResendOtpInterface, Context context) {
    this.mMainViewInterface = mainViewInterface;
    this.mResendOtpInterface = mResendOtpInterface;
    this.context =context;

    // The token header is read once and reused for every resend made by this instance.
    Authantecation = CommenUtil.getTokenHeader(context);
}
    public void getresendotpresponse(String mobile, String code, String otpType) {
        ApicallInterface apiInterface = RetrofitClient.getClientt().create(ApicallInterface.class);
        call = apiInterface.getresendotp(Authantecation, "en-US", mobile, code,otpType);
        mMainViewInterface.showDialog();

        // Network work runs on the IO scheduler, and results are delivered on the Android main
        // thread, where the listeners update the screen.
        call.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BasicResendOtpRespnseModel>() {
                    // The Disposable is kept so an in-flight resend can be cancelled with cancel().
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BasicResendOtpRespnseModel mBasicResendOtpRespnseModel) {
                        mMainViewInterface.hideDialog();
                        // Success needs both a status equal to "success" ignoring case and
                        // non-null data. Any other combination gets the same generic error
                        // message.
                        if (mBasicResendOtpRespnseModel.getStatus().equalsIgnoreCase("success"))
                        {
                            if (mBasicResendOtpRespnseModel.getData() != null) {
                                mResendOtpInterface.onReSendOtpSuccessdata(mBasicResendOtpRespnseModel);
                            } else {
                                mResendOtpInterface.onReSendOtpError("Something went wrong \nplease try after some time.");
                            }
                        } else {
                            mResendOtpInterface.onReSendOtpError("Something went wrong \nplease try after some time.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mMainViewInterface.hideDialog();
                        // Every throwable type leads to the same slow-connection message,
                        // whichever branch is taken.
                        if (e instanceof SocketTimeoutException) {
                            mResendOtpInterface.onReSendOtpError("Internet connection is slow please try again.");
                        } else if (e instanceof UnknownHostException) {
                            mResendOtpInterface.onReSendOtpError("Internet connection is slow please try again.");
                        } else if (e instanceof SocketException) {
                            mResendOtpInterface.onReSendOtpError("Internet connection is slow please try again.");
                        } else {
                            mResendOtpInterface.onReSendOtpError("Internet connection is slow please try again.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After dispose, neither onNext nor onError reaches this observer, so hideDialog is not called
     * here and the caller must hide the dialog itself. Calling this before any request, or a
     * second time, does nothing.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
