/*
 * Chooses the view-model factory for a lazily resolved store owner, preferring that owner's
 * default factory.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class FragmentViewModelFactoryProvider10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use.
        val ownerViewModelStoreOwner = ownerDelegate.value
        // Owners without a default factory fall back to this fragment's own.
        return if (ownerViewModelStoreOwner is HasDefaultViewModelProviderFactory)
            ownerViewModelStoreOwner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
