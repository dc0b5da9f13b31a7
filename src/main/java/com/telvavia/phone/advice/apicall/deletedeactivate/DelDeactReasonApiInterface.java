/*
 * Listener that receives a DelDeactReasonMain response with a success-type string, or an error
 * message string.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate;

import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonMain;

public interface DelDeactReasonApiInterface {
    void getAppPersonalUpdate(DelDeactReasonMain main, String sucesstype);
    void setOnDeleteChatError(String message);
}
