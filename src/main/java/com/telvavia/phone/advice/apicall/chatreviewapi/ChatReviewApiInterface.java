package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.telvavia.phone.advice.apicall.chatreviewapi.chatreviewbeans.ChatApimain;

public  interface ChatReviewApiInterface {

    /**
     * Gets the parsed feedback list with "sucess", or null with an error message.
     */
    void getFeedbackApicalllist(ChatApimain aPimainData, String errorMesg);
}
