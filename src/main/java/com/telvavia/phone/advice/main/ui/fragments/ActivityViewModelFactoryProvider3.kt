/*
 * Yields the host activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProvider3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
