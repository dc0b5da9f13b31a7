/*
 * Supplies ViewModel creation extras for the product details activity, preferring a given producer
 * over the activity defaults.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ProductDetailsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The defaults apply only when extrasProducer is null; a given producer's result is always
        // returned.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
