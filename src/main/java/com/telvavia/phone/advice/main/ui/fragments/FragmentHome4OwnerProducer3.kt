/*
 * Forwards each invoke to the wrapped lambda and returns whatever owner it produces.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class FragmentHome4OwnerProducer3(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
