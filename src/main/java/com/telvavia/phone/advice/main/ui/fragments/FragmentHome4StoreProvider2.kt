/*
 * Returns the lazy owner's ViewModelStore. The owner is resolved on the first invoke and reused
 * afterwards.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class FragmentHome4StoreProvider2(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
