/*
 * Calls the given owner producer on each invoke and returns its result, with no caching.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.ViewModelStoreOwner

class LiveDetailOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
