/*
 * A private helper that returns a bound reference to the fragment's mTokenType property.
 */
package com.telvavia.phone.advice.main.ui.fragments

private fun refreshTokenTypeRef(home: FragmentHome4) = home::mTokenType
