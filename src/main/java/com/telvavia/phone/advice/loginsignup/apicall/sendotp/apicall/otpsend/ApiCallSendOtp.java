/*
 * Sends a phone number and code to the send-OTP endpoint and reports the outcome to two listeners.
 * The MainViewInterface shows and hides a loading dialog, and the SendOtpInterface receives either
 * the parsed model or a fixed error message. The constructor captures the token header.
 * getotpresponse then builds the request, shows the dialog and subscribes, so the network work
 * runs on an IO thread while results come back on the Android main thread. Every outcome hides the
 * dialog before calling the listener.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend;

import android.content.Context;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend.beandatasendotp.BasicSendOtpModel;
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

public class ApiCallSendOtp {
    private MainViewInterface mMainViewInterface;
    private SendOtpInterface mSendOtpInterface;
    private Observable<BasicSendOtpModel> call;
    String Authantecation;

    Context context;
public ApiCallSendOtp (MainViewInterface mainViewInterface,SendOtpInterface mSendOtpInterface,Context context) {

    this.mMainViewInterface = mainViewInterface;
    this.mSendOtpInterface = mSendOtpInterface;
    this.context =context;

    // The header value is read once here and reused for every request this instance makes.
    Authantecation = CommenUtil.getTokenHeader(context);

}
    public void getotpresponse(String number,String code) {

        ApicallInterface apiInterface = RetrofitClient.getClientt().create(ApicallInterface.class);
        // The same fixed language tag is sent with every request, and the number and code are
        // passed through unchanged.
        call = apiInterface.getsendotp(Authantecation, "en-US",  number,code);

        mMainViewInterface.showDialog();

        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back to it so the listeners can update views directly.
        call.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BasicSendOtpModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BasicSendOtpModel mBasicSendOtpModel) {

                        mMainViewInterface.hideDialog();
                        // A response counts as success only when status equals "success" in any
                        // letter case and data is non-null. For example, status "SUCCESS" with
                        // data goes to onSendOtpSuccessdata, while "success" with null data gets
                        // the generic error.
                        if (mBasicSendOtpModel.getStatus().equalsIgnoreCase("success"))
                        {

                            if (mBasicSendOtpModel.getData() != null) {
                                mSendOtpInterface.onSendOtpSuccessdata(mBasicSendOtpModel);
                            } else {
                                mSendOtpInterface.onSendOtpError("Something went wrong \nplease try after some time.");
                            }

                        } else {
                            mSendOtpInterface.onSendOtpError("Something went wrong \nplease try after some time.");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mMainViewInterface.hideDialog();
                        // Whichever branch matches, including any throwable that none of the three
                        // checks names, the listener receives the same slow-connection message.
                        if (e instanceof SocketTimeoutException) {
                            mSendOtpInterface.onSendOtpError("Internet connection is slow please try again.");
                        } else if (e instanceof UnknownHostException) {
                            mSendOtpInterface.onSendOtpError("Internet connection is slow please try again.");
                        } else if (e instanceof SocketException) {
                            mSendOtpInterface.onSendOtpError("Internet connection is slow please try again.");
                        } else {
                            mSendOtpInterface.onSendOtpError("Internet connection is slow please try again.");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
