/*
 * Supplies view model creation extras on demand: the given producer's result when one is present,
 * otherwise the activity's default extras.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SessionRescheduledActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
