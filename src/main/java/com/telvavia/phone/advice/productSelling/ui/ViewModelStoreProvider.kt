/*
 * Exposes the activity's ViewModelStore as a function value, so ViewModels resolved through it are
 * scoped to that activity.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
