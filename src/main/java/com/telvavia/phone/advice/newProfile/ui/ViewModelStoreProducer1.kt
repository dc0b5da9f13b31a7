/*
 * Hands a ViewModel lookup the activity's own ViewModelStore, so the ViewModels it creates are
 * kept there.
 */
package com.telvavia.phone.advice.newProfile.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer1(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
