/*
 * Wraps a producer lambda as a Function0 and calls it again on every invoke.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class FragmentHome4OwnerProducer1(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
