/*
 * Declares the hook an injector calls to supply dependencies to EPassRechargeHistoryActivity.
 */
package com.telvavia.phone.advice.epass.activity;

public interface EPassRechargeHistoryActivity_GeneratedInjector {
  void injectEPassRechargeHistoryActivity(
          EPassRechargeHistoryActivity ePassRechargeHistoryActivity);
}
