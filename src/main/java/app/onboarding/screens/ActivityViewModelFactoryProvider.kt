/*
 * Hands a fragment's lazy ViewModel delegate the host activity's default factory; requireActivity
 * throws if the fragment is detached.
 */
package app.onboarding.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
