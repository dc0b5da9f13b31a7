/*
 * Contract through which a component injects the fields of a SmsandPn activity.
 */
package com.telvavia.phone.advice.smaandpn.ui;

public interface SmsandPn_GeneratedInjector {
  void injectSmsandPn(SmsandPn smsandPn);
}
