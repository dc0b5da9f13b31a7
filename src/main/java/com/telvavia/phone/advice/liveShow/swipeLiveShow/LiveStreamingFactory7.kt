/*
 * On each call, returns the owning activity's default ViewModelProvider.Factory, for use as a lazy
 * factory producer.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveStreamingFactory7(private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
