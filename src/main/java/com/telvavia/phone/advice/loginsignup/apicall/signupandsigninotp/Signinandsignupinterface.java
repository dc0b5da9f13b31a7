/*
 * Callback contract for both request classes: each request that is not canceled produces one call,
 * carrying either the response body or an error string from resources.
 */
package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp;

import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;

public interface Signinandsignupinterface {

        void onSigninandsignupSuccessdata(LoginSignUpResponseModel mloginsignupResponse);

        void onSigninandsignupError(String message);
}
