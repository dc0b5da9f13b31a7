/*
 * Same callback shape as FaqGetDataLisner, but it carries the FaqMainData type from the
 * oldfaqbeandata package.
 */
package com.telvavia.phone.advice.apicall.faqapicall;

import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqMainData;

public interface OldFaqGetDataLisner {
        //FaqGetData
    void getFaqData(FaqMainData freePaymentCall, String type);

}
