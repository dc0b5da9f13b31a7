/*
 * Hilt entry point that injects the dependencies of OurProductsActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface OurProductsActivity_GeneratedInjector {
    void injectOurProductsActivity(OurProductsActivity ourProductsActivity);
}
