/*
 * Callback contract for delivering parsed FAQ data together with a status string to the caller.
 */
package com.telvavia.phone.advice.apicall.faqapicall;

import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.FaqMainData;

public interface FaqGetDataLisner {
        //FaqGetData
    void getFaqData(FaqMainData freePaymentCall, String type);

}
