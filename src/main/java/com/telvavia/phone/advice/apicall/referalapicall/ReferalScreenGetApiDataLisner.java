/*
 * Receives the outcome of a referral data request: the decoded data, or null, with a message
 * string.
 */
package com.telvavia.phone.advice.apicall.referalapicall;

import com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.MainReferalData;

public interface ReferalScreenGetApiDataLisner {
    public void getReferalData(MainReferalData mainReferalData, String message);
}
