/*
 * Gives back the activity's defaultViewModelProviderFactory whenever invoked, fetching it fresh
 * from the activity each time.
 */
package com.telvavia.phone.advice.main.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
