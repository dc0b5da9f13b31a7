/*
 * Function object returning the owner activity's ViewModelStore, so ViewModels kept there share
 * the activity's store.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ProductAddAddressStoreProducer(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
