/*
 * Method a Hilt component implements; Hilt_EPassAppliedDialog calls it to inject the dialog.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassAppliedDialog_GeneratedInjector {
  void injectEPassAppliedDialog(EPassAppliedDialog ePassAppliedDialog);
}
