/*
 * Hilt entry point that injects the dependencies of RemedyDetailsActivity.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface RemedyDetailsActivity_GeneratedInjector {
    void injectRemedyDetailsActivity(RemedyDetailsActivity remedyDetailsActivity);
}
