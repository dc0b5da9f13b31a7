/*
 * Supplies CreationExtras for a ViewModel lookup. It prefers the extras from the caller's
 * producer; only when no producer is given does it resolve the lazy owner and use that owner's
 * default extras.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class FragmentHome4ExtrasProvider1(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    extrasProducer?.invoke()?.let { return it }
    val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
    // An owner without a default factory yields CreationExtras.Empty.
    return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
