/*
 * Callback that receives the chat feedback list reply, or null with a message.
 */
package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;

public  interface ChatReviewApiInterface {

    void getFeedbackApicalllist(ChatApiMain aPimainData, String errorMesg);
}
