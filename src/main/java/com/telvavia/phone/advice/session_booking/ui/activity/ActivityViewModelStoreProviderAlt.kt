/*
 * Returns the activity's ViewModelStore on each invocation, so view models obtained through it
 * belong to that activity.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProviderAlt(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
