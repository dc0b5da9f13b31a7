/*
 * Returns the lazy owner's default ViewModelProvider.Factory. When the owner does not implement
 * HasDefaultViewModelProviderFactory, the fragment's default factory is used.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class FragmentHome4FactoryProvider2(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Accessing value resolves the owner on the first invoke and reuses it afterwards.
    val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
    return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
