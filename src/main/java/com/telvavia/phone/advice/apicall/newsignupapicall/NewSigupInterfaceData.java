/*
 * Callback contract that hands back a sign-up result object and a message string.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall;

import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData;

public interface NewSigupInterfaceData
{
    void getSignupapi(NewSignupData signupData,String Messsage);
}
