/*
 * Supplies CreationExtras for a view model lookup, using the given producer when one was passed
 * and the activity's default extras when it is null.
 */
package com.telvavia.phone.advice.voip

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda1(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
