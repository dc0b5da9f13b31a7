/*
 * Callback contract for the resend request: a success method takes the parsed model, and an error
 * method takes a message.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp;

import com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp.beandataresenotp.BasicResendOtpRespnseModel;

public interface ResendOtpInterface {

    void onReSendOtpSuccessdata(BasicResendOtpRespnseModel mBasicReSendOtpModel);
    void onReSendOtpError(String errormessage);
}
