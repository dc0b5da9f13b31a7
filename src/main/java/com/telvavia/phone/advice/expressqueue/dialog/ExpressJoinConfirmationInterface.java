/*
 * Callback for an express-join confirmation, handing the caller the response text, queue and
 * e-pass validation data, amount, e-pass flag, wallet money and pay value.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;

public interface ExpressJoinConfirmationInterface {
    void getMultiQueueExpressClickDetails(String response, JoinQueueValidationSummary data, EPassValidationResponse ePassValidationData, Integer amount, Boolean isEpass, Integer walletMoney, Integer pay);
}
