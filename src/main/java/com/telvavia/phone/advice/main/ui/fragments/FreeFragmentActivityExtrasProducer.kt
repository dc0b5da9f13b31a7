/*
 * Supplies ViewModel creation extras, using the caller's producer if given and otherwise the host
 * activity's defaults, which needs an attached fragment.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FreeFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
