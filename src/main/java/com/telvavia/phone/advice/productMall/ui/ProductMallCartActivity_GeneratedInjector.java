package com.telvavia.phone.advice.productMall.ui;

/**
 * Injects the dependencies of one ProductMallCartActivity instance per call.
 */
public interface ProductMallCartActivity_GeneratedInjector {
  void injectProductMallCartActivity(ProductMallCartActivity productMallCartActivity);
}
