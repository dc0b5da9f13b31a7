/*
 * Acts as a zero-argument function returning the activity's default ViewModelProvider.Factory each
 * time a ViewModel lookup calls it.
 */
package com.telvavia.phone.advice.newProfile.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer3(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
