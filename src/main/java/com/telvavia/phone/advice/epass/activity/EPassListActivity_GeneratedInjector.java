/*
 * Declares the hook an injector calls to supply dependencies to EPassListActivity.
 */
package com.telvavia.phone.advice.epass.activity;

public interface EPassListActivity_GeneratedInjector {
  void injectEPassListActivity(EPassListActivity ePassListActivity);
}
