/*
 * Returns the activity's own view model store on each call, scoping view models obtained through
 * it to that activity.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SessionRescheduledActivityViewModelStoreProducer(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
