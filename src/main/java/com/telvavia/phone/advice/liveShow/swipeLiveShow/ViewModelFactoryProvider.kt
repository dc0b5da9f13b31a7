package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 *
 * Provides the default view model factory of the given [ComponentActivity].
 * **/

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Read on every call, so this always returns the activity's current default factory.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
