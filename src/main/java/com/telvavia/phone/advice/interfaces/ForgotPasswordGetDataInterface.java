/*
 * Result callback that delivers a ForgetPasswordApiMain object and a String parameter named error.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.forgotPassword.forgotpasswordbeandata.ForgetPasswordApiMain;

public interface ForgotPasswordGetDataInterface {
    public abstract void getForgetpasswordLogin(ForgetPasswordApiMain apiMain, String  error);

}
