/*
 * Wraps a Kotlin function as a lifecycle Observer; two wrappers are equal and have the same hash
 * when they wrap the same function.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.lifecycle.Observer

private class LambdaObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is LambdaObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
