/*
 * Supplies a ViewModel factory on demand by returning the activity's default ViewModelProvider
 * factory each time it is invoked.
 */
package com.telvavia.phone.advice.productMall.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryFunction(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() : ViewModelProvider.Factory{
        return activity.defaultViewModelProviderFactory
    }
}
