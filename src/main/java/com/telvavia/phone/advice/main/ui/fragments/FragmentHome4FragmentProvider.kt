/*
 * Returns the fragment it was built with, as a zero-argument producer.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.Fragment

public class FragmentHome4FragmentProvider(
  private val fragment: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
