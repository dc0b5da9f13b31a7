/*
 * Returns the fragment it was built with, as a deferred owner supplier.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentOwnerProvider11(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
