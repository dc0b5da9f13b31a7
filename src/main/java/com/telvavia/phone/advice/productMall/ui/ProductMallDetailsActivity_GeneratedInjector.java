package com.telvavia.phone.advice.productMall.ui;

/**
 * Injects the dependencies of one ProductMallDetailsActivity instance per call.
 */
public interface ProductMallDetailsActivity_GeneratedInjector {
  void injectProductMallDetailsActivity(ProductMallDetailsActivity productMallDetailsActivity);
}
