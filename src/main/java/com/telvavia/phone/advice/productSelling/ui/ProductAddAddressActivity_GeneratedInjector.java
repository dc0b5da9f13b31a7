/*
 * Hilt entry point that injects the dependencies of ProductAddAddressActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface ProductAddAddressActivity_GeneratedInjector {
    void injectProductAddAddressActivity(ProductAddAddressActivity productAddAddressActivity);
}
