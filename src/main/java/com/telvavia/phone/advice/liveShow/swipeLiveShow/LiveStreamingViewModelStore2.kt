/*
 * On each call, returns the owning activity's ViewModelStore, so ViewModels live in that
 * activity's scope.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveStreamingViewModelStore2(private val owner: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
