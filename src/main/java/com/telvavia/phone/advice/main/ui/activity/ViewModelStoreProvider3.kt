/*
 * Each invocation reads and returns the activity's ViewModelStore, keeping no copy.
 */
package com.telvavia.phone.advice.main.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider3(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
