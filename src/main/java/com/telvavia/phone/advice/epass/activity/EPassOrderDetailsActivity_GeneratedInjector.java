package com.telvavia.phone.advice.epass.activity;

/**
 * Declares the single method that injects into an EPassOrderDetailsActivity instance.
 */
public interface EPassOrderDetailsActivity_GeneratedInjector {
  void injectEPassOrderDetailsActivity(EPassOrderDetailsActivity ePassOrderDetailsActivity);
}
