/*
 * Returns CreationExtras for ViewModel creation: the given producer's result when one is set, else
 * the host activity's default extras.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LiveDetailActivityExtrasProvider(
   private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
