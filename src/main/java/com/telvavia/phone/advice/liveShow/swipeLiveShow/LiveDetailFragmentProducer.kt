/*
 * Function0 that returns the same fragment instance it was constructed with on every call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.Fragment

class LiveDetailFragmentProducer(private val fragment : Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
