/*
 * Hilt entry point that injects the dependencies of SizeGuideDialog.
 */
package com.telvavia.phone.advice.productSelling.ui;

public interface SizeGuideDialog_GeneratedInjector {
    void injectSizeGuideDialog(SizeGuideDialog sizeGuideDialog);
}
