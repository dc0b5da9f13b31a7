/*
 * Callback contract for the send-OTP request: one method receives the successful model, the other
 * a user-facing error string.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend;

import com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend.beandatasendotp.BasicSendOtpModel;

public interface SendOtpInterface {

    void onSendOtpSuccessdata(BasicSendOtpModel mBasicSendOtpModel);

    void onSendOtpError(String errormessage);

}
