package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer may itself be null, and is then never called.
 */
class LiveStreamingExtras6(private val extrasProducer: Function0<CreationExtras?>?, private val owner: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer gives any
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
