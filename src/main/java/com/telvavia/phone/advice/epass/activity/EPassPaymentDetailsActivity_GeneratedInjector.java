/*
 * Declares the hook an injector calls to supply dependencies to EPassPaymentDetailsActivity.
 */
package com.telvavia.phone.advice.epass.activity;

public interface EPassPaymentDetailsActivity_GeneratedInjector {
  void injectEPassPaymentDetailsActivity(EPassPaymentDetailsActivity ePassPaymentDetailsActivity);
}
