/*
 * Declares one method that takes a ProductMallPlaceOrderActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface ProductMallPlaceOrderActivity_GeneratedInjector {
  void injectProductMallPlaceOrderActivity(ProductMallPlaceOrderActivity productMallPlaceOrderActivity);
}
