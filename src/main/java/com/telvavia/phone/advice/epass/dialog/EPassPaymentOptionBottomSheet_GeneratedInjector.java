/*
 * Cast target Hilt_EPassPaymentOptionBottomSheet uses to inject the sheet through its component.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassPaymentOptionBottomSheet_GeneratedInjector {
  void injectEPassPaymentOptionBottomSheet(EPassPaymentOptionBottomSheet ePassPaymentOptionBottomSheet);
}
