/*
 * Callback contract that receives either the parsed OTP sign-in data or a failure message string.
 */
package com.telvavia.phone.advice.apicall.signInwithotpapi;

import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.MainDataSignInWithOTP;

public interface SigninWithOtpDataInterFace {
    public void getSignInWithOtpDataSuccess(MainDataSignInWithOTP data);
    public void getSignInWithOtpDataFail(String data);
}
