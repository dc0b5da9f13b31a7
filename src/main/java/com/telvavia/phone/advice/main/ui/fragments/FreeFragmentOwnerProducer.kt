/*
 * Wraps an owner-producing lambda in a named function type and calls that lambda on every invoke.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class FreeFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
