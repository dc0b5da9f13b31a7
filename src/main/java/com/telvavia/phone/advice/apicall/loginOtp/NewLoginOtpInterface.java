/*
 * Callbacks through which NewLoginOtpApi delivers either the parsed OTP response or an error
 * message.
 */
package com.telvavia.phone.advice.apicall.loginOtp;

import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse;

public interface NewLoginOtpInterface {
        void setLoginOtpResponse(loginmsresponse loginmsresponse);

        void setLoginOtpError(String statusMessage);
}
