/*
 * Hilt_EPassPaymentConfirmDialog casts its component to this type to inject the dialog.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassPaymentConfirmDialog_GeneratedInjector {
  void injectEPassPaymentConfirmDialog(EPassPaymentConfirmDialog ePassPaymentConfirmDialog);
}
