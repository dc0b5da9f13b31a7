/*
 * Returns the activity's default view-model factory, reading it from the activity on each
 * invocation rather than keeping it at construction.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProviderAlt(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
