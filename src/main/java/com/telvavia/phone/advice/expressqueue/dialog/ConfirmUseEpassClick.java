/*
 * Receives the yes-button click from ConfirmUseEpass along with the dialog's message and queue
 * response.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public interface ConfirmUseEpassClick {
    void getConfirmUseEpassClick(String message, GetUserQueListResponse mGetUserQueListResponse);
}
