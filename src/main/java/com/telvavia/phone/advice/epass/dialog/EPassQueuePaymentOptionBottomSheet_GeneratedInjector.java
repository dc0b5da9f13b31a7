/*
 * Single injection method for an EPassQueuePaymentOptionBottomSheet, to be implemented by a Hilt
 * component.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassQueuePaymentOptionBottomSheet_GeneratedInjector {
  void injectEPassQueuePaymentOptionBottomSheet(
      EPassQueuePaymentOptionBottomSheet ePassQueuePaymentOptionBottomSheet);
}
