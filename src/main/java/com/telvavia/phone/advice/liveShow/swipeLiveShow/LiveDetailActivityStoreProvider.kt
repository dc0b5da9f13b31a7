/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are
 * activity-scoped and shared across its fragments.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LiveDetailActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
