/*
 * Result callback that delivers a FeedbackApimain object together with a String parameter named
 * feedbackerror.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans.FeedbackApimain;

public interface FeedbackApiCallInterface
{
    public abstract void getFeedbackApicalllist(FeedbackApimain feedbackMaingetvaluedata, String feedbackerror);

}
