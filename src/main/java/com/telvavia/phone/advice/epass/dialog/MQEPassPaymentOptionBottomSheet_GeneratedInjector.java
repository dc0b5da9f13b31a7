/*
 * Declares the one method that injects dependencies into an MQEPassPaymentOptionBottomSheet.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface MQEPassPaymentOptionBottomSheet_GeneratedInjector {
  void injectMQEPassPaymentOptionBottomSheet(MQEPassPaymentOptionBottomSheet mQEPassPaymentOptionBottomSheet);
}
