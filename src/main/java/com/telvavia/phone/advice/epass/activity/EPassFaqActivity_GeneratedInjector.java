/*
 * Declares the hook an injector calls to supply dependencies to EPassFaqActivity.
 */
package com.telvavia.phone.advice.epass.activity;

public interface EPassFaqActivity_GeneratedInjector {
  void injectEPassFaqActivity(EPassFaqActivity ePassFaqActivity);
}
