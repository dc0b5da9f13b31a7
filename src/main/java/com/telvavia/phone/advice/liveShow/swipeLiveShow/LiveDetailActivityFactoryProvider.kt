/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is not attached when invoked.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LiveDetailActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
