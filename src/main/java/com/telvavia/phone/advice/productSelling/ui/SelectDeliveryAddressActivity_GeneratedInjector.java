/*
 * Hilt entry point that injects the dependencies of SelectDeliveryAddressActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface SelectDeliveryAddressActivity_GeneratedInjector {
    void injectSelectDeliveryAddressActivity(SelectDeliveryAddressActivity selectDeliveryAddressActivity);
}
