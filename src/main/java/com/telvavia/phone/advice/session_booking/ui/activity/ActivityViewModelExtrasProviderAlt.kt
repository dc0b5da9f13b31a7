/*
 * Supplies CreationExtras for view-model creation: the producer's result when a producer exists
 * and returns non-null, otherwise the activity's default extras.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A missing producer and a producer that returns null both fall back to the activity's
        // defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
