/*
 * Callback for the email-update request: receives the parsed response with the text "sucess", or
 * null with an error message.
 */
package com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid;

import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData;

public interface GetEmailIdUpdateDataLisner {
    void getChangeEmailIdAPiData(EmailUpdateMainData adduserdata,String errorMessage);
}
