package com.telvavia.phone.advice.productMall.ui;

/**
 * Injects the dependencies of one ProductFaqActivity instance per call.
 */
public interface ProductFaqActivity_GeneratedInjector {
  void injectProductFaqActivity(ProductFaqActivity productFaqActivity);
}
