/*
 * Returns the ViewModelStore of the owner held in the Lazy; the first invoke triggers the Lazy's
 * initializer.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class  LiveDetailStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
