/*
 * Hands back the activity's default ViewModelProvider.Factory on every call, for use as a factory
 * producer.
 */
package com.telvavia.phone.advice.voip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
