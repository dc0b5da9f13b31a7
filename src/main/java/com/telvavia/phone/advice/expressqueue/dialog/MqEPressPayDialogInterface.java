/*
 * Callbacks for an e-pass pay dialog: one requests buying an e-pass for a doctor id, and the other
 * returns the chosen options, validation data and amounts.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;

public interface MqEPressPayDialogInterface {
    void getBuyEPass(int doctorId);

    void getMqClickDetails(String msg, JoinQueueValidationSummary data, EPassValidationResponse ePassValidationData, Integer shotsQuantity, Boolean isEpass, Integer walletMoney, Integer pay);
}
