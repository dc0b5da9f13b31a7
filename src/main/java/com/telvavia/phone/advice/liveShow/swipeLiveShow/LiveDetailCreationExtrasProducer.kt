/*
 * Builds the CreationExtras for a ViewModel lookup: a non-null result from the explicit producer
 * wins, otherwise the lazily resolved owner's default extras, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class  LiveDetailCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras>
{
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let{
            return it
        }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
