/*
 * Receives the outcome of the troubleshoot request: the response object on success, or a single
 * error text to show.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment;

import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData;

public interface TroubleShootPaymentInterface {

    void onTroubleShootPaymentSuccess(TroubleShootPaymentData troubleShootPaymentData);

    void onTroubleShootPaymentError(String error);
}
