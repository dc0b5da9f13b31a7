/*
 * Hilt entry point that injects the dependencies of ProductOrderTrackDetailActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface ProductOrderTrackDetailActivity_GeneratedInjector {
    void injectProductOrderTrackDetailActivity(ProductOrderTrackDetailActivity productOrderTrackDetailActivity);
}
