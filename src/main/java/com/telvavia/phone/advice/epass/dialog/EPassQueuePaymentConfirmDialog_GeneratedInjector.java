/*
 * Single injection method for an EPassQueuePaymentConfirmDialog, to be implemented by a Hilt
 * component.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassQueuePaymentConfirmDialog_GeneratedInjector {
  void injectEPassQueuePaymentConfirmDialog(
      EPassQueuePaymentConfirmDialog ePassQueuePaymentConfirmDialog);
}
