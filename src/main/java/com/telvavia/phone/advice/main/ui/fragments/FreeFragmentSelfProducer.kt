/*
 * Always returns the fragment it was built with.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment

internal class FreeFragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
