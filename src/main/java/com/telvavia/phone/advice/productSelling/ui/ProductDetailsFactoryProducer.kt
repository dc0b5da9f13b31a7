/*
 * Function object returning the owner activity's default ViewModel factory whenever it is invoked.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ProductDetailsFactoryProducer(
    private val owner:
    ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
