/*
 * Returns the wrapped fragment as it is, each time it is invoked.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.Fragment

class LiveDetailFragmentProvider2(private val viewModelsFragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
