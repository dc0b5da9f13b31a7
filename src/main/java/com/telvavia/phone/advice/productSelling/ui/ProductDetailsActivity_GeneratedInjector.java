/*
 * Hilt entry point that injects the dependencies of ProductDetailsActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface ProductDetailsActivity_GeneratedInjector {
    void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity);
}
