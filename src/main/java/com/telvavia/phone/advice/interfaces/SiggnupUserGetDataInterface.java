/*
 * Listener that receives a Signup result bean together with a type string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.signUp.beandata.Signup;

public interface SiggnupUserGetDataInterface {
    void getSignupapi(Signup signupapi, String type);
}
