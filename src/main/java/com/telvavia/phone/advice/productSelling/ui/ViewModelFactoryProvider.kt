/*
 * Returns the activity's default ViewModelProvider.Factory on each call, as a function value
 * usable wherever a factory producer is expected.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val  activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
