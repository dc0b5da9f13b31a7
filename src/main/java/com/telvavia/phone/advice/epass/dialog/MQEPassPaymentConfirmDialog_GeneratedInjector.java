/*
 * Declares the one method that injects dependencies into an MQEPassPaymentConfirmDialog.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface MQEPassPaymentConfirmDialog_GeneratedInjector {
  void injectMQEPassPaymentConfirmDialog(MQEPassPaymentConfirmDialog mQEPassPaymentConfirmDialog);
}
