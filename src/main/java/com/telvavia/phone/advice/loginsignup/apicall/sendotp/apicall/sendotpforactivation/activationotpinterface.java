package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.sendotpforactivation;

import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;

/**
 * Listener of ApiCallSendOtpActiviation: the answer when the activation OTP was sent, else the
 * message to show.
 */
public interface activationotpinterface {

    void onactivationotpSuccessdata(BaseResponseActivation mBaseResponseActivation);

    void onactivationotpError(String errormessage);
}
