/*
 * Adapts a lambda to Function0, calling it afresh on each invoke with no caching; visible only
 * within the module.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.ViewModelStoreOwner

internal class LiveDetailOwnerProducer( private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner{
        return ownerProducer()
    }
}
