/*
 * Callback contract shared by both sign-up call classes: success receives the parsed response
 * model, and error receives a message to display.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.signupandsigninotp;

import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;

public interface Signinandsignupinterface {

    void onSigninandsignupSuccessdata(LoginSignUpResponseModel loginSignUpResponseModel);
    void onSigninandsignupError(String errormessage);
}
