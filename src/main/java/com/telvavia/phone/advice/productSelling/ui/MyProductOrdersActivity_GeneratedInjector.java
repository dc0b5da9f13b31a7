/*
 * Hilt entry point that injects the dependencies of MyProductOrdersActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface MyProductOrdersActivity_GeneratedInjector {
    void injectMyProductOrdersActivity(MyProductOrdersActivity myProductOrdersActivity);
}
